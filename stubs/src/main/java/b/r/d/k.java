package b.r.d;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.i.k.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RecyclerView's ItemTouchHelper (minified b.r.d.k), under the member names that the
 * app sets. A horizontal drag across a row, in a direction that the callback allows, reaches the
 * callback as a swipe: a(holder, 1) when it starts, a(canvas, ...) while it moves, then
 * a(list, holder) and, past half the row's width, b(holder, 4) to the left or b(holder, 8) to the
 * right.
 */
public class k extends RecyclerView.m implements RecyclerView.p {
    private static final int ACTION_STATE_SWIPE = 1;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    /** the callback */
    public final g m;
    /** the list it is attached to */
    public RecyclerView r;
    /** swipe escape velocity (flings are not offered here) */
    public float f;
    /** swipe escape maximum velocity */
    public float g;
    /** touch slop */
    public int q;
    /** running recover animations; none run here */
    public final List<f> p = new ArrayList<>();
    /** the row being swiped */
    public RecyclerView.c0 x;
    /** the pointer that swipes, -1 when none */
    public int y = -1;
    public e A;
    public c z;
    private RecyclerView.c0 pressed;
    private float downX;
    private float downY;

    public k(g callback) {
        m = callback;
    }

    /** Ends velocity tracking; none is kept here. */
    public void a() {
    }

    private boolean allows(float dX) {
        return (m.a(m.swipeDirs, r.getLayoutDirection()) & (dX < 0 ? LEFT : RIGHT)) != 0;
    }

    public final RecyclerView.OnItemTouchListener B = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                y = event.getPointerId(0);
                downX = event.getX();
                downY = event.getY();
                pressed = null;
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (downX >= row.getLeft() && downX < row.getRight() && downY >= row.getTop() && downY < row.getBottom()) {
                        pressed = list.holders.get(i);
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pressed != null) {
                float dX = event.getX() - downX;
                if (Math.abs(dX) > q && Math.abs(dX) > Math.abs(event.getY() - downY) && allows(dX)) {
                    x = pressed;
                    pressed = null;
                    m.a(x, ACTION_STATE_SWIPE);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView list, MotionEvent event) {
            float dX = event.getX() - downX;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                m.a(new Canvas(), list, x, dX, 0f, ACTION_STATE_SWIPE, true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                RecyclerView.c0 swiped = x;
                x = null;
                y = -1;
                m.a(list, swiped);
                if (action == MotionEvent.ACTION_UP && Math.abs(dX) > swiped.itemView.getWidth() / 2f && allows(dX)) {
                    m.b(swiped, dX < 0 ? LEFT : RIGHT);
                }
            }
        }
    };

    /** The long-press listener; b tells whether a long press may start a drag. */
    public class e extends GestureDetector.SimpleOnGestureListener {
        public boolean b = true;
    }

    /** A row's recover animation. */
    public static class f {
        public RecyclerView.c0 e;
    }

    /**
     * The callback (minified k.g), made with the drag and swipe directions. Drags are not offered
     * here.
     */
    public abstract static class g {
        public final int swipeDirs;

        public g(int dragDirs, int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }

        /** The flags in absolute directions; the app gives only absolute ones (left, right). */
        public int a(int flags, int layoutDirection) {
            return flags;
        }

        /** Whether current may move to target's place. */
        public abstract boolean a(RecyclerView list, RecyclerView.c0 current, RecyclerView.c0 target);

        /** A row was swiped away in the direction. */
        public abstract void b(RecyclerView.c0 holder, int direction);

        /** The gesture on the row ended. */
        public abstract void a(RecyclerView list, RecyclerView.c0 holder);

        /** Draws over a moving row. */
        public abstract void b(Canvas canvas, RecyclerView list, RecyclerView.c0 holder, float dX, float dY, int actionState, boolean active);

        /** Draws a moving row. */
        public abstract void a(Canvas canvas, RecyclerView list, RecyclerView.c0 holder, float dX, float dY, int actionState, boolean active);

        /** A row was selected for the action state, or null when the gesture ends. */
        public abstract void a(RecyclerView.c0 holder, int actionState);
    }
}
