/*
 * Opens one SQLite database with two tables: settings, holding a value per key, and cached_module,
 * holding JSON text per module, user id and category. Both reads go through first, which gives the
 * first column of the first row or null when no row matches. The cache is written either by
 * inserting a new row or by updating the json of the rows that match all three values. An update
 * that matches no row changes nothing, so a first reply has to go through addCashedModule.
 */
package com.bririnex.crossword.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: settings read by key, and the JSON replies cached by module, user and category.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String SETTING_CURRENT_USER = "current_user";

    /**
     * One helper for the whole process, created on the first getInstance call and returned on
     * every later one.
     */
    private static DBHelper instance;

    /**
     * Database file name and schema version 1; onCreate runs only when the file does not exist
     * yet.
     */
    private DBHelper(Context context) {
        super(context, "crossword.db", null, 1);
    }

    /**
     * Built from the application context, so the helper keeps no reference to the activity that
     * first asked for it; synchronized so two threads cannot each create a helper.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because key is the primary key, each setting has at most one row.
        db.execSQL("CREATE TABLE settings (key TEXT PRIMARY KEY, value TEXT)");
        // This table has no key, so adding the same module, user and category twice leaves two
        // rows.
        db.execSQL("CREATE TABLE cached_module (module TEXT, user_id TEXT, category TEXT, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String SelectSettingValueByKey(String key) {
        return first("SELECT value FROM settings WHERE key = ?", key);
    }

    public String SelectCachedJson(String module, String user_id, String category) {
        return first("SELECT json FROM cached_module WHERE module = ? AND user_id = ? AND category = ?",
                module, user_id, category);
    }

    public void updateCashedModuleById(String json, String module, String user_id, String category) {
        ContentValues values = new ContentValues();
        values.put("json", json);
        getWritableDatabase().update("cached_module", values, "module = ? AND user_id = ? AND category = ?",
                new String[]{module, user_id, category});
    }

    public void addCashedModule(String json, String module, String user_id, String category) {
        ContentValues values = new ContentValues();
        values.put("module", module);
        values.put("user_id", user_id);
        values.put("category", category);
        values.put("json", json);
        getWritableDatabase().insert("cached_module", null, values);
    }

    /**
     * The cursor is closed in finally, so it is released whether moveToFirst finds a row, finds
     * none (null is returned) or getString throws.
     */
    private String first(String sql, String... args) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
