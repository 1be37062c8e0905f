/*
 * Bridges row gestures on goal and stage lists to a SwipeListener and to helper calls on o.a.
 * Every callback first resolves the view holder to its concrete kind,
 * GoalListAdapter.GoalViewHolder or StageListAdapter.StageViewHolder. It then either hands the
 * bound Goal or Stage item to the listener, or passes that holder's foreground ConstraintLayout to
 * the matching o.a method.
 */
package app.goal.swipe;

import android.graphics.Canvas;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.r.d.k;
import b.r.d.o;

import app.dreams.ui.adapter.GoalListAdapter;
import app.dreams.ui.adapter.StageListAdapter;

public class SwipeCallback extends k.g {

    /**
     * Receives every forwarded swipe; set once in the constructor.
     */
    public SwipeListener listener;

    /**
     * The two direction arguments go to the superclass unchanged.
     */
    public SwipeCallback(int dragDirs, int swipeDirs, SwipeListener swipeListener) {
        super(dragDirs, swipeDirs);
        listener = swipeListener;
    }


    /**
     * Delegates to the superclass without change.
     */
    @Override
    public int a(int dragFlags, int swipeFlags) {
        return super.a(dragFlags, swipeFlags);
    }

    /**
     * Returns true for every pair of holders, without inspecting either one.
     */
    @Override
    public boolean a(RecyclerView recyclerView, RecyclerView.c0 current, RecyclerView.c0 target) {
        return true;
    }

    /**
     * Holders of any other type are ignored, so the listener is not called for them. The value
     * from c() is passed as the listener's position argument.
     */
    @Override
    public void b(RecyclerView.c0 viewHolder, int direction) {
        if(viewHolder instanceof GoalListAdapter.GoalViewHolder)
            listener.onItemSwiped(((GoalListAdapter.GoalViewHolder) viewHolder).goal, direction, viewHolder.c());
        else if(viewHolder instanceof StageListAdapter.StageViewHolder)
            listener.onItemSwiped(((StageListAdapter.StageViewHolder) viewHolder).stage, direction, viewHolder.c());
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.c0 viewHolder) {
        ConstraintLayout foregroundView = null;
        if(viewHolder instanceof GoalListAdapter.GoalViewHolder)
            foregroundView = ((GoalListAdapter.GoalViewHolder)viewHolder).foreground;
        else if(viewHolder instanceof StageListAdapter.StageViewHolder)
            foregroundView = ((StageListAdapter.StageViewHolder)viewHolder).foreground;
        // The holder's foreground layout, not the holder itself, is what o.a receives here.
        o.a.a(foregroundView);
    }

    /**
     * All drawing arguments are forwarded unchanged; only the holder is replaced by its foreground
     * layout.
     */
    @Override
    public void b(Canvas c, RecyclerView recyclerView, RecyclerView.c0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        ConstraintLayout foregroundView = null;
        if(viewHolder instanceof GoalListAdapter.GoalViewHolder)
            foregroundView = ((GoalListAdapter.GoalViewHolder)viewHolder).foreground;
        else if(viewHolder instanceof StageListAdapter.StageViewHolder)
            foregroundView = ((StageListAdapter.StageViewHolder)viewHolder).foreground;
        o.a.b(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Same mapping as the other drawing callback, but sent to o.a.a instead of o.a.b.
     */
    @Override
    public void a(Canvas c, RecyclerView recyclerView, RecyclerView.c0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        ConstraintLayout foregroundView = null;
        if(viewHolder instanceof GoalListAdapter.GoalViewHolder)
            foregroundView = ((GoalListAdapter.GoalViewHolder)viewHolder).foreground;
        else if(viewHolder instanceof StageListAdapter.StageViewHolder)
            foregroundView = ((StageListAdapter.StageViewHolder)viewHolder).foreground;
        o.a.a(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void a(RecyclerView.c0 viewHolder, int actionState) {
        // With a null holder nothing is called; actionState itself is never passed on.
        if (viewHolder != null) {
            ConstraintLayout foregroundView = null;
            if(viewHolder instanceof GoalListAdapter.GoalViewHolder)
                foregroundView = ((GoalListAdapter.GoalViewHolder)viewHolder).foreground;
            else if(viewHolder instanceof StageListAdapter.StageViewHolder)
                foregroundView = ((StageListAdapter.StageViewHolder)viewHolder).foreground;
            o.a.b(foregroundView);
        }
    }
}
