/*
 * Robolectric tests of GoalsActivity: listing stored goals, adding through the dialog, rejecting a
 * blank title, swipe-to-delete with undo, opening a goal's stages, back, and showGoalMessage.
 * storeGoal writes a goal straight through GoalStageDao, and goalCount counts goal rows through
 * DatabaseHelper, so each test checks the database as well as the screen. start sets the activity
 * up and idles, so stored goals are laid out before the first assertion.
 */
package com.jallavio.lawofattraction.dreams.model;

import static com.jallavio.lawofattraction.Screens.answerDialog;
import static com.jallavio.lawofattraction.Screens.drag;
import static com.jallavio.lawofattraction.Screens.idle;
import static com.jallavio.lawofattraction.Screens.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;



import app.dreams.main.goals.ui.storage.db.DatabaseHelper;
import app.dreams.ui.Goal;
import app.dreams.ui.adapter.GoalListAdapter;
import app.goal.storage.GoalStageDao;

import com.google.android.material.snackbar.Snackbar;
import com.jallavio.lawofattraction.MyApplication;
import com.jallavio.lawofattraction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoalsActivityTest {

    /**
     * Returns the row count after the insert, not the new id. In an empty table AUTOINCREMENT
     * gives the first row _id 1, which equals that count; tappingARowOpensItsStages compares
     * against it.
     */
    static int storeGoal(String title) {
        Goal goal = new Goal();
        goal.id = -1;
        goal.title = title;
        goal.description = "desc of " + title;
        goal.createdDate = "Jul 1, 2026";
        // 0.01 is below 100, so the stored goal's row keeps its addlist view visible.
        goal.percent = 0.01;
        GoalStageDao dao = new GoalStageDao(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        dao.insertGoal(goal);
        return goalCount();
    }

    static int goalCount() {
        // Counts every row of goal, so the expected counts take the database to start empty in
        // each test.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("goal", null, null, null, null, null, null).getCount();
    }

    static GoalsActivity start() {
        GoalsActivity activity = Robolectric.buildActivity(GoalsActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsStoredGoalWithItsDateInTheToolbarFont() {
        storeGoal("Travel");
        GoalsActivity activity = start();

        View row = activity.recyclerView.getChildAt(0);
        assertEquals("Travel", ((TextView) row.findViewById(R.id.goal_item_title)).getText().toString());
        // The created text is the stored createdDate after the prefix "Started receiving ".
        assertEquals("Started receiving Jul 1, 2026", ((TextView) row.findViewById(R.id.goal_item_created)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.addlist).getVisibility());
        Goal reached = new Goal();
        reached.title = "Home";
        reached.percent = 100;
        // A separate adapter holding a goal at percent 100 is run on the first row's existing
        // holder. That row's addlist must then be GONE, the opposite of the stored goal's row.
        new GoalListAdapter(List.of(reached)).b(activity.recyclerView.holders.get(0), 0);
        assertEquals(View.GONE, row.findViewById(R.id.addlist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.goals_list_empty).getVisibility());
        // The count of goals is kept under the preference key "goulcount", which is 1 after one
        // stored goal.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("goulcount", -1));
        TextView title = (TextView) activity.toolbar.getChildAt(0);
        assertEquals("Dreams Journal", title.getText().toString());
        // Only that the title's typeface differs from Typeface.DEFAULT is checked.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        assertTrue(MyApplication.instance instanceof MyApplication);
    }

    @Test
    public void addingThroughTheDialogStoresListsAndReminds() {
        GoalsActivity activity = start();
        activity.findViewById(R.id.add_goal).performClick();
        // The title is typed with spaces around it, and the list shows it trimmed. A second alert
        // with the after-add message follows, distinct from the add dialog.
        AlertDialog addDialog = answerDialog(new int[]{R.id.goal_dialog_title, R.id.goal_dialog_desc}, " Health ", "Run");

        assertEquals(1, goalCount());
        assertEquals("Health", ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.goal_item_title)).getText().toString());
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        assertNotEquals(addDialog, reminder);
        assertEquals(activity.getText(R.string.goaladdaftermeesage), shadowOf(reminder).getMessage());
    }

    @Test
    public void emptyTitleShowsTheErrorAndStoresNothing() {
        GoalsActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goals_list_empty).getVisibility());
        activity.findViewById(R.id.add_goal).performClick();
        // A title of spaces only counts as empty: nothing is stored and the error message appears
        // in a snackbar. The description input is left untouched.
        answerDialog(new int[]{R.id.goal_dialog_title}, "   ");

        assertEquals(0, goalCount());
        assertEquals(activity.getText(R.string.dialog_error_message), snackbar(activity.coordinatorLayout).messageView.getText().toString());
    }

    @Test
    public void swipingDeletesAndUndoRestores() {
        storeGoal("Travel");
        GoalsActivity activity = start();
        // A 250 leftward drag removes the goal from the database and the list at once, and the
        // snackbar names it. The snackbar's action puts both back, and after idle the snackbar is
        // gone.
        drag(activity.recyclerView, 0, -250);

        assertEquals(0, goalCount());
        assertEquals(0, activity.recyclerView.getChildCount());
        assertEquals("Travel removed!", snackbar(activity.coordinatorLayout).messageView.getText().toString());

        snackbar(activity.coordinatorLayout).getActionView().performClick();
        idle();
        assertEquals(1, goalCount());
        assertEquals(1, activity.recyclerView.getChildCount());
        assertNull(snackbar(activity.coordinatorLayout));
    }

    @Test
    public void swipeDirectionsAndShortDragsAreKept() {
        storeGoal("Travel");
        GoalsActivity activity = start();
        // A 100 drag is too short: the goal stays, and the row's foreground returns to translation
        // 0. The 250 rightward drag below deletes too, so both directions count.
        drag(activity.recyclerView, 0, -100);
        assertEquals(1, goalCount());
        assertEquals(0f, activity.recyclerView.getChildAt(0).findViewById(R.id.goal_item_foreground).getTranslationX(), 0f);

        drag(activity.recyclerView, 0, 250);
        assertEquals(0, goalCount());
    }

    @Test
    public void tappingARowOpensItsStages() {
        int id = storeGoal("Travel");
        GoalsActivity activity = start();
        // The started intent's goalId must be the stored row's id, compared here with storeGoal's
        // count.
        activity.recyclerView.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StagesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra("goalId", -1));
    }

    @Test
    public void backClosesAndFinishes() {
        GoalsActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showGoalMessageShowsTheText() {
        GoalsActivity activity = start();
        // Given a string resource and a Snackbar length, it shows that text in a snackbar in the
        // coordinator layout.
        GoalsActivity.showGoalMessage(activity, R.string.remember, Snackbar.LENGTH_LONG);
        assertEquals("Remember", snackbar(activity.coordinatorLayout).messageView.getText().toString());
    }
}
