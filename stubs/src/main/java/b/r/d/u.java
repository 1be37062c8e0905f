/*
 * Child edges and heights omit the margins and decoration insets RecyclerView's OrientationHelper
 * counts.
 */
package b.r.d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's vertical OrientationHelper (minified b.r.d.u).
 */
public class u extends v {

    public u(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public int a(View child) {
        return child.getTop();
    }

    @Override
    public int d(View child) {
        return child.getBottom();
    }

    @Override
    public int b(View child) {
        return child.getHeight();
    }

    @Override
    public int b() {
        return layoutManager.list.getPaddingTop();
    }

    @Override
    public int f() {
        return layoutManager.list.getHeight() - layoutManager.list.getPaddingBottom();
    }

    @Override
    public int g() {
        return layoutManager.list.getHeight();
    }
}
