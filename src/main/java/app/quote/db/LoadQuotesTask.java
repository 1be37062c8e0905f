/*
 * Shows a "Loading.." ProgressDialog over the activity, then runs QuoteActivity.openDatePicker in
 * doInBackground, printing any exception. When the task finishes, onPostExecute dismisses the
 * dialog; the dialog field is set in onPreExecute.
 */
package app.quote.db;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.jallavio.lawofattraction.quotesandaffirmation.QuoteActivity;

public class LoadQuotesTask extends AsyncTask<Void, Void, Void> {
    public ProgressDialog dialog;
    public final QuoteActivity activity;

    public LoadQuotesTask(QuoteActivity activity) { this.activity = activity;
    }

    @Override
    protected void onPreExecute()
    {
        dialog = ProgressDialog.show(activity, "", "Loading..");
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            QuoteActivity.openDatePicker(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Void unused) { dialog.dismiss(); }
}
