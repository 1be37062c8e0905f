package b.r.d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's SnapHelper (minified b.r.d.r): the two calls that a snap helper
 * answers.
 */
public abstract class r {

    /** The distance {x, y} that brings the target view to its snap place. */
    public abstract int[] a(RecyclerView.LayoutManager layoutManager, View targetView);

    /** The view to snap to. */
    public abstract View a(RecyclerView.LayoutManager layoutManager);
}
