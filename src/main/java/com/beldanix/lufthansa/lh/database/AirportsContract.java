/*
 * Names the airports table and its seven data columns as constants that the helper uses to create,
 * fill and query it. BaseColumns supplies the _ID column used as the primary key.
 */
package com.beldanix.lufthansa.lh.database;

import android.provider.BaseColumns;

public class AirportsContract {
    public AirportsContract() {}

    //Inner class that defines the table contents
    public static abstract class AirportsEntry implements BaseColumns {
        public static final String TABLE_NAME = "airports";
        public static final String COLUMN_NAME_AIRPORT_CODE = "airportcode";
        /**
         * Latitude and longitude are created as REAL and filled from doubles; every other column
         * here is TEXT.
         */
        public static final String COLUMN_NAME_LAT = "latitude";
        public static final String COLUMN_NAME_LONG = "longitude";
        public static final String COLUMN_NAME_CITYCODE = "city";
        public static final String COLUMN_NAME_COUNTRY = "country";
        public static final String COLUMN_NAME_LOCATION_TYPE = "locationtype";
        public static final String COLUMN_NAME_NAME = "name";
    }
}
