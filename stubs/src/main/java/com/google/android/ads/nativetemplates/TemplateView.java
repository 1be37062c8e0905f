package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.c.b.a.a.a;
import c.c.b.b.a.n.j;

/**
 * Stand-in for the native templates' TemplateView: shows a delivered ad as a plain placeholder that
 * reads "Ad".
 */
public class TemplateView extends FrameLayout {
    public j nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The placeholder has one look, so styles change nothing. */
    public void setStyles(a styles) {
    }

    public void setNativeAd(j nativeAd) {
        this.nativeAd = nativeAd;
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(0xFFFFF59D);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setPadding(0, 32, 0, 32);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
