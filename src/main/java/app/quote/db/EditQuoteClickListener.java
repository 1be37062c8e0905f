/*
 * Saves changes to an existing quote from an edit dialog. It copies the original quote's id and
 * favorite flag, takes the text and author from the inputs, stamps today's date, and writes the
 * result through the activity's quoteDatabase. On success it re-queries the list, finds the row
 * matching activity.quoteId and displays it as the current quote.
 */
package app.quote.db;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.jallavio.lawofattraction.quotesandaffirmation.QuoteActivity;

public class EditQuoteClickListener implements DialogInterface.OnClickListener {
    public final EditText quoteInput;
    public final EditText authorInput;
    public final QuoteActivity activity;
    public final String category;
    public final Quote quote;

    public EditQuoteClickListener(QuoteActivity activity, EditText quoteInput, EditText authorInput, Quote quote, String category) {
        this.activity = activity;
        this.quoteInput = quoteInput;
        this.authorInput = authorInput;
        this.quote = quote;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try{
            String quoteText = quoteInput.getText().toString();
            String authorname = authorInput.getText().toString();
            // Same space-only blank check as when adding a quote; nothing is written for blank
            // text.
            if(quoteText.replace(" ", "").length() > 0){
                // sortId is left at its default here, which does not affect the stored order
                // because updateQuote does not write sort_id.
                Quote edittedQuote = new Quote();
                edittedQuote.id = quote.id;
                edittedQuote.authorName = authorname;
                edittedQuote.quoteText = quoteText;
                edittedQuote.categoryName = category;
                edittedQuote.favorite = quote.favorite;
                // The add date is replaced with today's on every edit.
                edittedQuote.addDate = QuoteActivity.getToday(activity);

                if (activity.quoteDatabase.updateQuote(edittedQuote) != -1) {
                    Toast toast = Toast.makeText(activity.getApplicationContext(),"Quote Saved",Toast.LENGTH_LONG);
                    toast.show();
                    activity.quoteCursor = activity.queryQuotes();
                    while(!(activity.quoteCursor.isLast() )){
                        activity.quoteCursor.moveToNext();
                        // The match is on activity.quoteId, the id the activity is showing, not on
                        // quote.id. The scan starts before the first row and stops at the last; if
                        // no row matches, the previous currentQuote is displayed.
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
                }else{
                    Toast toast = Toast.makeText(activity.getApplicationContext(),"Quote not saved. Try again.",Toast.LENGTH_LONG);
                    toast.show();
                }
            }else{
                //trying to add Null or blank quote so were showing a message and not saving to DB.
                Toast toast = Toast.makeText(activity.getApplicationContext(),"Quote can not be empty",Toast.LENGTH_LONG);
                toast.show();
            }
        }catch(Exception ex){
            // Exceptions are only printed; the dialog gives no further feedback.
            ex.printStackTrace();
        }
    }
}
