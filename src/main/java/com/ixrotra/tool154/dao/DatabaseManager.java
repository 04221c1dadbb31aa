/*
 * Opens the SQLite file learning.db at version 1 and hands out its two DAOs, which share this
 * helper, so both tables live in one database. The first getInstance call builds the object and
 * later calls return the same one; onCreate makes both tables when the file is first created.
 */
package com.ixrotra.tool154.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database, holding the downloaded videos and majors.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static DatabaseManager instance;
    private final VideoDao videoDao;
    private final MajorDao majorDao;

    private DatabaseManager(Context context) {
        super(context, "learning.db", null, 1);
        videoDao = new VideoDao(this);
        majorDao = new MajorDao(this);
    }

    /**
     * synchronized so two threads calling at once cannot build two helpers.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // Storing the application context keeps the long-lived instance from holding whichever
            // activity first asked.
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE video (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, videoUrl TEXT,"
                + " type TEXT, see INTEGER, playing INTEGER, progress INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE major (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type TEXT,"
                + " careerDevelopment TEXT, specializedCharacteristic TEXT, trainingObjective TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

    public MajorDao getMajorDao() {
        return majorDao;
    }
}
