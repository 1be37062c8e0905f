package b.r.d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's OrientationHelper (minified b.r.d.v): measures a list's laid-out
 * rows along one axis, t horizontally and u vertically.
 */
public abstract class v {
    public final RecyclerView.LayoutManager layoutManager;

    public v(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Where the child starts. */
    public abstract int a(View child);

    /** Where the child ends. */
    public abstract int d(View child);

    /** The child's size. */
    public abstract int b(View child);

    /** The list's start after its padding. */
    public abstract int b();

    /** The list's end before its padding. */
    public abstract int f();

    /** The list's end. */
    public abstract int g();
}
