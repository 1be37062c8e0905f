/*
 * Child edges and sizes omit the margins and decoration insets RecyclerView's OrientationHelper
 * includes.
 */
package b.r.d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's horizontal OrientationHelper (minified b.r.d.t).
 */
public class t extends v {

    public t(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public int a(View child) {
        return child.getLeft();
    }

    @Override
    public int d(View child) {
        return child.getRight();
    }

    @Override
    public int b(View child) {
        return child.getWidth();
    }

    @Override
    public int b() {
        return layoutManager.list.getPaddingLeft();
    }

    @Override
    public int f() {
        return layoutManager.list.getWidth() - layoutManager.list.getPaddingRight();
    }

    @Override
    public int g() {
        return layoutManager.list.getWidth();
    }
}
