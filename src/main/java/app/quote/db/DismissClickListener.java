/*
 * Closes the dialog it is attached to on click and does nothing else; the activity given to the
 * constructor is not kept.
 */
package app.quote.db;

import android.content.DialogInterface;

import com.jallavio.lawofattraction.quotesandaffirmation.QuoteActivity;

public class DismissClickListener implements DialogInterface.OnClickListener{

    public DismissClickListener(QuoteActivity quoteActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
