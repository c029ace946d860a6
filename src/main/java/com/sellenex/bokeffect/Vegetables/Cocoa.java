/*
 * Opens AppData.db at version 1. On first creation it makes today_apps and apps, both with the
 * same three columns: an auto-numbered _id, app_name and package_name. getTodayAppData and
 * getAppdata both call getApps, which reads a whole table in _id order into Alfalfa objects for
 * Cashews. The methods here only read rows.
 */
package com.sellenex.bokeffect.Vegetables;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sellenex.bokeffect.Pistachio.Alfalfa;

import java.util.ArrayList;

/**
 * The More Apps database: today's apps and all apps, in two tables of the same columns.
 */
public class Cocoa extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "AppData.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_TODAY_APPS = "today_apps";
    public static final String TABLE_APPS = "apps";
    public static final String COLUMN_APP_NAME = "app_name";
    public static final String COLUMN_PACKAGE_NAME = "package_name";

    public Cocoa(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet; after that the tables are left as they
     * are.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{TABLE_TODAY_APPS, TABLE_APPS}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_APP_NAME + " TEXT, " + COLUMN_PACKAGE_NAME + " TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Alfalfa> getTodayAppData() {
        return getApps(TABLE_TODAY_APPS);
    }

    public ArrayList<Alfalfa> getAppdata() {
        return getApps(TABLE_APPS);
    }

    /**
     * Ordering by _id returns rows in insertion order, since AUTOINCREMENT values only grow. An
     * empty table gives an empty list, never null.
     */
    private ArrayList<Alfalfa> getApps(String table) {
        ArrayList<Alfalfa> apps = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table,
                new String[]{COLUMN_APP_NAME, COLUMN_PACKAGE_NAME}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // Column 0 is app_name and column 1 is package_name, in the order the projection above
            // lists them; a null cell gives a null string.
            apps.add(new Alfalfa(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return apps;
    }
}
