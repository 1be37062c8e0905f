/*
 * Robolectric tests that drive StagesActivity for one goal and its stages, checking both the
 * screen and what GoalStageDao has stored. Each test stores a goal (and optionally stages) first,
 * then launches the activity with that goal's id, since an id with no stored goal makes the
 * activity finish. The helpers read rows through the recycler view's children in display order,
 * taking each row's title from its check box. The dao field is the one shared handle for seeding
 * data and checking results after screen actions.
 */
package com.jallavio.lawofattraction.dreams.model;

import static com.jallavio.lawofattraction.Screens.answerDialog;
import static com.jallavio.lawofattraction.Screens.drag;
import static com.jallavio.lawofattraction.Screens.idle;
import static com.jallavio.lawofattraction.Screens.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import app.dreams.main.goals.ui.storage.db.DatabaseHelper;
import app.dreams.ui.Stage;
import app.goal.storage.GoalStageDao;

import com.jallavio.lawofattraction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StagesActivityTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own dao and
     * DatabaseHelper over the Robolectric application.
     */
    final GoalStageDao dao = new GoalStageDao(new DatabaseHelper(RuntimeEnvironment.getApplication()));

    /**
     * Stages are inserted in argument order; with no titles the goal has no stages, which the
     * empty-list and editing tests rely on.
     */
    int storeGoalWithStages(String... titles) {
        int id = GoalsActivityTest.storeGoal("Travel");
        for (String title : titles) {
            Stage stage = new Stage();
            stage.title = title;
            dao.insertStage(id, stage);
        }
        return id;
    }

    /**
     * The goal id travels as the "goalId" extra; setup() takes the activity through its start-up,
     * and idle() follows so that callers assert on the settled screen.
     */
    static StagesActivity start(int goalId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StagesActivity.class).putExtra("goalId", goalId);
        StagesActivity activity = Robolectric.buildActivity(StagesActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Titles come back in child order, which is the order the list shows, so the sort expectations
     * compare directly against it.
     */
    static List<String> rows(StagesActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            titles.add(checkBox(activity, i).getText().toString());
        }
        return titles;
    }

    static CheckBox checkBox(StagesActivity activity, int row) {
        return (CheckBox) activity.recyclerView.getChildAt(row).findViewById(R.id.stage_item_check_box);
    }

    /**
     * Reads the goal row directly rather than through the activity, so edits are checked as
     * stored; moveToFirst assumes the row exists.
     */
    String storedTitle(int goalId) {
        Cursor cursor = dao.databaseHelper.getReadableDatabase().rawQuery("SELECT title FROM goal WHERE _id = ?", new String[]{"" + goalId});
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    @Test
    public void showsTheGoalAndItsStagesInTheChosenOrder() {
        // Stored as b, A, c, the default listing is the reverse of insertion order: c, A, b.
        StagesActivity activity = start(storeGoalWithStages("b", "A", "c"));
        assertEquals("Travel", activity.titleInput.getText().toString());
        assertEquals("desc of Travel", activity.descriptionInput.getText().toString());
        assertEquals("Jul 1, 2026", activity.createdText.getText().toString());
        assertEquals(List.of("c", "A", "b"), rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sort_layout).getVisibility());

        Spinner spinner = (Spinner) activity.findViewById(R.id.sort_spinner);
        // Spinner positions 1 to 3 give insertion order (b, A, c), descending (c, b, A) and
        // ascending (A, b, c); the mixed case of "A" is part of what these orders check.
        int[] choices = {1, 2, 3};
        List<List<String>> orders = List.of(List.of("b", "A", "c"), List.of("c", "b", "A"), List.of("A", "b", "c"));
        for (int i = 0; i < choices.length; i++) {
            spinner.setSelection(choices[i]);
            idle();
            assertEquals(orders.get(i), rows(activity));
        }
        // After setup and three re-sorts, exactly one swipe listener is attached.
        assertEquals(1, activity.recyclerView.itemTouchListeners.size());
    }

    @Test
    public void addingAStageStoresAndListsIt() {
        int id = storeGoalWithStages();
        StagesActivity activity = start(id);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stages_list_empty).getVisibility());
        activity.findViewById(R.id.add_stage).performClick();
        // The title is typed with surrounding spaces; the row shows it trimmed.
        answerDialog(new int[]{R.id.stage_dialog_title}, " Book flights ");

        assertEquals(1, dao.countStages(id));
        assertEquals(List.of("Book flights"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.stages_list_empty).getVisibility());
    }

    @Test
    public void emptyStageTitleShowsTheErrorAndStoresNothing() {
        int id = storeGoalWithStages();
        StagesActivity activity = start(id);
        activity.findViewById(R.id.add_stage).performClick();
        // A title of only a space counts as empty: nothing is stored and the error snackbar
        // appears.
        answerDialog(new int[]{R.id.stage_dialog_title}, " ");

        assertEquals(0, dao.countStages(id));
        assertEquals(activity.getText(R.string.dialog_error_message), snackbar(activity.coordinatorLayout).messageView.getText().toString());
    }

    @Test
    public void checkingOneOfTwoStagesShowsHalfTheProgress() {
        int id = storeGoalWithStages("a", "b");
        StagesActivity activity = start(id);
        // Rows show as b, a, so row 0 is "b"; progress is completed over total in percent, 1 of 2
        // giving 50, and a second click unchecks it back to 0.
        checkBox(activity, 0).performClick();
        assertEquals(50, activity.progressBar.getProgress());
        assertEquals(1, dao.countCompletedStages(id));

        checkBox(activity, 0).performClick();
        assertEquals(0, activity.progressBar.getProgress());
    }

    @Test
    public void swipingAStageDeletesItAndUndoRestoresIt() {
        int id = storeGoalWithStages("a", "b");
        StagesActivity activity = start(id);
        // Row 1 is "a" and gets checked; dragging row 0 by -250 swipes "b" away, leaving only the
        // checked "a", so progress reads 100.
        checkBox(activity, 1).performClick();
        drag(activity.recyclerView, 0, -250);

        assertEquals(1, dao.countStages(id));
        assertEquals(List.of("a"), rows(activity));
        assertEquals(100, activity.progressBar.getProgress());

        // The snackbar's action undoes the delete; with "b" back, 1 of 2 stages are done, so
        // progress returns to 50.
        snackbar(activity.coordinatorLayout).getActionView().performClick();
        idle();
        assertEquals(2, dao.countStages(id));
        assertEquals(50, activity.progressBar.getProgress());
    }

    @Test
    public void editingTheTitleInPlace() {
        int id = storeGoalWithStages();
        StagesActivity activity = start(id);
        // Focusing a header field is what brings up the editing toolbar.
        activity.titleInput.requestFocus();
        assertEquals(View.VISIBLE, activity.editingToolbar.getVisibility());

        // A blank title is refused on done: the stored title stays "Travel" and the error snackbar
        // shows.
        activity.titleInput.setText("  ");
        activity.doneEditingButton.performClick();
        assertEquals("Travel", storedTitle(id));
        assertEquals(activity.getText(R.string.dialog_error_message), snackbar(activity.coordinatorLayout).messageView.getText().toString());

        // A padded title is stored trimmed, and done hides the toolbar and restores the "Stages"
        // title.
        activity.titleInput.setText(" Around the world ");
        activity.doneEditingButton.performClick();
        assertEquals("Around the world", storedTitle(id));
        assertEquals(View.GONE, activity.editingToolbar.getVisibility());
        assertEquals("Stages", activity.toolbar.getTitle().toString());

        activity.descriptionInput.requestFocus();
        activity.descriptionInput.setText("dropped");
        // Closing without done drops the typed description and shows the stored text again.
        activity.findViewById(R.id.close_editing).performClick();
        assertEquals("desc of Travel", activity.descriptionInput.getText().toString());
        assertEquals(View.GONE, activity.editingToolbar.getVisibility());
    }

    @Test
    public void backOrAGoalThatIsNotStoredFinishes() {
        StagesActivity activity = start(storeGoalWithStages());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // One past the stored goal's id is expected to match no goal, so that launch finishes at
        // once.
        assertTrue(start(activity.goalId + 1).isFinishing());
    }
}
