/*
 * Shows one category's quotes one at a time from a single cursor ordered by sort_id, and lets the
 * user step through them, add, edit, delete or favour a quote, and jump to the first quote of a
 * day. onCreate reads the category from the intent, wires the buttons, requests ad consent info,
 * opens the database and shows the first row, or hides the controls when there is no row. The
 * cursor's position is the shared state: next and previous move it, showFirstQuoteOf scans it and
 * puts it back, and displayQuote copies the row it points at into currentQuote, which the edit,
 * delete and favourite actions read. The favourite action writes the row and then reopens the
 * cursor at the same position. showNativeAdDialog builds its dialog up front but shows it only
 * from the ad callback.
 */
package com.jallavio.lawofattraction.quotesandaffirmation;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.consent.ConsentHolder;
import app.consent.ConsentStatusListener;
import app.quote.db.AddQuoteClickListener;
import app.quote.db.DeleteQuoteListener;
import app.quote.db.DismissClickListener;
import app.quote.db.EditQuoteClickListener;
import app.quote.db.LoadQuotesTask;
import app.quote.db.Quote;
import app.quote.db.QuoteDatabaseHelper;
import app.ui.widget.QuoteTextView;

import b.b.k.l;

import c.c.b.b.a.d;
import c.c.b.b.a.n.j;
import c.c.b.b.h.a.i9;
import c.c.b.b.h.a.m3;
import c.c.b.b.h.a.s12;
import c.c.b.b.h.a.z12;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.TemplateView;
import com.jallavio.lawofattraction.MyApplication;
import com.jallavio.lawofattraction.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * QuoteActivity class.
 * Shows the quotes of one category (intent extra "category") one at a time, in sort order. Users
 * can add, edit, delete and favour quotes, and pick a day to see the quotes added that day.
 */
public class QuoteActivity extends l {
    /** The format of add_date in the quote table. */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Assigned in onCreate. queryQuotes and openDatePicker both read it, so it must be set before
     * either runs.
     */
    public QuoteDatabaseHelper quoteDatabase;
    /**
     * Holds the category's quotes, and its position marks which one is on screen. Next, previous,
     * the day picker and the favourite toggle all move or restore that position. The favourite
     * toggle replaces the cursor with a new one.
     */
    public Cursor quoteCursor;
    /**
     * Chooses the query in queryQuotes and the dates in openDatePicker. onCreate falls back to
     * "Law Of Attraction" when the intent has no category extra.
     */
    public String category;
    /**
     * The quote last passed to displayQuote. It stays null when the category has no quotes, and
     * the favourite action checks for that.
     */
    public Quote currentQuote;
    public int quoteId;
    /**
     * Copied from the shown quote's sortId, which readQuote takes from column 6.
     */
    public double currentRating;
    public double ratingScore;
    public Menu optionsMenu;
    public TextView emptyListView;
    public QuoteTextView quoteTextView;
    public QuoteTextView authorTextView;
    public View nextButton;
    public View prevButton;
    public View shareButton;
    public View wallpaperButton;
    public View saveButton;
    public View copyButton;
    public View canFeelButton;
    public View editDeleteLayout;

    /**
     * Opens a date picker over the days quotes of the category were added, set to the newest.
     * Picking a day shows the first quote added that day. Runs off the UI thread.
     * @param activity - the activity to show the picker
     * */
    public static void openDatePicker(final QuoteActivity activity) throws ParseException {
        // With no add dates there is nothing to bound the picker, so no dialog appears.
        List<String> dates = activity.quoteDatabase.getDistinctAddDates(activity.category);
        if (dates.isEmpty()) {
            return;
        }
        // Dates are zero-padded year-month-day strings, so string order matches day order.
        // Collections.min and max therefore find the oldest and newest day without parsing every
        // entry, and only those two are parsed. A string in another format makes parse throw
        // ParseException to the caller.
        final SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        final long oldest = format.parse(Collections.min(dates)).getTime();
        final Calendar newest = Calendar.getInstance();
        newest.setTime(format.parse(Collections.max(dates)));
        // The dates are read on the calling thread, and the dialog is built and shown on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DatePickerDialog picker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based, like Calendar's, so they are set
                        // unchanged. The time of day left in picked is dropped by the format,
                        // which gives the same yyyy-MM-dd form as add_date.
                        Calendar picked = Calendar.getInstance();
                        picked.set(year, month, day);
                        activity.showFirstQuoteOf(format.format(picked.getTime()));
                    }
                }, newest.get(Calendar.YEAR), newest.get(Calendar.MONTH), newest.get(Calendar.DAY_OF_MONTH));
                // The picker is bounded by the oldest and newest add dates. Days in between that
                // have no quotes can still be picked, and showFirstQuoteOf then keeps the current
                // quote.
                picker.getDatePicker().setMinDate(oldest);
                picker.getDatePicker().setMaxDate(newest.getTimeInMillis());
                picker.show();
            }
        });
    }

    public static String getToday(QuoteActivity activity) {
        return activity.formatToday();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);

        // queryQuotes matches only "Affirmation" and "Gratitude". Any other value, this fallback
        // included, reads the law-of-attraction quotes.
        category = getIntent().getStringExtra("category");
        if (category == null) {
            category = "Law Of Attraction";
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(category);
        MyApplication.applyToolbarFont(toolbar, this);
        setSupportActionBar(toolbar);

        emptyListView = findViewById(R.id.quotes_list_empty);
        quoteTextView = findViewById(R.id.quote_text);
        authorTextView = findViewById(R.id.author_text);
        nextButton = findViewById(R.id.next_quote);
        prevButton = findViewById(R.id.prev_quote);
        shareButton = findViewById(R.id.share_quote);
        wallpaperButton = findViewById(R.id.wallpaper_quote);
        saveButton = findViewById(R.id.save_quote);
        copyButton = findViewById(R.id.copy_quote);
        canFeelButton = findViewById(R.id.can_feel);
        editDeleteLayout = findViewById(R.id.edit_delete_layout);

        // Next and previous pass the position one past or one before the cursor's. showQuoteAt
        // clamps it, so at either end the same quote is shown again rather than moving off the
        // list.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuoteAt(quoteCursor.getPosition() + 1);
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuoteAt(quoteCursor.getPosition() - 1);
            }
        });
        findViewById(R.id.add_quote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuoteDialog(null);
            }
        });
        // The quote to edit is read from currentQuote at click time, not when the listener is set
        // up.
        findViewById(R.id.edit_quote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuoteDialog(currentQuote);
            }
        });
        findViewById(R.id.delete_quote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentQuote is passed to DeleteQuoteListener when the confirmation opens, so
                // the quote on screen at the tap is the one the OK button acts on.
                new AlertDialog.Builder(QuoteActivity.this)
                        .setMessage(R.string.delete_confirm)
                        .setPositiveButton(R.string.dialog_ok, new DeleteQuoteListener(QuoteActivity.this, currentQuote))
                        .setNegativeButton(R.string.dialog_cancel, new DismissClickListener(QuoteActivity.this))
                        .show();
            }
        });

        // Asks for the consent status under the publisher id and hands the result to
        // ConsentStatusListener. AdsAndConsentTest expects an unknown status inside the EEA to end
        // in a consent dialog.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(
                new String[]{getString(R.string.publisher_id)}, new ConsentStatusListener(new ConsentHolder(this)));

        // category must already be set here, because queryQuotes branches on it.
        // ensureDatabaseExists is called before the first query.
        quoteDatabase = new QuoteDatabaseHelper(this);
        quoteDatabase.ensureDatabaseExists();
        quoteCursor = queryQuotes();
        // moveToFirst is false for an empty result. The empty text then shows, the navigation,
        // sharing and edit controls are hidden, and currentQuote stays null.
        if (quoteCursor.moveToFirst()) {
            displayQuote(readQuote());
        } else {
            emptyListView.setVisibility(View.VISIBLE);
            emptyListView.setText(R.string.quotes_list_empty_text);
            for (View view : new View[]{nextButton, prevButton, shareButton, wallpaperButton, saveButton,
                    copyButton, canFeelButton, editDeleteLayout}) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The quotes of the category in sort order, with the columns the listeners read.
     * */
    public Cursor queryQuotes() {
        // Categories are matched exactly, including case. Each query orders by sort_id, which sets
        // the order that next and previous follow.
        if (category.equals("Affirmation")) {
            return quoteDatabase.queryAffirmationQuotes("ORDER BY sort_id");
        }
        if (category.equals("Gratitude")) {
            return quoteDatabase.queryGratitudeQuotes("ORDER BY sort_id");
        }
        return quoteDatabase.queryLawOfAttractionQuotes("ORDER BY sort_id");
    }

    /**
     * The quote at the cursor's row.
     * */
    public Quote readQuote() {
        // Columns are read by index. Column 0 is the id and is parsed as an int, so a non-numeric
        // value throws NumberFormatException. Column 5 is the add date that showFirstQuoteOf
        // compares with a day string, and column 6 is sortId.
        Quote quote = new Quote(Integer.parseInt(quoteCursor.getString(0)), quoteCursor.getString(1),
                quoteCursor.getString(2), quoteCursor.getString(3), quoteCursor.getString(5), quoteCursor.getString(4));
        quote.addDate = quoteCursor.getString(5);
        quote.sortId = quoteCursor.getDouble(6);
        return quote;
    }

    /**
     * Shows the quote, which must be the one at the cursor's row.
     * */
    public void displayQuote(Quote quote) {
        // currentQuote, quoteId and currentRating change together here. Every path in this class
        // that shows a quote goes through this method, which does not move the cursor itself.
        currentQuote = quote;
        quoteId = quote.id;
        currentRating = quote.sortId;
        quoteTextView.showText(quote.quoteText);
        authorTextView.showText(quote.authorName);
    }

    /**
     * Moves the cursor to the position, kept within the quotes, and shows that quote.
     * */
    public void showQuoteAt(int position) {
        // The target is clamped to 0..count-1: with 5 quotes, 5 becomes 4 and -1 becomes 0. On an
        // empty cursor the upper bound is -1 and the clamp gives 0, where moveToPosition fails, so
        // nothing is shown.
        if (quoteCursor.moveToPosition(Math.max(0, Math.min(position, quoteCursor.getCount() - 1)))) {
            displayQuote(readQuote());
        }
    }

    /**
     * Shows the first quote added on the day; with none, the current quote stays.
     * */
    public void showFirstQuoteOf(String day) {
        // The scan follows sort order and stops when moveToPosition returns false past the last
        // row, so a match is the day's quote with the lowest sort_id. Without a match the saved
        // position is restored, leaving the cursor on the quote that is still displayed.
        int current = quoteCursor.getPosition();
        for (int i = 0; quoteCursor.moveToPosition(i); i++) {
            if (day.equals(quoteCursor.getString(5))) {
                displayQuote(readQuote());
                return;
            }
        }
        quoteCursor.moveToPosition(current);
    }

    /**
     * Shows a dialog to add a quote, or, given one, to edit it.
     * */
    public void showQuoteDialog(Quote quote) {
        // Inflated without a parent, because the dialog's own window hosts the view.
        View view = getLayoutInflater().inflate(R.layout.quote_dialog, null);
        EditText quoteInput = view.findViewById(R.id.quote_input);
        EditText authorInput = view.findViewById(R.id.author_input);
        DialogInterface.OnClickListener listener;
        // A null quote means add: the fields start empty and the add listener gets the category.
        // Otherwise the fields are prefilled, and the edit listener also gets the quote being
        // changed.
        if (quote == null) {
            listener = new AddQuoteClickListener(this, quoteInput, authorInput, category);
        } else {
            quoteInput.setText(quote.quoteText);
            authorInput.setText(quote.authorName);
            listener = new EditQuoteClickListener(this, quoteInput, authorInput, quote, category);
        }
        // The cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(quote == null ? R.string.add_quote : R.string.edit_quote)
                .setView(view)
                .setPositiveButton(R.string.dialog_ok, listener)
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * Shows a native ad in a dialog once it is delivered.
     * @param added - whether a quote was just added, which the title says
     * */
    public void showNativeAdDialog(boolean added) throws RemoteException {
        // The dialog is created now but shown only from the ad callback below. If no ad is
        // delivered, the user sees nothing.
        final TemplateView template = new TemplateView(this, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(template)
                .setPositiveButton(R.string.dialog_ok, null);
        if (added) {
            builder.setTitle(R.string.quote_added);
        }
        final AlertDialog dialog = builder.create();
        z12 adLoaderBuilder = s12.j.b.a(this, getString(R.string.native_ad_unit_id), new i9());
        adLoaderBuilder.a(new m3(new j.b() {
            @Override
            public void a(j nativeAd) {
                template.setStyles(new c.c.b.a.a.a());
                template.setNativeAd(nativeAd);
                dialog.show();
            }
        }));
        d.a requestBuilder = new d.a();
        // With non-personalized consent the request carries the extra npa set to "1" for
        // AdMobAdapter, which asks for non-personalized ads. Any other status sends no extras.
        if (ConsentInformation.getInstance(this).a() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            requestBuilder.a(AdMobAdapter.class, extras);
        }
        new c.c.b.b.a.c(this, adLoaderBuilder.y0()).a(requestBuilder.a());
    }

    /**
     * Uses the add_date format in Locale.US, so the result matches stored dates and the day
     * strings built in openDatePicker on any device locale.
     */
    public String formatToday() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quote, menu);
        optionsMenu = menu;
        return true;
    }

    /**
     * Pick a day, or mark the current quote as a favourite (or no longer one).
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_day) {
            new LoadQuotesTask(this).execute();
            return true;
        }
        // Without a current quote, the item falls through to the superclass. The flag toggles "1"
        // to "0", and any other value, null included, to "1".
        if (item.getItemId() == R.id.action_favorite && currentQuote != null) {
            currentQuote.favorite = "1".equals(currentQuote.favorite) ? "0" : "1";
            quoteDatabase.updateQuote(currentQuote);
            // After the row is written, the cursor is reopened so it reflects the change. It is
            // then moved back to the old index, so next and previous continue from there.
            int position = quoteCursor.getPosition();
            quoteCursor = queryQuotes();
            quoteCursor.moveToPosition(position);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
