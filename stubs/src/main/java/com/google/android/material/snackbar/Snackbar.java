package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for Material's Snackbar: a bar at the bottom of the view's CoordinatorLayout, with a
 * message and an optional action, that goes after its length.
 */
public class Snackbar extends BaseTransientBottomBar {
    /** the bar's view; its child 0 is the SnackbarContentLayout */
    public final FrameLayout c;
    public final ViewGroup parent;
    public final int duration;

    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            parent.removeView(c);
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        c = new FrameLayout(parent.getContext());
        c.setBackgroundColor(0xFF323232);
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.messageView.setText(text);
        c.addView(content);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        // Climbs to the first CoordinatorLayout or the root, where the library also stops at the
        // window's content FrameLayout.
        while (!(view instanceof CoordinatorLayout) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return new Snackbar((ViewGroup) view, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The action runs the listener, then the bar goes. */
    public Snackbar setAction(int resId, final View.OnClickListener listener) {
        Button action = ((SnackbarContentLayout) c.getChildAt(0)).getActionView();
        action.setText(resId);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                parent.removeCallbacks(dismiss);
                dismiss.run();
            }
        });
        return this;
    }

    /** Shows the bar. */
    public void h() {
        parent.addView(c, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Unlike the library, bars are not queued one at a time, and every length but LENGTH_LONG
        // lasts 1500 ms.
        parent.postDelayed(dismiss, duration == LENGTH_LONG ? 2750 : 1500);
    }
}
