package com.jallavio.lawofattraction.dreams.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.dreams.ui.BaseDreamActivity;
import app.dreams.ui.Goal;
import app.dreams.ui.ListItem;
import app.dreams.ui.Stage;
import app.dreams.ui.StageAddListener;
import app.dreams.ui.StageToggleListener;
import app.dreams.ui.adapter.SortSpinnerAdapter;
import app.dreams.ui.adapter.StageListAdapter;
import app.quote.sort.QuoteComparators;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.jallavio.lawofattraction.MyApplication;
import com.jallavio.lawofattraction.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * StagesActivity class.
 * A list of checkboxes to monitor progress.
 */

public class StagesActivity extends BaseDreamActivity
implements StageListAdapter.StageCheckListener{

    public Toolbar toolbar;
    public RelativeLayout editingToolbar;
    public TextView createdText;
    public EditText titleInput;
    public EditText descriptionInput;
    public ProgressBar progressBar;
    public ImageButton doneEditingButton;
    public int goalId;

    /**
     * Updates the goal's title and description.
     * If the title box is empty, it cancels out.
     * Cancels focus and adjusts toolbar accordingly.
     * @param activity - the activity to do work
     * @param titleEdit - whether or not the title was edited
     * @param descEdit - whether or not the description was edited
     * */
    public static void finishEditing(StagesActivity activity, boolean titleEdit,
            boolean descEdit){
        // Check if it is title editing
        if(titleEdit){

            // The title is trimmed, so a title of only spaces counts as empty.
            String title = activity.titleInput.getText().toString().trim();

            // Check if it is empty
            if(title.isEmpty()){
                // Returns before any update. The editing toolbar stays open, and a description
                // edit requested in the same call is not saved.
                activity.showErrorSnackbar();
                return;
            }

            // Update the title in the database
            activity.goalStageDao.updateGoal(activity.goalId, title, null, -1.0);
            activity.titleInput.clearFocus();
        }
        // Check if it is description editing
        if(descEdit){
            // Update the description in the database
            String description = activity.descriptionInput.getText().toString().trim();
            // An empty description is allowed and saved as an empty string.
            activity.goalStageDao.updateGoal(activity.goalId, null, description, -1.0);
            activity.descriptionInput.clearFocus();
        }
        // Restores the normal toolbar
        activity.loadGoal();
        // loadGoal has already reset both boxes from the database, so with both flags false (the
        // close button) any typed text is dropped.
        activity.toolbar.setTitle(R.string.stages_title_text);
        activity.editingToolbar.setVisibility(View.GONE);
        int color = activity.getResources().getColor(R.color.colorPrimary);
        activity.toolbar.setBackgroundColor(color);
    }

    /**
     * Shows the editing toolbar and hooks up its Done button.
     * @param activity - the activity to do work
     * @param titleEdit - whether or not the title is edited
     * @param descEdit - whether or not the description is edited
     * */
    public static void startEditing(final StagesActivity activity, final boolean titleEdit,
            final boolean descEdit){
        // Set the toolbar title to empty string
        activity.toolbar.setTitle("");
        // Show the editing toolbar
        activity.editingToolbar.setVisibility(View.VISIBLE);
        // Change the background color to white
        activity.toolbar.setBackgroundColor(Color.WHITE);
        // Add a listener to the Done button
        activity.doneEditingButton.setOnClickListener(new StageToggleListener(activity,
                titleEdit, descEdit));
    }

    /**
     * Fetches the list of stages from the database.
     * Sorts the list of stages.
     * Sets up the adapter and the list view for rows.
     * Checks if the list is empty.
     * */
    @Override
    public void setupRecyclerView() {

        // Only stages belonging to the current goalId are listed.
        Cursor cursor = goalStageDao.databaseHelper.getReadableDatabase()
                .query("stage", null, "goalId = ?", new String[]{String.valueOf(goalId)}, null, null, null);
        List<Stage> items = new LinkedList<>();
        while (cursor.moveToNext()) {
            Stage stage = new Stage();
            stage.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            stage.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            stage.done = cursor.getInt(cursor.getColumnIndexOrThrow("completed")) != 0;
            items.add(stage);
        }
        cursor.close();

        Comparator comparator;
        // selectedIndex is 1 for id ascending, 2 for title descending, 3 for title ascending, and
        // any other value (including 0) for id descending. The comparators must accept Stage
        // items.
        if (selectedIndex == 1) comparator = QuoteComparators.idAscending;
        else if (selectedIndex == 2) comparator = QuoteComparators.titleDescending;
        else if (selectedIndex == 3) comparator = QuoteComparators.titleAscending;
        else comparator = QuoteComparators.idDescending;
        Collections.sort(items, comparator);

        adapter = new StageListAdapter(items, this);

        // The count comes from countStages, not items.size(). With zero stages the empty view
        // shows and the sort controls hide.
        int stageCount = goalStageDao.countStages(goalId);

        if (stageCount == 0){
            findViewById(R.id.stages_list_empty).setVisibility(View.VISIBLE);
            findViewById(R.id.sort_layout).setVisibility(View.GONE);
        }
        else{
            findViewById(R.id.stages_list_empty).setVisibility(View.GONE);
            findViewById(R.id.sort_layout).setVisibility(View.VISIBLE);
        }

        super.setupRecyclerView();
    }

    /**
     * Loads the goal from the database and shows its details.
     * */
    public final void loadGoal() {
        // The fields read below come from the goal row that matches goalId.
        SQLiteDatabase db = goalStageDao.databaseHelper.getReadableDatabase();
        Cursor cursor = db.query("goal", null, "_id = ?", new String[]{String.valueOf(goalId)}, null, null,
                null);
        Goal goal;
        if (cursor.moveToNext()) {
            goal = new Goal();
            goal.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            goal.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            goal.description = cursor.getString(cursor.getColumnIndexOrThrow("desc"));
            goal.completed = cursor.getInt(cursor.getColumnIndexOrThrow("completed")) != 0;
            goal.percent = cursor.getDouble(cursor.getColumnIndexOrThrow("percent"));
            goal.createdDate = cursor.getString(cursor.getColumnIndexOrThrow("created"));
        } else {
            goal = null;
        }
        cursor.close();
        // A goal that is not stored leaves nothing to show, so the screen closes.
        if (goal == null) {
            finish();
            return;
        }
        titleInput.setText(goal.title);
        descriptionInput.setText(goal.description);
        // percent is stored from 0 to 100 and truncated here, so 66.67 shows as 66.
        progressBar.setProgress((int) goal.percent);
        createdText.setText(goal.createdDate);
    }

    /**
     * Shows a dialog to add a stage to the goal.
     * */
    public static void showAddStageDialog(StagesActivity activity) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.add_stage_dialog, null);
        final EditText stageTitle = view.findViewById(R.id.stage_dialog_title);

        activity.showConfirmDialog(view, R.string.stage_dialog_title,
                R.string.stage_dialog_message,
                new StageAddListener(activity, stageTitle));
    }

    /**
     * Sets up the toolbar, the views, the goal details and the listeners.
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stages);

        // Configure the toolbar.
        toolbar = findViewById(R.id.toolbar);
        // The title is set before the font is applied because the font lookup matches the title
        // text.
        toolbar.setTitle(R.string.stages_title_text);
        MyApplication.applyToolbarFont(toolbar,this);
        setSupportActionBar(toolbar);

        // Setup member variables.
        titleInput = findViewById(R.id.goal_title);
        descriptionInput = findViewById(R.id.goal_desc);
        createdText = findViewById(R.id.goal_created);
        progressBar = findViewById(R.id.goal_progress);
        recyclerView = findViewById(R.id.stages_list);
        ImageButton addButton = findViewById(R.id.add_stage);
        editingToolbar = findViewById(R.id.stages_editing_toolbar);
        doneEditingButton = findViewById(R.id.done_editing);
        ImageButton closeEditingButton = findViewById(R.id.close_editing);
        coordinatorLayout = findViewById(R.id.stages_layout);

        titleInput.setSelected(false);

        // Read the goal id.
        goalId = savedInstanceState != null
                ? savedInstanceState.getInt("goalId", 0)
                : getIntent().getIntExtra("goalId", 0);

        // loadGoal needs goalId and the views above, so it must run after both are set. goalId
        // prefers the saved state over the intent extra and defaults to 0.
        loadGoal();

        // Setup the spinner.
        Spinner sortSpinner = findViewById(R.id.sort_spinner);
        sortSpinner.setOnItemSelectedListener(spinnerListener);
        sortSpinner.setAdapter(new SortSpinnerAdapter(getApplicationContext()));

        // Allow to cancel edit layout.
        closeEditingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are false, so nothing is saved; the toolbar is restored and the boxes
                // are reloaded.
                finishEditing(StagesActivity.this, false, false);
                titleInput.clearFocus();
                descriptionInput.clearFocus();
            }
        });
        // Allow edit text toggling.
        titleInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                // Only gaining focus opens the editing toolbar. Losing focus saves nothing.
                if(focus){
                    startEditing(StagesActivity.this, true, false);
                }
            }
        });
        descriptionInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if(focus){
                    startEditing(StagesActivity.this, false, true);
                }
            }
        });

        // When clicked on add stage.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddStageDialog(StagesActivity.this);
            }
        });
    }

    /**
     * Keeps the goal id across recreation.
     * */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity reads the same goal instead of the intent default.
        outState.putInt("goalId", goalId);
    }

    /**
     * Marks a stage as done or not and updates the goal progress.
     * */
    @Override
    public void onStageChecked(int id, boolean checked) {

        // Update stage list.
        SQLiteDatabase db = goalStageDao.databaseHelper.getWritableDatabase();
        // The argument order must match the placeholders: goalId first, then _id.
        String[] whereArgs = {String.valueOf(goalId), String.valueOf(id)};
        ContentValues values = new ContentValues();
        values.put("completed", checked ? 1 : 0);
        db.update("stage", values, "goalId = ? and _id = ?", whereArgs);

        // Update goal progress.
        int overall = goalStageDao.countStages(goalId);
        int completed = goalStageDao.countCompletedStages(goalId);
        // For example, 2 of 3 completed gives 0.667, stored as 66.67. overall is at least 1 here
        // as long as the checked stage belongs to this goal.
        double percent = (double)completed/(double)overall;
        goalStageDao.updateGoal(goalId, null, null, percent * 100);

        loadGoal();
    }

    /**
     * On item swiped, removes the stage and updates the goal progress.
     * Gives the user a widget to undo.
     * */
    @Override
    public void onItemSwiped(final ListItem item, int dir, final int pos) {

        // Delete stage from list.
        goalStageDao.databaseHelper.getWritableDatabase()
                .delete("stage", "goalId = ? and _id = ?",
                        new String[]{String.valueOf(goalId), String.valueOf(item.id)});

        // Update goal progress after finish.
        int overall = goalStageDao.countStages(goalId);
        // Once the last stage is removed both counts are 0. The double division then gives NaN
        // rather than throwing, and loadGoal casts that to 0.
        int completed = goalStageDao.countCompletedStages(goalId);
        double percent = (double)completed/(double)overall;
        goalStageDao.updateGoal(goalId, null, null, percent * 100);

        // Remove item from adaptor list.
        adapter.items.remove(pos);
        // Adapter state is updated before the snackbar appears. pos must be the adapter position
        // of the swiped item.
        adapter.notifyItemRemoved(pos);

        // Undo
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, item.title + " removed!", Snackbar.LENGTH_LONG);

        snackbar.setAction(R.string.undo_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts the stage again under the current goal and puts it back at its old
                // position. setupRecyclerView then reloads the list from the database.
                goalStageDao.insertStage(goalId, (Stage) item);
                adapter.items.add(pos, item);
                adapter.notifyItemInserted(pos);
                loadGoal();
                setupRecyclerView();
            }
        });

        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(Color.YELLOW);
        snackbar.h();

        // Refreshes the progress bar and rebuilds the list right away after the delete.
        loadGoal();
        setupRecyclerView();
    }

    @Override
    public void onBackPressed(){
        try {
            goalStageDao.databaseHelper.close();
        } catch(Exception e){
            e.printStackTrace();
        }
        // Closes the database and finishes directly, without calling super.onBackPressed().
        finish();
    }
}
