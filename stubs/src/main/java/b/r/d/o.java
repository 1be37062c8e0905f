package b.r.d;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's ItemTouchUIUtilImpl (minified b.r.d.o): moves a swiped row's view
 * with the finger.
 */
public class o {
    public static final o a = new o();

    /** Puts the view back in its place. */
    public void a(View view) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /** A selected view keeps its look. */
    public void b(View view) {
    }

    /** Moves the view by dX, dY. */
    public void a(Canvas canvas, RecyclerView list, View view, float dX, float dY, int actionState, boolean active) {
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /** Nothing is drawn over the rows. */
    public void b(Canvas canvas, RecyclerView list, View view, float dX, float dY, int actionState, boolean active) {
    }
}
