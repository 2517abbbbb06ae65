/*
 * Names the countries table and its columns. The helper creates them in code, zone, name order and
 * looks rows up by countrycode, with _ID from BaseColumns.
 */
package com.beldanix.lufthansa.lh.database;

import android.provider.BaseColumns;

public class CountriesContract {
    public CountriesContract() {}

    //Inner class that defines the table contents
    public static abstract class CountriesEntry implements BaseColumns {
        public static final String TABLE_NAME = "countries";
        public static final String COLUMN_NAME_COUNTRYCODE = "countrycode";
        public static final String COLUMN_NAME_COUNTRYNAME = "countryname";
        public static final String COLUMN_NAME_ZONECODE = "zonecode";
    }
}
