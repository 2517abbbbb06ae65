/*
 * Owns the SQLite file holding reference data (airports, aircraft, airlines, countries) and a
 * status table of named integer flags. One shared instance comes from getInstance.
 * SQLiteOpenHelper calls onCreate for a new file and onUpgrade or onDowngrade on a version change;
 * both version paths drop and rebuild the airport, aircraft and airline tables. The other methods
 * get the database from DatabaseManager.openDatabase. The update*db methods insert one row and
 * then call closeDatabase, while the get* lookups and readStatusTable return an open Cursor for
 * the caller to close. readMatchedAirportNames instead copies up to five matches into a list.
 * Status rows must be created by initializeStatusTable before insertStatusTable can change them.
 */
package com.beldanix.lufthansa.lh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.Utils.MatchedAirportName;
import com.beldanix.lufthansa.lh.database.AircraftContract.AircraftEntry;
import com.beldanix.lufthansa.lh.database.AirlinesContract.AirlinesEntry;
import com.beldanix.lufthansa.lh.database.AirportsContract.AirportsEntry;
import com.beldanix.lufthansa.lh.database.CountriesContract.CountriesEntry;
import com.beldanix.lufthansa.lh.database.StatusContract.StatusEntry;

import java.util.ArrayList;
import java.util.List;

public class LufthansaDbHelper extends SQLiteOpenHelper {

    /**
     * Lazily created by getInstance and kept in a static field, so every caller going through
     * getInstance shares one helper.
     */
    private static LufthansaDbHelper sInstance;

    /**
     * Synchronized so two threads calling at once cannot both see null and build two helpers;
     * after the first call the context argument is ignored and the stored instance is returned.
     */
    public static synchronized LufthansaDbHelper getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new LufthansaDbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 2;
    /**
     * SQLiteOpenHelper stores DATABASE_VERSION in this file and compares it on open, calling
     * onUpgrade when the stored number is lower (for example 1 against 2) and onDowngrade when it
     * is higher.
     */
    public static final String DATABASE_NAME = "lufthansa.db";

    /**
     * Each type fragment starts with a space so it can be appended straight after a column name,
     * e.g. "latitude" + REAL_TYPE gives "latitude REAL".
     */
    private static final String TEXT_TYPE = " TEXT";
    private static final String REAL_TYPE = " REAL";
    private static final String INT_TYPE = " INTEGER";
    private static final String COMMA_SEP = ",";
    /**
     * tablename identifies a flag and currentstatus holds its integer value. IF NOT EXISTS matters
     * because dropAlltheTables reruns onCreate without dropping this table; a plain CREATE would
     * fail there.
     */
    private static final String SQL_CREATE_STATUS_ENTRIES = "CREATE TABLE IF NOT EXISTS " + StatusEntry.TABLE_NAME + " (" +
            StatusEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
            StatusEntry.COLUMN_NAME_TABLE + TEXT_TYPE + COMMA_SEP +
            StatusEntry.COLUMN_NAME_STATUS + INT_TYPE +
            " )";

    /**
     * An INTEGER PRIMARY KEY _id aliases SQLite's rowid, so inserts get ids normally one above the
     * current largest; readMatchedAirportNames sorts on that to list the most recently inserted
     * names first.
     */
    private static final String SQL_CREATE_AIRPORT_ENTRIES = "CREATE TABLE IF NOT EXISTS " + AirportsEntry.TABLE_NAME + " (" +
            AirportsEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
            AirportsEntry.COLUMN_NAME_AIRPORT_CODE + TEXT_TYPE + COMMA_SEP +
            AirportsEntry.COLUMN_NAME_LAT + REAL_TYPE + COMMA_SEP +
            AirportsEntry.COLUMN_NAME_LONG + REAL_TYPE + COMMA_SEP +
            AirportsEntry.COLUMN_NAME_CITYCODE + TEXT_TYPE + COMMA_SEP +
            AirportsEntry.COLUMN_NAME_COUNTRY + TEXT_TYPE + COMMA_SEP +
            AirportsEntry.COLUMN_NAME_LOCATION_TYPE + TEXT_TYPE + COMMA_SEP +
            AirportsEntry.COLUMN_NAME_NAME + TEXT_TYPE +
            " )";

    private static final String SQL_CREATE_AIRCRAFT_ENTRIES = "CREATE TABLE IF NOT EXISTS " + AircraftEntry.TABLE_NAME + " (" +
            AircraftEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
            AircraftEntry.COLUMN_NAME_AIRCRAFTCODE + TEXT_TYPE + COMMA_SEP +
            AircraftEntry.COLUMN_NAME_AIRCRAFTNAME + TEXT_TYPE + COMMA_SEP +
            AircraftEntry.COLUMN_NAME_AIRCRAFTEQUIPCODE + TEXT_TYPE +
            " )";

    private static final String SQL_CREATE_AIRLINE_ENTRIES = "CREATE TABLE IF NOT EXISTS " + AirlinesEntry.TABLE_NAME + " (" +
            AirlinesEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
            AirlinesEntry.COLUMN_NAME_AIRLINECODE + TEXT_TYPE + COMMA_SEP +
            AirlinesEntry.COLUMN_NAME_AIRLINENAME + TEXT_TYPE + COMMA_SEP +
            AirlinesEntry.COLUMN_NAME_AIRLINESHORTNAME + TEXT_TYPE +
            " )";

    /**
     * Columns are declared as code, zone, name, unlike the contract's order; the inserts and
     * queries here name columns explicitly, so the order does not change their results.
     */
    private static final String SQL_CREATE_COUNTRIES_ENTRIES = "CREATE TABLE IF NOT EXISTS " + CountriesEntry.TABLE_NAME + " (" +
            CountriesEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
            CountriesEntry.COLUMN_NAME_COUNTRYCODE + TEXT_TYPE + COMMA_SEP +
            CountriesEntry.COLUMN_NAME_ZONECODE + TEXT_TYPE + COMMA_SEP +
            CountriesEntry.COLUMN_NAME_COUNTRYNAME + TEXT_TYPE +
            " )";

    /**
     * IF EXISTS keeps each drop from failing when the table was never created.
     */
    private static final String SQL_DELETE_AIRPORT_TABLE =
            "DROP TABLE IF EXISTS " + AirportsEntry.TABLE_NAME;

    private static final String SQL_DELETE_AIRLINES_TABLE =
            "DROP TABLE IF EXISTS " + AirlinesEntry.TABLE_NAME;

    private static final String SQL_DELETE_AIRCRAFT_TABLE =
            "DROP TABLE IF EXISTS " + AircraftEntry.TABLE_NAME;

    private static final String SQL_DELETE_STATUS_TABLE =
            "DROP TABLE IF EXISTS " + StatusEntry.TABLE_NAME;

    // A constructor that calls the super() constructor on SQLiteOpenHelper.
    public LufthansaDbHelper(Context context) {
        // A null factory gives default cursors. The file is opened lazily, so onCreate or
        // onUpgrade runs on the first getWritableDatabase or getReadableDatabase call, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the file does not exist yet. It creates all five tables but inserts no status
     * rows, so initializeStatusTable must follow before status values can be updated or read.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_STATUS_ENTRIES);
        db.execSQL(SQL_CREATE_AIRPORT_ENTRIES);
        db.execSQL(SQL_CREATE_AIRCRAFT_ENTRIES);
        db.execSQL(SQL_CREATE_AIRLINE_ENTRIES);
        db.execSQL(SQL_CREATE_COUNTRIES_ENTRIES);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This database is only a cache for online data, so its upgrade policy is to simply to discard the data and start over
        System.out.println("jordan: lufthansa table is getting upgraged: oldversion is: " + oldVersion + "newVersion is: " + newVersion);

        // Reset the network operation over status in db
        String currentlyUpdating = "networkoperationover";
        // Only the networkoperationover row is reset to 0; the other status rows keep their
        // values.
        ContentValues values = new ContentValues();
        values.put(StatusEntry.COLUMN_NAME_STATUS, 0);
        if (currentlyUpdating != null) {
            // Matches rows by name; if initializeStatusTable never ran, no row matches and nothing
            // changes.
            db.update(StatusEntry.TABLE_NAME, values, StatusEntry.COLUMN_NAME_TABLE + "= ?", new String[] {currentlyUpdating});
        }
        // Only airports, aircraft and airlines are rebuilt; the countries and status tables, with
        // their rows, survive a version change.
        db.execSQL(SQL_DELETE_AIRPORT_TABLE);
        db.execSQL(SQL_DELETE_AIRCRAFT_TABLE);
        db.execSQL(SQL_DELETE_AIRLINES_TABLE);
        db.execSQL(SQL_CREATE_AIRPORT_ENTRIES);
        db.execSQL(SQL_CREATE_AIRCRAFT_ENTRIES);
        db.execSQL(SQL_CREATE_AIRLINE_ENTRIES);
        // The static Constants.networkDoneStatus mirrors the status row reset, and
        // Constants.databaseUpgraged is set to true; both are process-wide state outside this
        // database.
        Constants.networkDoneStatus = 0;
        Constants.databaseUpgraged = true;
    }
    /**
     * SQLiteOpenHelper's default onDowngrade throws, so opening a file stored with a higher
     * version would fail. Delegating applies the same reset instead, e.g. a stored version 3
     * opened with version 2.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Works on the database from DatabaseManager rather than a callback argument. Drops the four
     * reference tables and reruns onCreate. The status table is not dropped, and onCreate's IF NOT
     * EXISTS leaves it in place, so status values persist.
     */
    public void dropAlltheTables () {
        System.out.println("jordan: lufthansadbhelper, dropping all the tables");
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        db.execSQL(SQL_DELETE_AIRPORT_TABLE);
        db.execSQL(SQL_DELETE_AIRCRAFT_TABLE);
        db.execSQL(SQL_DELETE_AIRLINES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CountriesEntry.TABLE_NAME);
        onCreate(db);

    }

    /**
     * Inserts six rows (airports, aircraft, airlines, networkoperationover, currentlyupdating,
     * somethingwentwrong), each with status 0. tablename has no unique constraint, so a second
     * call adds a second row per name; insertStatusTable then updates both and readStatusTable
     * returns both.
     */
    public void initializeStatusTable() {

        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        ContentValues values = new ContentValues();
        values.put(StatusEntry.COLUMN_NAME_TABLE, "airports");
        values.put(StatusEntry.COLUMN_NAME_STATUS, 0);
        db.insert(StatusEntry.TABLE_NAME, null, values);
        values.clear();
        values.put(StatusEntry.COLUMN_NAME_TABLE, "aircraft");
        values.put(StatusEntry.COLUMN_NAME_STATUS, 0);
        db.insert(StatusEntry.TABLE_NAME, null, values);
        values.clear();
        values.put(StatusEntry.COLUMN_NAME_TABLE, "airlines");
        values.put(StatusEntry.COLUMN_NAME_STATUS, 0);
        db.insert(StatusEntry.TABLE_NAME, null, values);
        values.clear();
        values.put(StatusEntry.COLUMN_NAME_TABLE, "networkoperationover");
        values.put(StatusEntry.COLUMN_NAME_STATUS, 0);
        db.insert(StatusEntry.TABLE_NAME, null, values);
        values.clear();
        values.put(StatusEntry.COLUMN_NAME_TABLE, "currentlyupdating");
        values.put(StatusEntry.COLUMN_NAME_STATUS, 0);
        db.insert(StatusEntry.TABLE_NAME, null, values);
        values.clear();
        values.put(StatusEntry.COLUMN_NAME_TABLE, "somethingwentwrong");
        values.put(StatusEntry.COLUMN_NAME_STATUS, 0);
        db.insert(StatusEntry.TABLE_NAME, null, values);
        values.clear();
    }

    /**
     * Maps a numeric code to a status row name; for example, AIRPORT_REQUEST becomes "airports". An unknown
     * code leaves the name null and nothing is written.
     */
    public void insertStatusTable(int whichTable, int status) {
        String currentlyUpdating = null;

        // Example: insertStatusTable(300, 1) picks "currentlyupdating" and sets that row's
        // currentstatus to 1. The codes 200, 300 and 400 are literals here, while the three table
        // codes come from Constants.
        switch (whichTable) {
            case Constants.AIRPORT_REQUEST:
                currentlyUpdating = "airports";
                break;
            case Constants.AIRCRAFT_REQUEST:
                currentlyUpdating = "aircraft";
                break;
            case Constants.AIRLINES_REQUEST:
                currentlyUpdating = "airlines";
                break;
            case 200:
                currentlyUpdating = "networkoperationover";
                break;
            case 300:
                currentlyUpdating = "currentlyupdating";
                break;
            case 400:
                currentlyUpdating = "somethingwentwrong";
                break;
        }

        // The database is opened even when no name matched. The method only updates existing rows
        // and never inserts, so a name missing from the table changes nothing.
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        ContentValues values = new ContentValues();
        values.put(StatusEntry.COLUMN_NAME_STATUS, status);
        if (currentlyUpdating != null) {
            db.update(StatusEntry.TABLE_NAME, values, StatusEntry.COLUMN_NAME_TABLE + "= ?", new String[] {currentlyUpdating});
        }

    }
    /**
     * Returns a cursor over rows whose tablename equals from, with _id, currentstatus and
     * tablename. An unknown name yields an empty cursor, not null; the caller must check
     * moveToFirst before reading and close the cursor.
     */
    public Cursor readStatusTable(String from) {
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        String[] projection = {
                StatusEntry._ID,
                StatusEntry.COLUMN_NAME_STATUS,
                StatusEntry.COLUMN_NAME_TABLE
        };

        Cursor c = db.query(
                StatusEntry.TABLE_NAME,     // The table to query
                projection,                  // The columns to return
                StatusEntry.COLUMN_NAME_TABLE + "=?",// The columns for the WHERE clause
                new String[] {from},
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null                    // The sort order
        );
        // Don't close db part
        return c;
    }

    /**
     * Each call inserts a new row and replaces nothing, so loading the same aircraft twice stores
     * it twice and later lookups return both rows. closeDatabase after the insert pairs with the
     * openDatabase above.
     */
    public void updateAircraftdb(String aircraftCode, String aircraftName, String aircraftEquipCode) {
        System.out.println("jordan: Aircraftdb is getting updated");
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        ContentValues values = new ContentValues();
        values.put(AircraftEntry.COLUMN_NAME_AIRCRAFTCODE, aircraftCode);
        values.put(AircraftEntry.COLUMN_NAME_AIRCRAFTNAME, aircraftName);
        values.put(AircraftEntry.COLUMN_NAME_AIRCRAFTEQUIPCODE, aircraftEquipCode);
        db.insert(AircraftEntry.TABLE_NAME, null, values);
        manager.closeDatabase();
    }
    /**
     * The argument is compared with the aircraftcode column, not aircraftequipcode. = on TEXT uses
     * SQLite's default binary collation, so the match is case-sensitive.
     */
    public Cursor getAircraftName(String inputEquipCode) {

        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        String[] projection = {
                AircraftEntry._ID,
                AircraftEntry.COLUMN_NAME_AIRCRAFTNAME,
                AircraftEntry.COLUMN_NAME_AIRCRAFTCODE
        };

        Cursor c = db.query(
                AircraftEntry.TABLE_NAME,     // The table to query
                projection,                  // The columns to return
                AircraftEntry.COLUMN_NAME_AIRCRAFTCODE + "=?",// The columns for the WHERE clause
                new String[] {inputEquipCode},
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null                    // The sort order
        );

        // No closeDatabase here because the returned cursor still reads from the database; the
        // caller closes the cursor.
        return c;
    }

    /**
     * Reverse lookup by an exact, case-sensitive match on the full airport name; a partial name
     * returns an empty cursor, while readMatchedAirportNames does substring search.
     */
    public Cursor getAirportCodeFromName(String location) {
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        // Projection is what columns to return to the query. It is the result that we are looking for after the query is done.
        String[] projection = {
                AirportsEntry._ID,
                AirportsEntry.COLUMN_NAME_AIRPORT_CODE
        };

        Cursor c = db.query(
                AirportsEntry.TABLE_NAME,     // The table to query
                projection,                  // The columns to return
                AirportsEntry.COLUMN_NAME_NAME + "=?",// The columns for the WHERE clause
                new String[] {location},
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null                    // The sort order
        );

        return c;
    }

    /**
     * Latitude and longitude are stored as REAL and the other fields as TEXT; a null String is
     * stored as SQL NULL.
     */
    public void updateAirportdb(String airportCode, double latitude, double longitude, String city, String country, String locationType, String name) {

        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();


        ContentValues values = new ContentValues();
        values.put(AirportsEntry.COLUMN_NAME_AIRPORT_CODE, airportCode);
        values.put(AirportsEntry.COLUMN_NAME_LAT, latitude);
        values.put(AirportsEntry.COLUMN_NAME_LONG, longitude);
        values.put(AirportsEntry.COLUMN_NAME_CITYCODE, city);
        values.put(AirportsEntry.COLUMN_NAME_COUNTRY, country);
        values.put(AirportsEntry.COLUMN_NAME_LOCATION_TYPE, locationType);
        values.put(AirportsEntry.COLUMN_NAME_NAME, name);
        // Inserting Row
        db.insert(AirportsEntry.TABLE_NAME, null, values);
        manager.closeDatabase();

    }
    /**
     * Looks up by airportcode and projects only _id and name; an airport inserted more than once
     * comes back as several rows.
     */
    public Cursor getAirportName(String inputAirportCode) {
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        String[] projection = {
                AirportsEntry._ID,
                AirportsEntry.COLUMN_NAME_NAME
        };

        Cursor c = db.query(
                AirportsEntry.TABLE_NAME,     // The table to query
                projection,                  // The columns to return
                AirportsEntry.COLUMN_NAME_AIRPORT_CODE + "=?",// The columns for the WHERE clause
                new String[] {inputAirportCode},
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null                    // The sort order
        );

        return c;
    }
    /**
     * Inserts one airline row per call; getAirlineName later finds it by airlinecode.
     */
    public void updateAirlinesdb (String airlineCode, String airlineName, String airlineShortName) {

        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        ContentValues values = new ContentValues();
        values.put(AirlinesEntry.COLUMN_NAME_AIRLINECODE, airlineCode);
        values.put(AirlinesEntry.COLUMN_NAME_AIRLINENAME, airlineName);
        values.put(AirlinesEntry.COLUMN_NAME_AIRLINESHORTNAME, airlineShortName);
        db.insert(AirlinesEntry.TABLE_NAME, null, values);
        manager.closeDatabase();

    }

    public Cursor getAirlineName(String inputAirlineCode) {
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        // Projection is what columns to return to the query. It is the result that we are looking for after the query is done.
        String[] projection = {
                AirlinesEntry._ID,
                AirlinesEntry.COLUMN_NAME_AIRLINENAME,
                AirlinesEntry.COLUMN_NAME_AIRLINECODE
        };

        Cursor c = db.query(
                AirlinesEntry.TABLE_NAME,     // The table to query
                projection,                  // The columns to return
                AirlinesEntry.COLUMN_NAME_AIRLINECODE + "=?",// The columns for the WHERE clause
                new String[] {inputAirlineCode},
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null                    // The sort order
        );

        return c;
    }
    /**
     * Parameters run code, zone, name, matching the CREATE statement's order; passing them in the
     * contract's order (code, name, zone) would swap zone and name.
     */
    public void updateCountriesdb (String countryCode, String zoneCode, String countryName) {
        System.out.println("jordan: countriesdb is getting updated");
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        ContentValues values = new ContentValues();
        values.put(CountriesEntry.COLUMN_NAME_COUNTRYCODE, countryCode);
        values.put(CountriesEntry.COLUMN_NAME_ZONECODE, zoneCode);
        values.put(CountriesEntry.COLUMN_NAME_COUNTRYNAME, countryName);
        db.insert(CountriesEntry.TABLE_NAME, null, values);
        manager.closeDatabase();

    }

    /**
     * Returns countrycode and countryname for rows matching the code; zonecode is stored but not
     * in this projection.
     */
    public Cursor getCountriesdb (String inputCountryCode) {

        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();
        // Projection is what columns to return to the query. It is the result that we are looking for after the query is done.
        String[] projection = {
                CountriesEntry._ID,
                CountriesEntry.COLUMN_NAME_COUNTRYCODE,
                CountriesEntry.COLUMN_NAME_COUNTRYNAME
        };

        Cursor c = db.query(
                CountriesEntry.TABLE_NAME,     // The table to query
                projection,                  // The columns to return
                CountriesEntry.COLUMN_NAME_COUNTRYCODE + "=?",// The columns for the WHERE clause
                new String[] {inputCountryCode},
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null                    // The sort order
        );

        return c;

    }
    /**
     * Substring search on airport names returning at most five rows, highest _id (newest insert)
     * first. Unlike the lookups above, it reads the cursor itself, closes it and returns a list,
     * which is empty when nothing matches.
     */
    public List<MatchedAirportName> readMatchedAirportNames(String searchTerm) {

        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase db = manager.openDatabase();

        List<MatchedAirportName> matchedAirportNameList = new ArrayList<>();

        String sqlQuery = "";
        sqlQuery += "SELECT * FROM " + AirportsEntry.TABLE_NAME;
        sqlQuery += " WHERE " + AirportsEntry.COLUMN_NAME_NAME + " LIKE ?";
        sqlQuery += " ORDER BY _id DESC";
        // LIMIT 0,5 means offset 0 and at most 5 rows.
        sqlQuery += " LIMIT 0,5";

        // The term is wrapped in % and bound as an argument. For example "burg" becomes "%burg%"
        // and matches any name containing it; LIKE ignores ASCII case by default. An empty term
        // gives "%%" and matches every non-null name, and a null term concatenates to "%null%". A
        // % or _ inside the term acts as a wildcard.
        Cursor cursor = db.rawQuery(sqlQuery, new String[] {"%" + searchTerm + "%"});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // SELECT * returns every column, so the name column is located by getColumnIndex
                // rather than by a fixed position.
                String matches = cursor.getString(cursor.getColumnIndex(AirportsEntry.COLUMN_NAME_NAME));
                MatchedAirportName matchedAirportName = new MatchedAirportName(matches);
                // Adding matched airport name to list
                matchedAirportNameList.add(matchedAirportName);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return matchedAirportNameList;


    }




}
