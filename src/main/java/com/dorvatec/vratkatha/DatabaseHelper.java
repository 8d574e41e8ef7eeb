/*
 * Read-only access to a bundled SQLite file, through calls that must come in order. createDatabase
 * copies the asset into the database path once, openDatabase opens that copy, and getJson queries
 * it; calling getJson before openDatabase fails on the null database field.
 */
package com.dorvatec.vratkatha;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The database ships in assets/ and is copied to the app's database path on first use. Its table
 * vrat_json holds JSON texts by name.
 */
public class DatabaseHelper {

    public static final String DB_NAME = "vratkatha.db";

    public Context context;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    /** Copies the bundled database into place unless it is there already. */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // An existing file is kept as it is, so a changed asset never replaces an earlier copy.
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            // read gives -1 at the end of the stream, and each pass writes only the bytes actually
            // read.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(
                context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** The JSON text stored under name, or null when there is none. */
    public String getJson(String name) {
        // The name is bound as a query argument rather than joined into the SQL text, and
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = database.rawQuery("SELECT json FROM vrat_json WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
