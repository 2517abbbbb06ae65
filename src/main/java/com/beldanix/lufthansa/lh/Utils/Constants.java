/*
 * Holds the intent extra keys, numeric request kinds and airline codes that the service and its
 * callers agree on, plus mutable static fields the service writes during a load. Request kinds are
 * switched on in LhService, so their values must stay distinct.
 */
package com.beldanix.lufthansa.lh.Utils;

public class Constants
{

    /**
     * Base URL of the airline's API; the system property lh.api.url points the app at another
     * server, such as the stand-in that tests and the start command run on this machine.
     */
    public final static String API_BASE_URL = System.getProperty("lh.api.url", "https://api.lufthansa.com/v1/");
    public final static String DATABASE_UPDATED = "database_updated";
    public final static String WHICH_REQUEST = "which_request";
    public final static String URL = "url";
    public final static String ACCESS_TOKEN = "access_token";
    public final static String RESPONSE = "response";
    public final static String ERROR = "error";
    /**
     * These kinds travel as the WHICH_REQUEST extra and select the case in processResults; only 31
     * to 33 are handled there.
     */
    public final static int AIRPORT_REQUEST=31;
    public final static int AIRCRAFT_REQUEST=32;
    public final static int AIRLINES_REQUEST=33;
    public final static int COUNTRY_REQUEST=34;
    public final static int CITY_REQUEST=35;
    public final static int FLIGHT_STATUS_REQUEST=36;
    public final static int FLIGHT_STATUS_REQUEST_DEPARTURE=38;
    public final static int FLIGHT_STATUS_REQUEST_ARRIVAL=39;

    public final static int FLIGHT_STATUS_REQUEST_ROUTE = 37;
    public final static int LOUNGE_DETAILS = 40;
    public static boolean allDatabasesUpdated;
    /**
     * Starts at LH's value; the four airline codes use 23 to 26.
     */
    public static int selectedAirline=23;
    public final static int LH=23;
    public final static int LX=24;
    public final static int OS=25;
    public final static int GW=26;
    /**
     * Set by LhService from the "currentstatus" column after the airline load finishes; stays 0
     * until then.
     */
    public static int networkDoneStatus=0;
    public static int currentlyUpdating=0;
    public final static int CABIN=51;
    public final static int TIER=52;

    /**
     * Set to 1 by LhService after a request times out twice; the shown code never sets it back to
     * 0.
     */
    public static int somethingwentwrong = 0;
    public static boolean databaseUpgraged = false;
    /**
     * Not final, and starts at the same value 41 as HOME_SCREEN.
     */
    public static int PAUSED_FRAGMENT = 41;
    public final static int HOME_SCREEN = 41;


}
