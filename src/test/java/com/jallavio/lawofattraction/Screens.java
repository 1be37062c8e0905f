/*
 * Helpers that drive Robolectric screens as a user would. idle drains the main looper,
 * answerDialog fills and confirms the newest alert dialog, drag sends a sideways touch gesture to
 * a list row, and snackbar finds a shown snackbar's content view. answerDialog and drag idle
 * afterwards, so the work their clicks and touches post has run before the caller asserts.
 */
package com.jallavio.lawofattraction;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests do on a screen as a user would.
 */
public final class Screens {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the latest dialog's inputs and presses its OK button. */
    public static AlertDialog answerDialog(int[] inputIds, String... texts) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // texts are matched to inputIds by index. texts needs at least as many entries as
        // inputIds, or this throws ArrayIndexOutOfBoundsException; extra texts are ignored.
        for (int i = 0; i < inputIds.length; i++) {
            ((TextView) dialog.findViewById(inputIds[i])).setText(texts[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /** Drags a row of the list sideways by dX, as a swipe. */
    public static void drag(ViewGroup list, int row, float dX) {
        View view = list.getChildAt(row);
        // A row's left and top are in the list's coordinates, so its centre is a valid point for
        // events dispatched to the list.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down, a quarter move, the full move and up are sent 10 ms apart, so the list sees
        // movement over time rather than a jump.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + dX / 4, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x + dX, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x + dX, y, 0));
        idle();
    }

    /** The snackbar shown in the layout, or null. */
    public static SnackbarContentLayout snackbar(ViewGroup layout) {
        // Searching from the last child finds the most recently added snackbar first.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof SnackbarContentLayout) {
                return (SnackbarContentLayout) ((ViewGroup) child).getChildAt(0);
            }
        }
        return null;
    }
}
