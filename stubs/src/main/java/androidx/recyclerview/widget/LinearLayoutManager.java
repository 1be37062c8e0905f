package androidx.recyclerview.widget;

import android.view.View;

import b.r.d.t;
import b.r.d.u;
import b.r.d.v;

/**
 * Stand-in for AndroidX's LinearLayoutManager: rows in a line, horizontal or vertical, and which of
 * them the list shows.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public final int orientation;

    /** Rows are laid out from the start; reverse layouts are not offered here. */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    public boolean a() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean b() {
        return orientation == VERTICAL;
    }

    /** The first row that shows, even in part. */
    public int U() {
        return findVisible(true, false);
    }

    /** The last row that shows, even in part. */
    public int R() {
        return findVisible(false, false);
    }

    /** The first row that shows whole. */
    public int P() {
        return findVisible(true, true);
    }

    /** The last row that shows whole. */
    public int S() {
        return findVisible(false, true);
    }

    private int findVisible(boolean first, boolean completely) {
        v helper = a() ? new t(this) : new u(this);
        int count = list.getChildCount();
        for (int n = 0; n < count; n++) {
            int i = first ? n : count - 1 - n;
            View child = list.getChildAt(i);
            int start = helper.a(child);
            int end = helper.d(child);
            boolean visible = completely
                    ? start >= helper.b() && end <= helper.f()
                    : start < helper.f() && end > helper.b();
            if (visible) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
