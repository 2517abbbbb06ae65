/*
 * Names the airlines table and its code, full name and short name columns. The helper looks rows
 * up by airlinecode, and BaseColumns supplies the _ID primary key.
 */
package com.beldanix.lufthansa.lh.database;

import android.provider.BaseColumns;

public class AirlinesContract {
    public AirlinesContract() {}

    //Inner class that defines the table contents
    public static abstract class AirlinesEntry implements BaseColumns {
        public static final String TABLE_NAME = "airlines";
        public static final String COLUMN_NAME_AIRLINECODE = "airlinecode";
        public static final String COLUMN_NAME_AIRLINENAME = "airlinename";
        public static final String COLUMN_NAME_AIRLINESHORTNAME = "airlineshortname";
    }
}
