/*
 * Deletes the dialog's quote from the "quote" table when the user confirms, then updates the
 * QuoteActivity directly. It deletes the row whose _id matches quote.id using the activity's
 * writable database. It then replaces the activity's quoteCursor with a fresh queryQuotes() result
 * and reassigns quoteId and currentQuote, so it relies on those public fields and on the column
 * order queryQuotes returns. If rows remain, a neighbouring quote is shown; otherwise the screen
 * switches to its empty state.
 */
package app.quote.db;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.Toast;

import com.jallavio.lawofattraction.R;
import com.jallavio.lawofattraction.quotesandaffirmation.QuoteActivity;

public class DeleteQuoteListener implements DialogInterface.OnClickListener {


    public final QuoteActivity activity;
    public final Quote quote;


    public DeleteQuoteListener(QuoteActivity activity, Quote quote) {
        this.activity = activity;
        this.quote = quote;
    }


    /**
     * The which argument is never read, so any dialog button wired to this listener performs the
     * delete.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        SQLiteDatabase dbquote = activity.quoteDatabase.getWritableDatabase();
        // Stays 0 when delete throws SQLiteException, so a failed statement and an id that matched
        // no row both end in the "Unable to Delete" toast.
        int dbquotedelete =0;
        try {
            dbquotedelete = dbquote.delete("quote", "_id = ?",
                    new String[] { String.valueOf(quote.id) });
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if(dbquotedelete!=0){

            Toast.makeText(activity.getApplicationContext(),R.string.dialog_deleted, Toast.LENGTH_LONG).show();

            // Read from the old cursor before it is replaced, because the cursor returned by
            // queryQuotes starts at its own position.
            int current_position = activity.quoteCursor.getPosition();
            activity.quoteCursor = activity.queryQuotes();
            if(activity.quoteCursor != null && activity.quoteCursor.getCount() > 0){
                // move cursor to previous

                activity.quoteCursor.moveToPosition(current_position-1);
                // Example: deleting the row at position 0 asks for position -1, which leaves the
                // cursor before the first row, so it falls back to row 0. Deleting position 4 of 5
                // moves to position 3, which is now the last of 4 rows.
                if(activity.quoteCursor.isBeforeFirst() || activity.quoteCursor.isAfterLast()){
                    activity.quoteCursor.moveToFirst();
                }
                activity.currentQuote = new Quote();
                // Columns are read by index 0 to 6, so they must stay in the order queryQuotes
                // returns them. Column 0 goes through Integer.parseInt, which throws
                // NumberFormatException on a non-numeric value.
                activity.quoteId = Integer.parseInt(activity.quoteCursor.getString(0));
                activity.currentQuote.id = Integer.parseInt(activity.quoteCursor.getString(0));
                activity.currentQuote.authorName = activity.quoteCursor.getString(1);
                activity.currentQuote.quoteText = activity.quoteCursor.getString(2);
                activity.currentQuote.categoryName = activity.quoteCursor.getString(3);
                activity.currentQuote.favorite = activity.quoteCursor.getString(4);
                activity.currentQuote.addDate = activity.quoteCursor.getString(5);
                activity.currentQuote.sortId = activity.quoteCursor.getDouble(6);
                activity.displayQuote(activity.currentQuote);



            } else {
                // No quotes are left, so the empty text is shown and the navigation, action and
                // edit/delete controls are hidden.
                activity.emptyListView.setVisibility(View.VISIBLE);
                activity.emptyListView.setText(R.string.quotes_list_empty_text);
                activity.authorTextView.showText("");
                activity.quoteTextView.showText("");
                activity.nextButton.setVisibility(View.GONE);
                activity.prevButton.setVisibility(View.GONE);
                activity.shareButton.setVisibility(View.GONE);
                activity.wallpaperButton.setVisibility(View.GONE);
                activity.saveButton.setVisibility(View.GONE);
                activity.copyButton.setVisibility(View.GONE);
                // Clears any running animation on canFeelButton before hiding it.
                activity.canFeelButton.clearAnimation();
                activity.canFeelButton.setVisibility(View.GONE);
                activity.editDeleteLayout.setVisibility(View.GONE);
                // The two menu items are hidden only when optionsMenu is already set.
                if(activity.optionsMenu != null){
                    activity.optionsMenu.findItem(R.id.action_favorite).setVisible(false);
                    activity.optionsMenu.findItem(R.id.action_day).setVisible(false);
                }
            }

        }
        else{


            Toast.makeText(activity.getApplicationContext(),"Unable to Delete. Please Try again." , Toast.LENGTH_LONG).show();
        }

    }
}
