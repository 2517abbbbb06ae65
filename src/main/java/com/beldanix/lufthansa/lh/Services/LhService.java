/*
 * Loads three kinds of reference data into the local database in a fixed chain: airports from a
 * bundled JSON asset, then aircraft, then airlines fetched over HTTP with a bearer token through
 * the shared Volley queue. onHandleIntent takes the URL, token and request kind from the intent
 * and calls executeRequest. On success, processResults parses the payload with Gson, writes rows
 * and a status entry on a new thread, and that thread starts the next request. An error writes
 * status rows and ends the chain. After airlines, the service broadcasts NOTIFICATION and copies
 * the "networkoperationover" status into Constants.networkDoneStatus.
 */
package com.beldanix.lufthansa.lh.Services;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteException;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.beldanix.lufthansa.lh.AircraftModel.AircraftModel;
import com.beldanix.lufthansa.lh.AircraftModel.AircraftSummary;
import com.beldanix.lufthansa.lh.AirlineModel.Airline;
import com.beldanix.lufthansa.lh.AirlineModel.AirlineModel;
import com.beldanix.lufthansa.lh.AirportModel.Airport;
import com.beldanix.lufthansa.lh.AirportModel.AirportModel;
import com.beldanix.lufthansa.lh.AirportModel.Name;
import com.beldanix.lufthansa.lh.AirportModelGeneric.AirportModelGeneric;
import com.beldanix.lufthansa.lh.ApplicationController;
import com.beldanix.lufthansa.lh.GsonHelper.ArrayAdapterFactory;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LhService extends IntentService
{

    private static final String airportUrl = Constants.API_BASE_URL + "references/airport";
    private static final String aircraftUrl = Constants.API_BASE_URL + "references/aircraft";
    private static final String airlineUrl = Constants.API_BASE_URL + "references/airlines";
    public static final String NOTIFICATION = "com.beldanix.lufthansa.lh.Services";
    /**
     * Static, so one counter is shared by every request and service instance; it allows at most
     * one re-send after a timeout and is reset to 0 on any success or after giving up.
     */
    private static int retry=0;
    private static String requestUrl;
    /**
     * Set in onHandleIntent and used by every later step of the chain, including the threads
     * started from processResults.
     */
    LufthansaDbHelper lufthansaDbHelper;
    /**
     * Read by getHeaders when each request is built, so the aircraft and airline requests queued
     * later reuse the token from the intent that started the chain.
     */
    String accessToken;
    int whichRequest;


    public LhService()
    {
        // Name given to the IntentService worker thread.
        super("lhService");
    }

    public LhService(String name)
    {
        super(name);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        lufthansaDbHelper = LufthansaDbHelper.getInstance(this);
        requestUrl = intent.getStringExtra(Constants.URL);
        accessToken = intent.getStringExtra(Constants.ACCESS_TOKEN);
        // A missing extra gives 0, which matches no case in processResults, so the response is
        // fetched but nothing is written.
        whichRequest = intent.getIntExtra(Constants.WHICH_REQUEST,0);
        executeRequest(requestUrl,whichRequest);

    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; returns
     * null if opening or reading throws IOException.
     */
    public String loadJSONFromAsset() {
            String json = null;
        try {
            InputStream is = getAssets().open("c");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
            return json;
    }

    /**
     * For the airport kind the url argument is ignored and processResults runs at once on the
     * calling thread; every other kind queues an authenticated GET whose callbacks feed
     * processResults.
     */
    public void executeRequest(final String url, final int whichRequest)
    {
        // Airport data comes from the bundled asset, not from the network
        if(whichRequest == Constants.AIRPORT_REQUEST)
         {
            processResults(" ", whichRequest, false);
        }
        else
            {
            System.out.println("devlog: VolleyRequest requestUrl = "+url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            // Clears the counter so the next request in the chain gets its own
                            // retry.
                            retry = 0;
                            System.out.println("devlog response from volleyrequest "+response);
                                processResults(response, whichRequest, false);
                        }
            }, new Response.ErrorListener()
                    {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String error = "error";
                    volleyError.printStackTrace();
                    if (volleyError instanceof AuthFailureError) {


                    }
                    // Worked case: retry is 0, a timeout re-queues the same url and kind and sets
                    // retry to 1; a second timeout resets it to 0, sets the global flag and falls
                    // through to the error path.
                    if (volleyError instanceof TimeoutError) {

                        if (retry < 1) {
                            executeRequest(url, whichRequest);
                            // executeRequest only queues the request, so incrementing after it
                            // still happens before any response can arrive.
                            retry++;
                            return;
                        } else {
                            retry = 0;
                            Constants.somethingwentwrong = 1;
                        }

                    }
                    // Runs on every error except a timeout whose retry was just queued; the retry
                    // writes its own result.
                    processResults(error, whichRequest, true);
                }
            }) {

                // Volley calls this while sending, adding the bearer token and asking for a JSON
                // reply.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Bearer " + accessToken);
                    headers.put("Accept", "application/json");

                    return headers;
                }
            };


            ApplicationController.getInstance().addToRequestQueue(stringRequest);
        }

    }

    private Gson getGsonInstance()
    {
        // A new Gson is built on each call, with ArrayAdapterFactory registered for every parse.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new ArrayAdapterFactory()).create();
    }
    /**
     * Dispatches on the request kind; each success branch parses on the current thread, then moves
     * database writes and the next request onto a new thread, so each step's status row is written
     * before the following request is queued.
     */
    private void processResults(String response,int whichRequest,boolean isError)
    {
        switch(whichRequest)
        {
            case Constants.AIRPORT_REQUEST:

                // The failed kind is marked 0, and keys 300 and 400 are set to 0 and 1; no further
                // request is made, so the chain ends here.
                if(isError == true)
                {
                    lufthansaDbHelper.insertStatusTable(Constants.AIRPORT_REQUEST,0);
                    lufthansaDbHelper.insertStatusTable(300,0);
                    lufthansaDbHelper.insertStatusTable(400,1);
                }
                else {

                    // The asset's JSON is parsed instead of the response argument, which is only a
                    // placeholder for this kind.
                    final AirportModel airportModel = getGsonInstance().fromJson(loadJSONFromAsset(),AirportModel.class);
                    Thread airportThread = new Thread()
                    {
                        @Override
                        public void run()
                        {
                            updateAirportDatabase(airportModel);
                            lufthansaDbHelper.insertStatusTable(Constants.AIRPORT_REQUEST, 1);
                            executeRequest(aircraftUrl, Constants.AIRCRAFT_REQUEST);
                        }

                    };
                    airportThread.start();

                }
                break;
            case Constants.AIRCRAFT_REQUEST:
                if(isError == true)
                {
                    lufthansaDbHelper.insertStatusTable(Constants.AIRCRAFT_REQUEST,0);
                    lufthansaDbHelper.insertStatusTable(300,0);
                    lufthansaDbHelper.insertStatusTable(400,1);


                }
                else {
                    // Parses the HTTP body; the error path never reaches here because isError
                    // routes it above.
                    final AircraftModel aircraftModel = getGsonInstance().fromJson(response,AircraftModel.class);
                    Thread aircraftThread = new Thread()
                    {
                        @Override
                        public void run()
                        {
                            updateAircraftDatabase(aircraftModel);
                            lufthansaDbHelper.insertStatusTable(Constants.AIRCRAFT_REQUEST, 1);
                            executeRequest(airlineUrl, Constants.AIRLINES_REQUEST);
                        }

                    };
                    aircraftThread.start();

                }
                break;
            case Constants.AIRLINES_REQUEST:
                if(isError == true)
                {
                    lufthansaDbHelper.insertStatusTable(Constants.AIRLINES_REQUEST,0);
                    lufthansaDbHelper.insertStatusTable(300,0);
                    lufthansaDbHelper.insertStatusTable(400,1);

                }
                else {
                    final AirlineModel airlineModel = getGsonInstance().fromJson(response,AirlineModel.class);
                    Thread airlinesThread = new Thread()
                    {
                        @Override
                        public void run()
                        {
                            updateAirlinesDatabase(airlineModel);
                            lufthansaDbHelper.insertStatusTable(Constants.AIRLINES_REQUEST, 1);
                            // Sent once airline rows and their status are written, carrying the
                            // airline kind as the finished database.
                            broadCastDatabaseUpdated(whichRequest);
                            // Marks keys 200 as 1 and 300 as 0 after the full chain succeeds.
                            lufthansaDbHelper.insertStatusTable(200,1);
                            lufthansaDbHelper.insertStatusTable(300,0);
                            Cursor cursor = null;
                            try {
                                // moveToFirst is not checked; on an empty result getInt throws
                                // CursorIndexOutOfBoundsException, which is caught below and
                                // leaves networkDoneStatus at its previous value.
                                cursor = lufthansaDbHelper.readStatusTable("networkoperationover");
                                cursor.moveToFirst();
                            }catch(SQLiteException sq)
                            {
                                sq.printStackTrace();
                                System.out.println("devlog: got sqliteexception while reading whether network operation is done or not");
                            }

                            try
                            {
                                if (cursor != null) {
                                    Constants.networkDoneStatus = cursor.getInt(cursor.getColumnIndexOrThrow("currentstatus"));
                                }
                                System.out.println("tracelog Constants.networkDoneStatus in service is : "+ Constants.networkDoneStatus);
                            }catch (CursorIndexOutOfBoundsException e)
                            {
                                e.printStackTrace();
                            } finally {
                                // Closes the cursor whether the read succeeded, threw, or the
                                // query failed earlier and left it null.
                                if (cursor != null) cursor.close();
                            }
                        }

                    };
                    airlinesThread.start();

                }
                break;
        }
    }
    /**
     * Tells receivers that the given kind's table has been written.
     */
    private void broadCastDatabaseUpdated(int whichDatabase)
    {
        Intent intent = new Intent(LhService.NOTIFICATION);
        intent.putExtra(Constants.DATABASE_UPDATED,true);
        intent.putExtra(Constants.WHICH_REQUEST,whichDatabase);
        sendBroadcast(intent);
    }

    /**
     * Sends the raw response and error flag with DATABASE_UPDATED false, letting receivers tell it
     * apart from the broadcast above.
     */
    private void publishResult(int whichRequest,String response,boolean isError)
    {

            Intent intent = new Intent(LhService.NOTIFICATION);
            intent.putExtra(Constants.DATABASE_UPDATED,false);
            intent.putExtra(Constants.WHICH_REQUEST,whichRequest);
            intent.putExtra(Constants.RESPONSE,response);
            intent.putExtra(Constants.ERROR,isError);
            sendBroadcast(intent);

    }


    private void updateAircraftDatabase(AircraftModel aircraftModel)
    {
         // For each summary, the code, the single name's text and the equipment code are passed to
         // updateAircraftdb in that order.
         List<AircraftSummary> aircraftsummaryList = aircraftModel.getAircraftResource().getAircraftSummaries().getAircraftSummary();
        for(AircraftSummary aircraftSummary:aircraftsummaryList)
        {
            String aircraftCode = aircraftSummary.getAircraftCode();
            String aircraftEquipmentCode = aircraftSummary.getAirlineEquipCode();
            String aircraftName = aircraftSummary.getNames().getName().get$();
            lufthansaDbHelper.updateAircraftdb(aircraftCode, aircraftName, aircraftEquipmentCode);
        }
    }

    private void updateAirportGenericDatabase(AirportModelGeneric[] airportModelGeneric)
    {
        for(AirportModelGeneric airport: airportModelGeneric)
        {
            String airportCode = airport.getCode();
            String airportName = airport.getName();
            String airportCity = airport.getCity();
            String airportCountry = airport.getCountry();
            airport.getLat();
            airport.getLon();
            StringBuffer buffer = new StringBuffer();
            // Builds the stored name as "[code]name,city,country", for example "[ABC]Some
            // Airport,Some City,XY".
            buffer = buffer.append("[").append(airportCode).append("]").append(airportName).append(",").append(airportCity).append(",").append(airportCountry);
            airportName = buffer.toString();
            String locationType = airport.getType();
            String cityCode = "CC";
            // Coordinates are written as 0.0 and the city code as the fixed "CC" for every
            // airport.
            lufthansaDbHelper.updateAirportdb(airportCode,0.0,0.0,airportCountry,cityCode,locationType,airportName);
        }

    }


    private void updateAirportDatabase(AirportModel airportModel)
    {
        System.out.println("devlog airportDatabase is getting updated");
        List<Airport> airportList = airportModel.getAirportResource().getAirports().getAirport();
        for(Airport airport:airportList) {
            // Declared for each airport, so one with no "en" name is stored with "".
            String airportName="";
            String airportCode = airport.getAirportCode();
            // Coordinates are written as 0.0 for every airport loaded from this model.
            Double latitude = 0.0;
            Double longitude = 0.0;
            String cityCode = airport.getCityCode();
            String countryCode = airport.getCountryCode();
            String locationType = airport.getLocationType();
            List<Name> nameList = airport.getNames().getName();
            // If several names have language "en", the last one in the list is kept.
            for (Name name : nameList) {
                if (name.getLanguageCode().equals("en")) {
                    airportName = name.get$();
                }
            }

            lufthansaDbHelper.updateAirportdb(airportCode, latitude, longitude, cityCode, countryCode, locationType, airportName);

        }
    }

    private void updateAirlinesDatabase(AirlineModel airlineModel)
    {
        List<Airline> airlineList = airlineModel.getAirlineResource().getAirlines().getAirline();
        for(Airline airline:airlineList)
        {
            String airlineCode = airline.getAirlineID();
            // Every airline gets a single space as its short name; the long name comes from its
            // one name entry.
            String airlineShortName = " ";
            String airlineName = airline.getNames().getName().get$();
            lufthansaDbHelper.updateAirlinesdb(airlineCode,airlineName,airlineShortName);
        }
    }


}
