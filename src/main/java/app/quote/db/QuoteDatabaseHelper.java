/*
 * Opens a quote database that ships as an asset file and is copied into the app's database
 * directory rather than built with SQL. Category screens read it through the three query methods,
 * which recover from an open failure by copying the asset when the file is missing. resetDatabase
 * and onUpgrade replace the file as a whole. The Context of the last helper constructed is held in
 * a static field that every copy, reset and path lookup uses, so a helper must be constructed
 * before any of them runs.
 */
package app.quote.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class QuoteDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * File name of both the bundled asset and the on-device database.
     */
    public static final String DB_NAME = "lawofattractiondb.db";
    /**
     * Static, so it is shared by all instances and replaced by each new one.
     */
    public static Context context = null;

    public QuoteDatabaseHelper(Context ctx) {
        // 17 is the schema version handed to SQLiteOpenHelper; opening a file stamped with a lower
        // version runs onUpgrade.
        super(ctx, DB_NAME,null, 17);
        context = ctx;
    }

    public void onCreate(SQLiteDatabase db) {
        // The database is copied from the assets instead of being created here.
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(QuoteDatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        try {
            // With 17 in the constructor only older files reach here, so the copy branch runs only
            // once the version is raised. Either path replaces the file, including quotes added
            // since, and an IOException is only logged. resetDatabase is not called here, as it
            // opens the database through this helper again, which fails during the upgrade.
            if (oldVersion < 17) {
                context.deleteDatabase(DB_NAME);
                copyDatabaseFromAssets();
            }else {
                copyDatabaseFromAssets();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.w(QuoteDatabaseHelper.class.getName(), "Data base is upgraded  ");
    }

    //Check the records from the database for respective category filter, for example like '%Affirmation%
    public Cursor queryAffirmationQuotes(String searchString) {
        // searchString is appended verbatim after the category filter, so it must be a valid
        // continuation of the WHERE clause, such as further AND conditions or an ORDER BY; pass ""
        // for none. The seven columns come back as id, author, text, category, fav, add_date and
        // sort_id, with the author 'Unknown' returned as an empty string. On SQLiteException the
        // asset is copied if the file is missing and null is returned, so callers must check for
        // null.
        String query= "SELECT quote._id, (CASE quote.author_name WHEN 'Unknown' THEN '' ELSE quote.author_name END), quote.qte, quote.category_name,fav, add_date, sort_id  FROM quote  where category_name Like '%Affirmation%' "+searchString;
        Cursor cursor=null;
        try {
            SQLiteDatabase db = QuoteDatabaseHelper.this.getWritableDatabase();

            cursor = db.rawQuery(query, null);
        }catch (SQLiteException ex) {
            ensureDatabaseExists();
        }
        return cursor;
    }


    //Check the records from the database for respective category filter, for example like '%Law Of Attraction%
    public Cursor queryLawOfAttractionQuotes(String searchString) {
        // Same as queryAffirmationQuotes, with the pattern '%Law Of Attraction%', the same column
        // order and the same null return on failure.
        String query= "SELECT quote._id, (CASE quote.author_name WHEN 'Unknown' THEN '' ELSE quote.author_name END), quote.qte, quote.category_name,fav, add_date, sort_id  FROM quote  where category_name Like '%Law Of Attraction%' "+searchString;
        Cursor cursor=null;
        try {
            SQLiteDatabase db = QuoteDatabaseHelper.this.getWritableDatabase();

            cursor = db.rawQuery(query, null);
        }catch (SQLiteException ex) {
            ensureDatabaseExists();
        }
        return cursor;
    }

    //Check the records from the database for respective category filter, for example like '%Gratitude%'
    public Cursor queryGratitudeQuotes(String searchString) {
        // Same as queryAffirmationQuotes, with the pattern '%Gratitude%'.
        String query= "SELECT quote._id, (CASE quote.author_name WHEN 'Unknown' THEN '' ELSE quote.author_name END), quote.qte, quote.category_name,fav, add_date, sort_id  FROM quote  where category_name Like '%Gratitude%' "+searchString;
        Cursor cursor=null;
        try {
            SQLiteDatabase db = QuoteDatabaseHelper.this.getWritableDatabase();
            cursor = db.rawQuery(query, null);
        }catch (SQLiteException ex) {
            ensureDatabaseExists();
        }
        return cursor;
    }

    //When corrupted database then this method for user to reset to defaults and load database from the asset file.
    public void resetDatabase()  {
        // The delete is followed by a fresh exists check. Once the file is gone, the asset is
        // copied in and opened once. If the delete left the file in place, nothing is copied. An
        // IOException becomes a RuntimeException, so the caller sees the failure.
        File file = context.getDatabasePath(DB_NAME);
        if(file.exists() ){
            context.deleteDatabase(DB_NAME);
        }
        boolean dbExists = file.exists();
        if (!dbExists) {
            try {
                copyDatabaseFromAssets();
                System.out.println("Copying sucess from Assets folder");
                //Open the database, so we can query it
                SQLiteDatabase checkDB = this.getReadableDatabase();
                checkDB.close();
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }

    //When corrupted database then this method for user to load the asset file to device database.
    public void ensureDatabaseExists() {
        // Copies only when no file exists; an existing file is left untouched whatever its state.
        // Copy failures are rethrown as RuntimeException, which also escapes from the query
        // methods' catch blocks.
        File file = context.getDatabasePath(DB_NAME);
        boolean dbExists = file.exists();
        if (!dbExists) {
            try {
                copyDatabaseFromAssets();
                System.out.println("Copying sucess from Assets folder");
                //Open the database, so we can query it
                SQLiteDatabase checkDB = this.getReadableDatabase();
                checkDB.close();
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }

    /**
     * Writes the asset over dataDir/databases/DB_NAME, truncating any file already there, and
     * creates the databases directory first if it is missing.
     */
    public void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = context.getAssets().open(DB_NAME);

        String outFileName = context.getApplicationInfo().dataDir+"/databases/"+DB_NAME;

        File dir = new File(context.getApplicationInfo().dataDir+"/databases/");

        if(!dir.exists()){
            // mkdir creates only the last directory level, so dataDir itself must already exist.
            dir.mkdir();
        }


        OutputStream myOutput = null;
        try {
            myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read reports the end of the stream; a 2500-byte asset
            // can arrive as 1024, 1024 and 452 bytes.
            while ((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            //Close the streams, also when the copy fails
            if (myOutput != null) {
                myOutput.close();
            }
            myInput.close();
        }
    }

    /**
     * insertOrThrow turns a failed insert into an SQLException, which is caught and mapped to -1,
     * the failure value the add dialog checks. Otherwise the new row id is returned.
     */
    public long insertQuote(Quote quote) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("author_name", quote.getAuthorName());
        values.put("qte", quote.quoteText);
        values.put("category_name", quote.categoryName);
        values.put("fav", quote.favorite);
        values.put("add_date", quote.addDate);
        values.put("sort_id", quote.sortId);
        try {
            long newQuoteId = db.insertOrThrow("quote", null, values);
            return newQuoteId;
        } catch (SQLException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Writes every column except sort_id, so editing a quote never changes its place in the sort
     * order. Returns the number of rows updated, which is 0 when no row has the id.
     */
    public int updateQuote(Quote quote) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("author_name", quote.getAuthorName());
        values.put("qte", quote.quoteText);
        values.put("category_name", quote.categoryName);
        values.put("fav", quote.favorite);
        values.put("add_date", quote.addDate);

        return db.update("quote", values, "_id = ?", new String[] {String.valueOf(quote.id)});
    }

    /**
     * category is bound as a LIKE parameter wrapped in %, so "Gratitude" matches any category name
     * containing it. Empty and null dates are excluded, and each date appears once. The cursor and
     * the database are closed in finally even if reading fails.
     */
    public List<String> getDistinctAddDates(String category){
        String sqlquery = "SELECT DISTINCT add_date FROM quote WHERE add_date <> ''" +
                " AND add_date is not null AND category_name Like ? ";

        List<String> dateAdded = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sqlquery, new String[]{"%" + category + "%"});
        try{
            if (cursor.moveToFirst()) {
                do {
                    dateAdded.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        }finally{
            cursor.close();
            // This closes the helper's shared connection; the next getReadableDatabase or
            // getWritableDatabase call opens it again.
            db.close();
        }
        return dateAdded;
    }

    /**
     * Reads only five columns, so the returned Quote carries no sort id or add date from the row.
     * Returns null when no Gratitude row has this id. The finally block closes the cursor and the
     * database on both the found and the not-found path.
     */
    public Quote getGratitudeQuote(int id)    {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT quote._id, (CASE quote.author_name WHEN 'Unknown' THEN '' ELSE quote.author_name END), quote.qte, quote.category_name,fav  FROM quote  where category_name Like '%Gratitude%' and _id= "+id, null);


        if (cursor != null)
        try {
            if (cursor.moveToFirst()) {
                return new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), "", cursor.getString(4));
            }
            else {
                return null;
            }
        } finally {
            cursor.close();
            db.close();
        }
        else {
            cursor.close();
            db.close();
            return null;
        }
    }

    /**
     * Same as getGratitudeQuote, for the '%Affirmation%' category.
     */
    public Quote getAffirmationQuote(int id)    {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT quote._id, (CASE quote.author_name WHEN 'Unknown' THEN '' ELSE quote.author_name END), quote.qte, quote.category_name,fav  FROM quote  where category_name Like '%Affirmation%' and _id= "+id, null);


        if (cursor != null)
        try {
            if (cursor.moveToFirst()) {
                return new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), "", cursor.getString(4));
            }
            else {
                return null;
            }
        } finally {
            cursor.close();
            db.close();
        }
        else {
            cursor.close();
            db.close();
            return null;
        }
    }

    /**
     * Same as getGratitudeQuote, for the '%Law Of Attraction%' category.
     */
    public Quote getLawOfAttractionQuote(int id)    {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT quote._id, (CASE quote.author_name WHEN 'Unknown' THEN '' ELSE quote.author_name END), quote.qte, quote.category_name,fav  FROM quote  where category_name Like '%Law Of Attraction%' and _id= "+id, null);


        if (cursor != null)
        try {
            if (cursor.moveToFirst()) {
                return new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), "", cursor.getString(4));
            }
            else {
                return null;
            }
        } finally {
            cursor.close();
            db.close();
        }
        else {
            cursor.close();
            db.close();
            return null;
        }
    }
}
