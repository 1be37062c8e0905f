/*
 * Robolectric tests for QuoteActivity and QuoteDatabaseHelper over the helper's quote database,
 * whose rows fix the texts, ids and dates expected here. start launches the activity for a
 * category passed as the "category" extra, and shown joins the quote and author views with " / "
 * so that one string comparison covers both. Tests press buttons, menu items and dialog buttons,
 * then check the screen as well as rows read back through the activity's queries or the helper.
 * The last two tests use the helper directly to check version replacement, per-category lookups,
 * insert and update results, and reset.
 */
package com.jallavio.lawofattraction.quotesandaffirmation;

import static com.jallavio.lawofattraction.Screens.answerDialog;
import static com.jallavio.lawofattraction.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.quote.db.Quote;
import app.quote.db.QuoteDatabaseHelper;

import com.jallavio.lawofattraction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest {

    static QuoteActivity start(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteActivity.class).putExtra("category", category);
        QuoteActivity activity = Robolectric.buildActivity(QuoteActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static String shown(QuoteActivity activity) {
        return activity.quoteTextView.getText() + " / " + activity.authorTextView.getText();
    }

    @Test
    public void showsTheCategorysFirstQuoteAndMovesNextAndBack() {
        // A null category still opens on a quote.
        assertEquals("What you think about, you bring about. / ", shown(start(null)));
        QuoteActivity activity = start("Affirmation");
        assertEquals("I am calm, capable and ready. / ", shown(activity));

        activity.nextButton.performClick();
        assertEquals("Every day I grow a little stronger. / C. Coach", shown(activity));
        // Two presses of prev from the second quote end on the first, so prev at the first quote
        // does not move or wrap.
        activity.prevButton.performClick();
        activity.prevButton.performClick();
        assertEquals("I am calm, capable and ready. / ", shown(activity));
    }

    @Test
    public void addingPlacesTheQuoteAfterTheCurrentAndShowsAnAd() {
        QuoteActivity activity = start("Affirmation");
        activity.findViewById(R.id.add_quote).performClick();
        // Only the quote and author fields are filled before the dialog is answered.
        answerDialog(new int[]{R.id.quote_input, R.id.author_input}, "New words", "Me");

        assertEquals("New words / Me", shown(activity));
        // The fractional sortId places the new quote after the current one and before the quote
        // that next then shows.
        assertEquals(5.5, activity.currentQuote.sortId, 0);
        assertEquals(activity.formatToday(), activity.currentQuote.addDate);
        // The latest alert dialog is the ad, titled with quote_added, and it is showing.
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals(activity.getText(R.string.quote_added), shadowOf(ad).getTitle());

        activity.nextButton.performClick();
        assertEquals("Every day I grow a little stronger. / C. Coach", shown(activity));
    }

    @Test
    public void aBlankQuoteIsRefused() {
        QuoteActivity activity = start("Affirmation");
        activity.findViewById(R.id.add_quote).performClick();
        answerDialog(new int[]{R.id.quote_input, R.id.author_input}, "   ", "Me");

        // A blank quote is refused with a toast, and the category keeps its 3 quotes.
        assertEquals("Text can not be empty.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.queryQuotes().getCount());
    }

    @Test
    public void editingStoresTheNewText() {
        QuoteActivity activity = start("Gratitude");
        activity.findViewById(R.id.edit_quote).performClick();
        // Only the quote field is filled, so the author stays empty; the new text is read back by
        // quoteId from the database.
        answerDialog(new int[]{R.id.quote_input}, "Thanks for everything.");

        assertEquals("Thanks for everything. / ", shown(activity));
        assertEquals("Thanks for everything.", activity.quoteDatabase.getGratitudeQuote(activity.quoteId).quoteText);
    }

    @Test
    public void theFavouriteActionMarksAndUnmarksTheQuote() {
        QuoteActivity activity = start("Gratitude");
        // Favorite is stored as the string "1" or "0"; row 8 is expected to be the quote the
        // Gratitude screen opens on, and each click flips it.
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertEquals("1", activity.quoteDatabase.getGratitudeQuote(8).favorite);
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertEquals("0", activity.quoteDatabase.getGratitudeQuote(8).favorite);
    }

    @Test
    public void deletingShowsThePreviousQuoteAndTheLastLeavesTheEmptyState() {
        QuoteActivity activity = start("Gratitude");
        activity.findViewById(R.id.delete_quote).performClick();
        // The negative button cancels the delete, so the count stays 3.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(3, activity.queryQuotes().getCount());

        activity.nextButton.performClick();
        activity.findViewById(R.id.delete_quote).performClick();
        // With no fields to fill, answering the dialog just confirms the delete; the screen falls
        // back to the previous quote.
        answerDialog(new int[0]);
        assertEquals("Thank you for this day and all it brings. / ", shown(activity));
        assertEquals(2, activity.queryQuotes().getCount());

        // Deleting the remaining two empties the category, which shows the empty view and hides
        // next and the edit and delete buttons.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.delete_quote).performClick();
            answerDialog(new int[0]);
        }
        assertEquals(View.VISIBLE, activity.emptyListView.getVisibility());
        assertEquals(View.GONE, activity.nextButton.getVisibility());
        assertEquals(View.GONE, activity.editDeleteLayout.getVisibility());
    }

    @Test
    public void pickingADayShowsTheFirstQuoteAddedThatDay() {
        QuoteActivity activity = start("Law Of Attraction");
        // The paused executor holds the AsyncTask's background work, so the loading dialog can be
        // seen showing before runAll lets the work finish and close it.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        shadowOf(activity).clickMenuItem(R.id.action_day);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        executor.runAll();
        idle();
        assertFalse(loading.isShowing());

        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on day 3, which matches the later of this category's two add dates
        // listed in the last test.
        assertEquals(3, picker.getDatePicker().getDayOfMonth());
        // DatePicker months count from 0, so 6 is July, and this picks 2026-07-03.
        picker.updateDate(2026, 6, 3);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Your mood is a magnet; choose what it pulls. / ", shown(activity));

        activity.prevButton.performClick();
        // The same picker is shown again and reused for a second pick.
        picker.show();
        picker.updateDate(2026, 6, 2);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Picture it clearly and it starts to find you. / A. Writer", shown(activity));
    }

    @Test
    public void anOlderDatabaseFileIsReplacedFromTheAssets() {
        // ensureDatabaseExists creates the file first, so that its version can be set back to 16
        // on disk.
        new QuoteDatabaseHelper(RuntimeEnvironment.getApplication()).ensureDatabaseExists();
        String path = RuntimeEnvironment.getApplication().getDatabasePath(QuoteDatabaseHelper.DB_NAME).getPath();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        old.setVersion(16);
        old.close();
        // Opening the activity replaces the version-16 file, after which the file reports version
        // 17 and the Affirmation quotes read as before.
        assertEquals("I am calm, capable and ready. / ", shown(start("Affirmation")));
        assertEquals(17, new QuoteDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().getVersion());
    }

    @Test
    public void theDatabaseHelpersCallsKeepToTheirCategory() {
        QuoteDatabaseHelper helper = new QuoteDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.ensureDatabaseExists();
        // Lookups by id keep to their category: id 5 is an Affirmation quote, so the Gratitude
        // lookup for it returns null; a missing author reads as "" rather than null.
        assertEquals("I am calm, capable and ready.", helper.getAffirmationQuote(5).quoteText);
        assertEquals("", helper.getAffirmationQuote(5).authorName);
        assertEquals("D. Friend", helper.getGratitudeQuote(9).authorName);
        assertEquals("Law Of Attraction", helper.getLawOfAttractionQuote(1).categoryName);
        assertNull(helper.getGratitudeQuote(5));
        // Both sides are compared as sets, so the order of the dates is not checked here.
        assertEquals(Set.of("2026-07-01", "2026-07-02", "2026-07-03"), Set.copyOf(helper.getDistinctAddDates("Gratitude")));

        Quote quote = new Quote();
        quote.quoteText = "Added";
        quote.categoryName = "Gratitude";
        // insertQuote returns the new row id, cast to int for later lookups.
        quote.id = (int) helper.insertQuote(quote);
        quote.quoteText = "Changed";
        // updateQuote returns the number of rows changed: 1 for the inserted id, 0 for id 999,
        // which matches no row.
        assertEquals(1, helper.updateQuote(quote));
        assertEquals("Changed", helper.getGratitudeQuote(quote.id).quoteText);
        quote.id = 999;
        assertEquals(0, helper.updateQuote(quote));

        // After reset the quote added above is gone, leaving Gratitude with its 3 quotes, and the
        // dates come back in ascending order.
        helper.resetDatabase();
        assertEquals(List.of("2026-07-01", "2026-07-03"), helper.getDistinctAddDates("Law Of Attraction"));
        assertEquals(3, helper.queryGratitudeQuotes("").getCount());
    }
}
