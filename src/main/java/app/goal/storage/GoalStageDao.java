/*
 * Keeps goal and stage rows in the goal and stage tables through the shared DatabaseHelper, and
 * keeps each goal's progress in step with its stages. Inserting a stage triggers a recount of that
 * goal's stages and completed stages. The resulting percentage is written back through updateGoal,
 * which also sets the goal's completed flag from it.
 */
package app.goal.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dreams.ui.Goal;
import app.dreams.ui.Stage;
import app.dreams.main.goals.ui.storage.db.DatabaseHelper;

public class GoalStageDao {

    public DatabaseHelper databaseHelper;

    public GoalStageDao(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * An id of -1 leaves _id out of the row, so the database assigns the key; any other id is
     * stored as given. Booleans are stored as 1 or 0.
     */
    public void insertGoal(Goal goal){
        SQLiteDatabase db;
        ContentValues contentValues;

        db = databaseHelper.getWritableDatabase();
        contentValues = new ContentValues();
        if(goal.id != -1)
            contentValues.put("_id", goal.id);
        contentValues.put("title", goal.title);
        contentValues.put("desc", goal.description);
        contentValues.put("completed", goal.completed ? 1 : 0);
        contentValues.put("percent", goal.percent);
        contentValues.put("created", goal.createdDate);
        db.insert("goal", null, contentValues);
    }

    public void insertStage(int goalId, Stage stage){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", stage.title);
        contentValues.put("goalId", goalId);
        contentValues.put("completed", stage.done ? 1 : 0);
        db.insert("stage", null, contentValues);

        //update percentage on goal
        double percentage = ((double)countCompletedStages(goalId) / countStages(goalId)) * 100;
        // The percent is recomputed after the insert, so the new stage is already counted: with 1
        // of 4 stages done the result is 25.0. The null title and description leave those goal
        // columns unchanged.
        updateGoal(goalId, null, null, percentage);
    }

    /**
     * Counts rows rather than reading a stored value: the query returns every stage of the goal
     * whose completed column is 1, and the cursor's row count is the result.
     */
    public final int countCompletedStages(int goalId){
        SQLiteDatabase db;
        String where;
        Cursor cursor;
        int count;
        String []whereArgs;

        db = databaseHelper.getReadableDatabase();
        where = "goalId = ? and completed = ?";

        whereArgs = new String[]{String.valueOf(goalId), "1"};
        cursor = db.query("stage", null, where, whereArgs, null, null, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int countStages(int goalId){
        SQLiteDatabase db;
        String where;
        Cursor cursor;
        int count;

        db = databaseHelper.getReadableDatabase();
        where = "goalId = ?";
        cursor = db.query("stage", null, where, new String[]{String.valueOf(goalId)}, null, null, null);
        count = cursor.getCount();

        cursor.close();
        return count;
    }

    /**
     * Only the values given are written. A null title or description is skipped, and a percentage
     * of exactly -1 leaves both completed and percent untouched.
     */
    public void updateGoal(int goalId, String title, String description, double percentage) {
        SQLiteDatabase db;
        ContentValues contentValues;
        String where;
        String []whereArgs;

        db = databaseHelper.getWritableDatabase();
        whereArgs = new String[]{String.valueOf(goalId)};

        contentValues = new ContentValues();
        if(title != null)
            contentValues.put("title", title);
        if(description != null)
            contentValues.put("desc", description);
        if(percentage != -1) {
            // The goal counts as completed only when the truncated percentage is 100, so 99.9
            // stores 0 and 100.0 stores 1.
            contentValues.put("completed", (int)percentage == 100 ? 1 : 0);
            contentValues.put("percent", percentage);
        }
        where = "_id = ?";
        db.update("goal", contentValues, where, whereArgs);
    }
}
