package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Material's SnackbarContentLayout: the message and the action button (no background of
 * its own, on the bar), hidden until an action is set.
 */
public class SnackbarContentLayout extends LinearLayout {
    public final TextView messageView;
    private final Button actionView;

    public SnackbarContentLayout(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(24, 24, 24, 24);
        actionView = new Button(context);
        actionView.setBackground(null);
        actionView.setVisibility(GONE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(actionView);
    }

    public Button getActionView() {
        return actionView;
    }
}
