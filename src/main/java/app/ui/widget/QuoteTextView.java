/*
 * A TextView that can be built from layout XML, whose showText sets the shown string;
 * QuoteActivity uses one for the quote and one for the author.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a quote's text or its author.
 */
public class QuoteTextView extends TextView {

    public QuoteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showText(String text) {
        setText(text);
    }
}
