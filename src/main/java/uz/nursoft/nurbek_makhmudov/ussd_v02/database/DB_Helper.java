/*
 * Keeps a local SQLite database with a user table and a news table, and offers insert, update,
 * query and delete helpers over them. Each helper gets its database from SQLiteOpenHelper and runs
 * one statement, and most of them close the database before returning, so callers only need to
 * construct the helper with a Context. The query methods turn each cursor row into a JSONObject
 * keyed by column name, with SQL nulls stored as empty strings, and collect the rows in a
 * JSONArray. Every news column except _id is text, including the id and the seen flag, so numeric
 * ordering needs an explicit cast, as mGetMaxNewsID does.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class DB_Helper extends SQLiteOpenHelper {

    /**
     * Hands the fixed file name and version to SQLiteOpenHelper, which opens or creates the file
     * only on the first getReadableDatabase or getWritableDatabase call, not here.
     */
    public DB_Helper(Context context) {
        super(context, nDB_NAME, null, nDB_VERSION);
    }

    private static final String nDB_NAME        = "diller.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops both tables and
     * everything in them.
     */
    private static final int    nDB_VERSION     = 1;

    private static final String nTabUser        = "nTabUser";
    /**
     * Both tables use BaseColumns._ID as an autoincrement key, so later inserts get larger ids;
     * getNews and getSeeNews sort on it to return the newest rows first.
     */
    private static final String idTabUser       = BaseColumns._ID;
    /**
     * Declared text even though mInsertUserData puts an int here; SQLite's text affinity stores
     * that number as its text form.
     */
    private static final String diller_id       = "diller_id";
    private static final String user_name       = "user_name";
    private static final String user_phone_number= "user_phone_number";


    private static final String nTabNews        = "nTabNews";
    private static final String idTabNews       = BaseColumns._ID;
    private static final String company         = "company";
    private static final String news_id         = "news_id";
    private static final String news_title      = "news_title";
    private static final String news_desc       = "news_desc";
    private static final String news_link       = "news_link";
    private static final String news_lang       = "news_lang";
    /**
     * Holds the seen flag as text; getSeeNews counts a row as unseen only when this value is the
     * string "0".
     */
    private static final String news_see        = "news_see";
    private static final String news_time       = "news_time";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // There are no unique constraints, so inserting the same news_id or user twice keeps both
        // rows.
        sqLiteDatabase.execSQL("create table " + nTabUser +
                "(" + idTabUser + " integer primary key autoincrement, "
                + diller_id + " text, "
                + user_name + " text, "
                + user_phone_number + " text );");

        sqLiteDatabase.execSQL("create table " + nTabNews +
                "(" + idTabNews + " integer primary key autoincrement, "
                + company + " text, "
                + news_id + " text, "
                + news_title + " text, "
                + news_desc + " text, "
                + news_link + " text, "
                + news_lang + " text, "
                + news_see  + " text, "
                + news_time + " text );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The tables are rebuilt only when the version rises, and the old user and news rows are
        // discarded, not migrated.
        if (oldVersion < newVersion) {
            sqLiteDatabase.execSQL(" drop table if exists " + nTabUser);
            sqLiteDatabase.execSQL(" drop table if exists " + nTabNews);
            // Recreates both tables with the current schema after the drops.
            onCreate(sqLiteDatabase);
        }
    }

    // INSERT USER_DATA
    public boolean mInsertUserData(int diller_ID, String user_Name, String user_PhoneNumber) {
        // Returns true once insert has run without an exception, and false after logging any
        // exception; the _ID column is left out so SQLite assigns it.
        try {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put(diller_id, diller_ID                                  );
            contentValues.put(user_name, user_Name                                  );
            contentValues.put(user_phone_number, user_PhoneNumber                   );

            database.insert(nTabUser, null, contentValues);
            // Closing here means the next call reopens the database through the helper.
            database.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("log_tag", getClass().getName() + " >> mInsertData: Exception  = " + e.getMessage());
            return false;
        }
    }

    // INSERT NEWS
    public boolean mInsertNews
            (
                    String company,
                    String newsID,
                    String newsTitle,
                    String newsDesc,

                    String newsLang,
                    String newsTime,
                    String newsSee
            ) {
        // Writes one news row from the given strings; news_link has no parameter and is not put,
        // so rows written here leave that column null.
        try {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            // The qualified DB_Helper.company names the column constant, because the parameter
            // called company hides it inside this method.
            contentValues.put(DB_Helper.company, company                                  );
            contentValues.put(news_id , newsID                                            );
            contentValues.put(news_title , newsTitle                                      );
            contentValues.put(news_desc,newsDesc                                          );

            // The signature takes language, then time, then the seen flag; the order of these put
            // calls has no effect on the stored row.
            contentValues.put(news_time, newsTime                                         );
            contentValues.put(news_lang , newsLang                                        );
            contentValues.put(news_see , newsSee                                          );
            
            database.insert(nTabNews, null, contentValues);
            database.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("log_tag", getClass().getName() + " >> mInsertData: Exception  = " + e.getMessage());
            return false;
        }
    }

    // UPDATE NEWS SEEN STATE
    public boolean mUpdateNews(String company, String newsID, String newsSEE) {
        // Overwrites news_see on every row that matches both company and news_id, including
        // duplicates from repeated inserts; company and news_id are also put, but with the same
        // values used to match, so they do not change. It returns true even when no row matches.
        try {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put(DB_Helper.company, company                        );
            contentValues.put(news_id, newsID                                   );
            contentValues.put(news_see, newsSEE                                 );

            // The where clause spells out the column names, which equal the constants' values; the
            // two values are passed as bound arguments, not pasted into the SQL.
            database.update(nTabNews, contentValues, "company = ? and news_id = ? ", new String[]{company, newsID});
            database.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("log_tag", getClass().getName() + " >> mInsertData: Exception  = " + e.getMessage());
            return false;
        }
    }

    // GET DATA
    public JSONArray getUserDATA() {
        // Reads every nTabUser row, including _id, into one JSONObject per row; an empty table
        // gives an empty array, because moveToFirst on no rows leaves isAfterLast true and the
        // loop never runs.
        JSONArray array     = new JSONArray();
        SQLiteDatabase DB   = this.getReadableDatabase();
        Cursor cursor       = DB.rawQuery("select * from " + nTabUser + ";", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();

            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        // getString returns null for SQL NULL, so writing "" instead keeps every
                        // selected column present as a key in the row object.
                        if (cursor.getString(i) != null) {
                            rowObject.put(cursor.getColumnName(i), cursor.getString(i));
                        } else {
                            rowObject.put(cursor.getColumnName(i), "");
                        }
                    } catch (Exception e) {
                        // A JSONException on one column is logged and that column is skipped; the
                        // row is still added to the array.
                        Log.d("log_tag", getClass().getName() + " >> getDATA: Exception = " + e.getMessage());
                    }
                }
            }
            array.put(rowObject);
            cursor.moveToNext();
        }
        // The cursor is closed before its database.
        cursor.close();
        DB.close();
        return array;
    }

    // GET NEWS
    public JSONArray getNews(String nCompany, String nLang) {
        // Selects id, title, description and time for one company and language, sorted by _id
        // descending. For example, matching rows inserted with _id 1, 2 and 3 come back in the
        // order 3, 2, 1.
        JSONArray array     = new JSONArray();

        SQLiteDatabase DB   = this.getReadableDatabase();
        Cursor cursor       = DB.query
                (
                        nTabNews,
                        new String[]{
                                news_id,
                                news_title,
                                news_desc,
                                news_time},
                        company + " = ? and " + news_lang + " = ? ",
                        new String[]{nCompany, nLang},
                        null, null, idTabNews + " DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();

            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        if (cursor.getString(i) != null) {
                            rowObject.put(cursor.getColumnName(i), cursor.getString(i));
                        } else {
                            rowObject.put(cursor.getColumnName(i), "");
                        }
                    } catch (Exception e) {
                        Log.d("log_tag", getClass().getName() + " >> getNews: Exception = " + e.getMessage());
                    }
                }
            }
            array.put(rowObject);
            cursor.moveToNext();
        }
        cursor.close();
        DB.close();
        return array;
    }

    // GET UNSEEN NEWS
    public JSONArray getSeeNews(String nCompany, String nLang) {
        // Returns only news_id for rows of this company and language whose news_see is "0", newest
        // first; Fr_Beeline_Home uses the array length as its unseen count.
        JSONArray array     = new JSONArray();

        SQLiteDatabase DB   = this.getReadableDatabase();
        // SQLite treats == in the where clause the same as =, and the "0" argument is matched as
        // text against the text column.
        Cursor cursor       = DB.query
                (
                        nTabNews,
                        new String[]{
                                news_id},
                        company + " = ? and "
                                + news_lang + " = ? and " + news_see + " == ? ",
                        new String[]{nCompany, nLang, "0"},
                        null, null, idTabNews + " DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();

            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        if (cursor.getString(i) != null) {
                            rowObject.put(cursor.getColumnName(i), cursor.getString(i));
                        } else {
                            rowObject.put(cursor.getColumnName(i), "");
                        }
                    } catch (Exception e) {
                        Log.d("log_tag", getClass().getName() + " >> getNews: Exception = " + e.getMessage());
                    }
                }
            }
            array.put(rowObject);
            cursor.moveToNext();
        }
        cursor.close();
        DB.close();
        return array;
    }

    // GET NEWS IDs
    public JSONArray getNewsIDs() {
        // Returns every stored news_id with no filter and no ORDER BY, so the order is whatever
        // SQLite returns.
        JSONArray array     = new JSONArray();

        SQLiteDatabase DB   = this.getReadableDatabase();
        Cursor cursor       = DB.query
                (
                        nTabNews ,
                        new String[]{
                                news_id},
                        null,
                        null,
                        null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();

            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        if (cursor.getString(i) != null) {
                            rowObject.put(cursor.getColumnName(i), cursor.getString(i));
                        } else {
                            rowObject.put(cursor.getColumnName(i), "");
                        }
                    } catch (Exception e) {
                        Log.d("log_tag", getClass().getName() + " >> getNews: Exception = " + e.getMessage());
                    }
                }
            }
            array.put(rowObject);
            cursor.moveToNext();
        }
        cursor.close();
        DB.close();
        return array;
    }

    // GET MAX NEWS ID
    public int mGetMaxNewsID() {
        // Starts at 0, so an empty table or any exception gives 0.
        int nMaxNewsID = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // Example: stored ids "9", "10" and "2" come back as 2, 9, 10 under the cast, so 10 is
            // read last; a plain text sort would give "10", "2", "9" and end on 9.
            Cursor cursor = db.query(nTabNews,
                    new String[]{news_id},
                    null, null, null, null, "cast(" + news_id + " as integer)");

            // Rows come sorted by news_id as a number (it is stored as text), so the last row
            // holds the maximum whatever the order the rows were inserted in.
            if (cursor.moveToLast()) {
                // getInt turns the stored text into an int; the index is that of the only selected
                // column.
                nMaxNewsID = cursor.getInt(cursor.getColumnIndex(news_id));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nMaxNewsID;
    }

    // DROP ALL NEWS
    public boolean nDeleteAll() {
        // Removes every news row but keeps the user table and the schema; AUTOINCREMENT ids go on
        // rising from the old maximum after the delete.
        try {
            SQLiteDatabase database = getWritableDatabase();

            database.delete(nTabNews, null, null);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("log_tag", getClass().getName() + " >> nDeleteAll: Exception = " + e.getMessage());
            return false;
        }
    }
}
