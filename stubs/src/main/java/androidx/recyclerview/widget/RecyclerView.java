package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import b.r.d.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's RecyclerView, under the minified member names that the app calls. It
 * shows one row per adapter item, laid out in a line in its layout manager's orientation, and
 * hands touch gestures to its item-touch listeners.
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** The holders of the rows, in row order. */
    public final List<ViewHolder> holders = new ArrayList<>();
    public final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    /** The item-touch listener that has taken the current gesture, if any. */
    public OnItemTouchListener activeTouchListener;
    public LayoutManager layoutManager;
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.list = this;
        setOrientation(layoutManager.a() ? HORIZONTAL : VERTICAL);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Rows come and go without animation here. */
    public void setItemAnimator(g animator) {
    }

    /** Shows a row for each of the adapter's items. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.list = this;
        removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.a(); i++) {
            addRow(i);
        }
    }

    void addRow(int position) {
        ViewHolder holder = adapter.b(this, 0);
        adapter.b(holder, position);
        holders.add(position, holder);
        addView(holder.itemView, position);
    }

    void removeRow(int position) {
        holders.remove(position);
        removeViewAt(position);
    }

    /** Item decorations draw nothing here. */
    public void a(m decoration) {
    }

    public void b(m decoration) {
    }

    /** Nothing here reports rows being attached or detached. */
    public void a(p listener) {
    }

    public void b(p listener) {
    }

    public void a(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    public void b(OnItemTouchListener listener) {
        itemTouchListeners.remove(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dispatchToItemTouchListeners(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dispatchToItemTouchListeners(event);
        return true;
    }

    /**
     * A listener that intercepts a gesture keeps the rest of it; until one does, each is asked.
     */
    private boolean dispatchToItemTouchListeners(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(itemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, event)) {
                activeTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    /** A row's view holder (minified c0). */
    public static class c0 {
        public final View itemView;

        public c0(View itemView) {
            this.itemView = itemView;
        }

        /** The row's position in its list, NO_POSITION when it is in none. */
        public final int c() {
            ViewParent parent = itemView.getParent();
            return parent instanceof RecyclerView ? ((RecyclerView) parent).holders.indexOf(this) : NO_POSITION;
        }
    }

    public static class ViewHolder extends c0 {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView list;

        /** The item count. */
        public abstract int a();

        /** Makes a row's holder. */
        public abstract VH b(ViewGroup parent, int viewType);

        /** Binds the item at the position to the holder. */
        public abstract void b(VH holder, int position);

        public final void notifyItemInserted(int position) {
            if (list != null) {
                list.addRow(position);
            }
        }

        public final void notifyItemRemoved(int position) {
            if (list != null) {
                list.removeRow(position);
            }
        }
    }

    public abstract static class LayoutManager {
        public RecyclerView list;

        /** Whether the list scrolls horizontally. */
        public abstract boolean a();

        /** Whether the list scrolls vertically. */
        public abstract boolean b();

        /** The row at the position, or null. */
        public View d(int position) {
            return position >= 0 && position < list.getChildCount() ? list.getChildAt(position) : null;
        }

        /** The item count. */
        public int j() {
            return list.adapter == null ? 0 : list.adapter.a();
        }
    }

    /** An item decoration (minified m). */
    public abstract static class m {
    }

    /** A listener for rows being attached or detached (minified p). */
    public interface p {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event);

        void onTouchEvent(RecyclerView list, MotionEvent event);
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
