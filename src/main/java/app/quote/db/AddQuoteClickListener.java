/*
 * Saves a new quote typed into a dialog and then shows it. On click it checks the text and gives
 * the quote a sort id halfway between the activity's currentRating and the sort id of the row
 * after the cursor's position. It inserts the quote through the activity's quoteDatabase,
 * re-queries the list, and scans it for the new id to rebuild and display activity.currentQuote.
 * It reads and rewrites several activity fields, namely quoteCursor, ratingScore, quoteId and
 * currentQuote, and shares its state with the activity through them.
 */
package app.quote.db;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.jallavio.lawofattraction.quotesandaffirmation.QuoteActivity;

public class AddQuoteClickListener implements DialogInterface.OnClickListener{
    public final EditText quoteInput;
    public final EditText authorInput;
    public final QuoteActivity activity;
    public final String category;

    public AddQuoteClickListener(QuoteActivity activity, EditText quoteInput, EditText authorInput, String category) {
        this.activity = activity;
        this.quoteInput = quoteInput;
        this.authorInput = authorInput;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try{
            String quoteText = quoteInput.getText().toString();
            String authorname = authorInput.getText().toString();
            // Only space characters are stripped for this check, so text made only of tabs or line
            // breaks still counts as non-empty.
            if(quoteText.replace(" ", "").length() > 0){

                //Reads the sort id of the following quote, so the new quote can be sorted halfway between.

                int currentPosition = activity.quoteCursor.getPosition();
                // The position is restored after peeking at the next row, so the activity's place
                // in the list is unchanged; column 6 holds the sort id. With no rows, or at the
                // last row, ratingScore takes currentRating, so the new sort id equals
                // currentRating.
                if(activity.quoteCursor.getCount() > 0 && !activity.quoteCursor.isLast()) {
                    activity.quoteCursor.moveToNext();
                    activity.ratingScore = activity.quoteCursor.getDouble(6);
                    activity.quoteCursor.moveToPosition(currentPosition);
                }else {
                    activity.ratingScore = activity.currentRating;
                }



                Quote quote = new Quote();
                quote.authorName = authorname;
                quote.quoteText = quoteText;
                quote.categoryName = category;
                quote.favorite = "1";
                quote.addDate = activity.formatToday();
                // Midpoint of the two values: a currentRating of 2.0 and a next sort id of 3.0
                // give 2.5.
                quote.sortId = ((activity.currentRating + (activity.ratingScore)) /2);

                long addedQuoteId = activity.quoteDatabase.insertQuote(quote);

                // insertQuote returns -1 when the insert fails, and then nothing is re-queried or
                // shown.
                if (addedQuoteId != -1) {
                    activity.quoteId = (int) addedQuoteId;

                    activity.showNativeAdDialog(true);

                    activity.quoteCursor = activity.queryQuotes();
                    // The fresh cursor is walked from before its first row to its last. Columns 0
                    // to 6 are read as id, author, text, category, favorite, add date and sort id.
                    // If the new id is not found, currentQuote keeps its previous value and that
                    // quote is displayed.
                    while(!(activity.quoteCursor.isLast() )){
                        activity.quoteCursor.moveToNext();
                        if(Integer.parseInt(activity.quoteCursor.getString(0)) == activity.quoteId){
                            activity.currentQuote = new Quote();
                            activity.quoteId = Integer.parseInt(activity.quoteCursor.getString(0));
                            activity.currentQuote.id = Integer.parseInt(activity.quoteCursor.getString(0));
                            activity.currentQuote.authorName = activity.quoteCursor.getString(1);
                            activity.currentQuote.quoteText = activity.quoteCursor.getString(2);
                            activity.currentQuote.categoryName = activity.quoteCursor.getString(3);
                            activity.currentQuote.favorite = activity.quoteCursor.getString(4);
                            activity.currentQuote.addDate = activity.quoteCursor.getString(5);
                            activity.currentQuote.sortId = (activity.quoteCursor.getDouble(6));
                            break;
                        }
                    }

                    activity.displayQuote(activity.currentQuote);
                }

            }else{
                //trying to add Null or blank quote so were showing a message and not saving to DB.
                Toast toast = Toast.makeText(activity.getApplicationContext(),"Text can not be empty.",Toast.LENGTH_LONG);
                toast.show();
            }
        }catch(Exception ex){
            // Any exception, including a parse failure on column 0, is only printed; the user sees
            // no message.
            ex.printStackTrace();
        }
    }
}
