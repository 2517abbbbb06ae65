/*
 * Names the aircraft table and its columns as constants. The helper looks rows up by aircraftcode
 * and writes aircraftequipcode without querying it. BaseColumns supplies _ID.
 */
package com.beldanix.lufthansa.lh.database;

import android.provider.BaseColumns;

public class AircraftContract {
    public AircraftContract() {}

    //Inner class that defines the table contents
    public static abstract class AircraftEntry implements BaseColumns {
        public static final String TABLE_NAME = "aircraft";
        public static final String COLUMN_NAME_AIRCRAFTCODE = "aircraftcode";
        public static final String COLUMN_NAME_AIRCRAFTNAME = "aircraftname";
        public static final String COLUMN_NAME_AIRCRAFTEQUIPCODE = "aircraftequipcode";
    }
}
