/*
 * Names the status table, whose rows pair a name in tablename with an integer in currentstatus;
 * _ID comes from BaseColumns.
 */
package com.beldanix.lufthansa.lh.database;

import android.provider.BaseColumns;

public class StatusContract {

    public StatusContract() {

    }

    public static abstract class StatusEntry implements BaseColumns {
        public static final String TABLE_NAME = "status";
        public static final String COLUMN_NAME_TABLE = "tablename";
        public static final String COLUMN_NAME_STATUS = "currentstatus";
    }

}
