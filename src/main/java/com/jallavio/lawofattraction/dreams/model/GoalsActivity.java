package com.jallavio.lawofattraction.dreams.model;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.dreams.ui.BaseDreamActivity;
import app.dreams.ui.Goal;
import app.dreams.ui.GoalAddListener;
import app.dreams.ui.ListItem;
import app.dreams.ui.adapter.GoalListAdapter;
import app.goal.storage.GoalStageDao;
import app.dreams.main.goals.ui.storage.db.DatabaseHelper;

import b.t.w;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.jallavio.lawofattraction.MyApplication;
import com.jallavio.lawofattraction.R;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * GoalsActivity class.
 * A list of goals; users can add new goals and swipe goals away to remove them.
 */

public class GoalsActivity extends BaseDreamActivity {

    public Toolbar toolbar;
    public boolean nativeAdLoaded = false;
    public SharedPreferences preferences;

    /**
     * Shows a dialog to add a goal. User can input title and description to be saved to the database.
     * Sets a custom view to the dialog.
     * Connects the adding to the listener.
     * @param activity - the activity to show the dialog.
     * */
    public static void showAddGoalDialog(GoalsActivity activity) {

        LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.add_goal_dialog, null);
        final EditText titleInput = view.findViewById(R.id.goal_dialog_title);
        final EditText descriptionInput = view.findViewById(R.id.goal_dialog_desc);
        final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");
        // Create a dialog asking for data.
        activity.showConfirmDialog(view, R.string.goal_dialog_title,
        R.string.goal_dialog_message,
        new GoalAddListener(activity, titleInput, descriptionInput, format));
    }

    /**
     * Shows a message through the given activity.
     * @param activity - the activity to show the message
     * @param resId - first value passed on to the activity
     * @param length - second value passed on to the activity
     * */
    public static void showGoalMessage(GoalsActivity activity, int resId, int length) {
        activity.showMessage(resId, length);
    }

    /**
     * Sets up the toolbar, the database access and the views.
     * @param savedInstanceState - n/a
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets up content view.
        setContentView(R.layout.activity_goals);

        toolbar = findViewById(R.id.toolbar);

        // The title is set before applying the font because the font lookup finds the title view
        // by its text.
        toolbar.setTitle("Dreams Journal");
        MyApplication.applyToolbarFont(toolbar,this);
        setSupportActionBar(toolbar);

        // Must be created here, before onResume, because setupRecyclerView reads
        // goalStageDao.databaseHelper.
        goalStageDao = new GoalStageDao(new DatabaseHelper(getApplicationContext()));

        // Sets up member variables.
        recyclerView = findViewById(R.id.goals_list);
        FloatingActionButton addButton = findViewById(R.id.add_goal);
        coordinatorLayout = findViewById(R.id.main_layout);
        try {
            // setupRecyclerView writes the goal count to these preferences on every resume.
            preferences = PreferenceManager.getDefaultSharedPreferences(
                    getApplicationContext());
        } catch(Exception e){
            e.printStackTrace();
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddGoalDialog(GoalsActivity.this);
            }
        });
    }

    /**
     * On resume, sets up adapter list and ads
     * */
    @Override
    public void onResume() {
        super.onResume();

        // Reloads the list on every resume, so changes made on other screens show up. It runs
        // before the ad block, so ad failures below cannot stop the list from appearing.
        setupRecyclerView();

        try {
            Bundle extras = new Bundle();
            // Passed to AdMobAdapter only when consent is NON_PERSONALIZED; "npa" set to "1" asks
            // for non-personalized ads.
            extras.putString("npa", "1");

            // The consent status is compared by its name below, so only the string
            // "NON_PERSONALIZED" selects the non-personalized request.
            ConsentStatus consentStatus = ConsentInformation.getInstance(this).a();
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);

            // Native ad
            if (!memInfo.lowMemory) {
                // The listener sets this flag once an ad is shown, so later resumes do not request
                // another ad.
                if(!nativeAdLoaded) {
                    String adId = getResources().getString(R.string.native_ad_unit_id);
                    w.a(this, "context cannot be null");
                    z12 adLoaderBuilder = s12.j.b.a(this, adId, new i9());
                    // Runs when an ad arrives. It fills the template, shows the llad container and
                    // sets the flag.
                    j.b adLoadedListener = new j.b() {
                        @Override
                        public void a(j nativeAd) {

                            c.c.b.a.a.a styles = new c.c.b.a.a.a();

                            TemplateView template = findViewById(R.id.native_template_goal);
                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);
                            LinearLayout llad = findViewById(R.id.llad);
                            llad.setVisibility(View.VISIBLE);
                            nativeAdLoaded = true;

                        }
                    };
                    try {
                        adLoaderBuilder.a(new m3(adLoadedListener));
                    } catch (RemoteException e) {
                        w.d("Failed to add google native ad listener", e);
                    }
                    c.c.b.b.a.c adLoader;
                    try {
                        // If building fails, adLoader is null and the request call below throws.
                        // The outer catch then logs it.
                        adLoader = new c.c.b.b.a.c(this, adLoaderBuilder.y0());
                    } catch (RemoteException e) {
                        w.c("Failed to build AdLoader.", e);
                        adLoader = null;
                    }
                    if(!nativeAdLoaded) {
                        d request;
                        // A NON_PERSONALIZED status adds the npa extras; every other status sends
                        // a plain request.
                        if (consentStatus.toString().equals("NON_PERSONALIZED")) {
                            d.a requestBuilder = new d.a();
                            requestBuilder.a(AdMobAdapter.class, extras);
                            requestBuilder.a.a("YOUR_TEST_DEVICE_ID");
                            request = requestBuilder.a();
                        } else {
                            d.a requestBuilder = new d.a();
                            requestBuilder.a.a("YOUR_TEST_DEVICE_ID");
                            request = requestBuilder.a();
                        }

                        adLoader.a(request);
                    }
                }
            }
        } catch (Exception e){
            // Any ad setup failure is only logged; the goal list is already in place.
            e.printStackTrace();
        }
    }

    /**
     * Sets up the goal list to the recycler view.
     * */
    @Override
    public void setupRecyclerView() {

        // Reads every goal row with no ORDER BY, so the list keeps whatever order the query
        // returns.
        SQLiteDatabase db = goalStageDao.databaseHelper.getReadableDatabase();

        Cursor cursor = db.query("goal",
                null, null, null, null, null, null);

        List<Goal> items = new LinkedList<Goal>();

        while (cursor.moveToNext()) {
            Goal goal = new Goal();

            goal.id = cursor.getInt(
                    cursor.getColumnIndexOrThrow("_id"));
            goal.title = cursor.getString(
                    cursor.getColumnIndexOrThrow("title"));
            goal.description = cursor.getString(
                    cursor.getColumnIndexOrThrow("desc"));
            // A nonzero "completed" means completed; "percent" runs from 0 to 100.
            goal.completed = cursor.getInt(
                    cursor.getColumnIndexOrThrow("completed")) != 0;
            goal.percent = cursor.getDouble(
                    cursor.getColumnIndexOrThrow("percent"));
            goal.createdDate = cursor.getString(
                    cursor.getColumnIndexOrThrow("created"));

            items.add(goal);
        }
        cursor.close();

        adapter = new GoalListAdapter(items);

        // A second query over the same table, used only for its row count, which equals
        // items.size().
        Cursor countCursor = goalStageDao.databaseHelper.getReadableDatabase().query("goal", null,
                null, null,
                null,
                null, null);
        int goalCount = countCursor.getCount();
        countCursor.close();
        View emptyView = findViewById(R.id.goals_list_empty);

        // The empty placeholder is shown only when there are no goal rows.
        if(goalCount == 0){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // commit() writes the count synchronously. Anything reading it must use the same
        // "goulcount" key.
        preferences.edit().putInt("goulcount", goalCount).commit();

        // Runs last, after adapter has been replaced with the freshly loaded list.
        super.setupRecyclerView();
    }

    /**
     * On item swiped, removes it from the database.
     * Gives the user a widget to undo.
     * @param item - item to be removed
     * @param dir - direction of the swipe
     * @param pos - numeric position of item
     * */
    @Override
    public void onItemSwiped(final ListItem item, int dir, final int pos) {

        // The row is deleted immediately, not when the snackbar closes. Undo works by inserting
        // the goal again.
        goalStageDao.databaseHelper.getWritableDatabase()
                .delete("goal", "_id = ?", new String[]{String.valueOf(item.id)});

        // pos must be the item's adapter position, or the wrong row is removed from view.
        adapter.items.remove(pos);
        adapter.notifyItemRemoved(pos);

        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, item.title + " removed!", Snackbar.LENGTH_LONG);

        snackbar.setAction(R.string.undo_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goalStageDao.insertGoal((Goal) item);
                // Restores the item at its old position. setupRecyclerView then rebuilds the list
                // from the database anyway.
                adapter.items.add(pos, item);
                adapter.notifyItemInserted(pos);
                setupRecyclerView();
            }
        });

        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(Color.YELLOW);
        snackbar.h();
        // Rebuilds the adapter, the empty view and the stored count right away from the database.
        setupRecyclerView();
    }

    /**
     * Closes the database on back button press.
     * */
    @Override
    public void onBackPressed(){
        try {
            // The database is closed here and again in onDestroy; failures on either path are only
            // logged.
            goalStageDao.databaseHelper.close();
        } catch(Exception e){
            e.printStackTrace();
        }
        // Finishes directly instead of calling super.onBackPressed().
        finish();
    }

    /**
     * Closes the database when the activity is destroyed.
     * */
    @Override
    public void onDestroy(){
        try {
            goalStageDao.databaseHelper.close();
        } catch(Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
