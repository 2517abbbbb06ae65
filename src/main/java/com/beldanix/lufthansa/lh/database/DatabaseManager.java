package com.beldanix.lufthansa.lh.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shares one database among the UI and the service's threads. Each openDatabase counts one user;
 * the database is closed only when closeDatabase brings the count back to zero.
 */
public class DatabaseManager {

    private static DatabaseManager sInstance;
    /**
     * Set only by the first initializeInstance call; a later call with another helper changes
     * nothing.
     */
    private static SQLiteOpenHelper sDatabaseHelper;
    private int mOpenCounter;
    private SQLiteDatabase mDatabase;

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (sInstance == null) {
            sInstance = new DatabaseManager();
            sDatabaseHelper = helper;
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) first.");
        }
        return sInstance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        mOpenCounter++;
        // Only the first user opens the connection; later users share it.
        if (mOpenCounter == 1) {
            mDatabase = sDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        mOpenCounter--;
        // The last user to close closes the connection, and the next openDatabase opens a new one.
        if (mOpenCounter == 0) {
            mDatabase.close();
        }
    }
}
