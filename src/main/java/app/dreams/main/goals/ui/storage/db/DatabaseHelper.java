/*
 * Opens the SQLite file dreams.db at schema version 1 and, on first use, creates a goal table and
 * a stage table whose goalId holds a goal's _id. onUpgrade makes no changes.
 */
package app.dreams.main.goals.ui.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The dreams journal's database: goals and the stages of each goal.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "dreams.db";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // desc is quoted because DESC is an SQL keyword.
        db.execSQL("CREATE TABLE goal (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, \"desc\" TEXT,"
                + " completed INTEGER, percent REAL, created TEXT)");
        db.execSQL("CREATE TABLE stage (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, goalId INTEGER,"
                + " completed INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
