/*
 * Builds request URLs for the reference, offers and operations endpoints, and obtains and stores
 * the bearer token those requests need. getAccessToken posts client credentials to the token
 * endpoint. It keeps the returned token in static fields and in the SharedPreferences given to the
 * constructor, and reports first-launch success or failure to the callback. Each fetch or status
 * method picks a base URL through constuctURL, appends path segments and passes the result to
 * sendToVolley. sendToVolley either hands the airport URL back to the callback or starts a
 * VolleyRequest with the current static token. The first fetch in a process therefore has to
 * follow getAccessToken or retriveCredentials, or the static token is still null.
 */
package com.beldanix.lufthansa.lh.Network;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.beldanix.lufthansa.lh.ApplicationController;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkOperation {
    /**
     * These three values form the body of the client-credentials token request built in
     * getAccessToken's getParams.
     */
    private static final String GRANT_DETAILS = "client_credentials";
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /**
     * Base URLs extended by constuctURL; each ends in a slash, so a segment such as "airports" is
     * appended with no separator of its own.
     */
    private static final String FLIGHT_REFERENCES_URL = Constants.API_BASE_URL + "references/";
    private static final String FLIGHT_OFFERS_URL = Constants.API_BASE_URL + "offers/";
    private static final String FLIGHT_OPERATIONS_URL = Constants.API_BASE_URL + "operations/";
    /**
     * Selectors for constuctURL's switch; as case labels they only need to be distinct, and their
     * values carry no other meaning here.
     */
    private static final int NEED_FLIGHT_REFERENCE_URL = 108;
    private static final int NEED_FLIGHT_OFFERS_URL = 109;
    private static final int NEED_FLIGHT_OPERATION_URL = 7;

    private static final char FORWARD_SLASH = '/';
    private static final char QUESTION_MARK = '?';

    private static final int FLIGHT_STATUS_BY_NUMBER = 0;
    private static final int FLIGHT_STATUS_BY_ROUTE = 1;
    private static final int FLIGHT_DEPARTURE_STATUS = 2;
    private static final int FLIGHT_ARRIVAL_STATUS = 3;
    private static final int FLIGHT_SEAT_MAP = 4;
    private static final int LOUNGE = 5;

    /**
     * Token endpoint, built from the same base URL as the data endpoints.
     */
    private static final String lufthansa_url = Constants.API_BASE_URL + "oauth/token";
    /**
     * Static, so every instance and every VolleyRequest started from one uses the most recent
     * token; these change on a parsed token response and whenever retriveCredentials runs.
     */
    private static String access_token;
    private static String token_type;
    private static String expires_in;
    /**
     * Also static: each new instance replaces the preferences that saving and reloading use for
     * all instances.
     */
    private static SharedPreferences tokenPreference;

    Context context;

    private String serverResponse;
    private LufthansaDbHelper lufthansaDbHelper;

    /**
     * The preferences are where the token is saved and reloaded; the database helper is used only
     * to record a status row when the token request fails.
     */
    public NetworkOperation(Context context, SharedPreferences preferences) {
        this.context = context;
        this.tokenPreference = preferences;
        lufthansaDbHelper = LufthansaDbHelper.getInstance(context);
    }

    /**
     * Queues the POST and returns at once; the outcome arrives later in one of the listeners. When
     * isFirstLaunch is false the callback hears nothing either way, and the only effects are the
     * saved token or the status row.
     */
    public void getAccessToken(final AsyncResponseCallBack asyncResponseCallBack, final boolean isFirstLaunch) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, lufthansa_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("tracer access token response received");
                        JSONObject jsonResponse = null;
                        try {
                            // A missing field throws before saveAccessToken, so such a response is
                            // never written to preferences, though fields read before the failing
                            // one have already replaced the static values.
                            jsonResponse = new JSONObject(response);
                            access_token = jsonResponse.getString("access_token");
                            token_type = jsonResponse.getString("token_type");
                            expires_in = jsonResponse.getString("expires_in");
                            saveAccessToken();

                            System.out.println("token_type: " + token_type + "\n" +
                                    "expires_in: " + expires_in);

                            // Reloads the static fields from the copy just committed, so memory
                            // and storage agree.
                            retriveCredentials();

                            if (isFirstLaunch)
                                asyncResponseCallBack.firstTimeLaunchAccessTokenSuccess();

                        } catch (JSONException e) {
                            // Parse failures reach the callback only on first launch; otherwise
                            // the stack trace is the only trace of them.
                            if (isFirstLaunch)
                                asyncResponseCallBack.firstTimeLaunchAccessTokenFailed();
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Runs for any Volley error, first launch or not, before the callback is
                        // told.
                        lufthansaDbHelper.insertStatusTable(300, 0);
                        if (isFirstLaunch)
                            asyncResponseCallBack.firstTimeLaunchAccessTokenFailed();

                        if (error instanceof TimeoutError) {
                        }
                        error.printStackTrace();
                    }
                }
        ) {
            // Volley sends these as the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("client_id", CLIENT_ID);
                params.put("client_secret", CLIENT_SECRET);
                params.put("grant_type", GRANT_DETAILS);
                return params;
            }
        };

        // Sent on the application-wide queue that VolleyRequest also uses.
        ApplicationController.getInstance().addToRequestQueue(postRequest);

    }

    /**
     * Each field is committed synchronously in its own edit, so all three are stored once this
     * returns.
     */
    private void saveAccessToken() {
        tokenPreference.edit().putString("access_token", access_token).commit();
        tokenPreference.edit().putString("token_type", token_type).commit();
        tokenPreference.edit().putString("expires_in", expires_in).commit();

    }

    /**
     * Lets a caller reuse a stored token without a new request; a key never saved yields null,
     * which VolleyRequest then puts into its Authorization header as the text "null".
     */
    public void retriveCredentials() {
        access_token = tokenPreference.getString("access_token", null);
        token_type = tokenPreference.getString("token_type", null);
        expires_in = tokenPreference.getString("expires_in", null);
    }

    /**
     * Starts from the base URL chosen by whichURL and appends appendString directly; for example
     * the reference selector with "cities" gives the references base followed by "cities". A
     * selector matching no case returns null; every caller here passes one of the three constants.
     */
    @NonNull
    private StringBuffer constuctURL(int whichURL, String appendString) {
        StringBuffer stringBuffer = null;
        switch (whichURL) {
            case NEED_FLIGHT_OFFERS_URL:
                stringBuffer = new StringBuffer(FLIGHT_OFFERS_URL).append(appendString);
                break;
            case NEED_FLIGHT_REFERENCE_URL:
                stringBuffer = new StringBuffer(FLIGHT_REFERENCES_URL).append(appendString);
                break;
            case NEED_FLIGHT_OPERATION_URL:
                stringBuffer = new StringBuffer(FLIGHT_OPERATIONS_URL).append(appendString);
                break;
        }
        return stringBuffer;
    }

    /**
     * The airport request is not sent from here. The URL gets a fixed query, for example
     * ".../references/airports?lang=EN&limit=100&offset=0&LHoperated=true", and goes back to the
     * callback with the token so the caller issues it itself.
     */
    private void sendToVolley(String url, AsyncResponseCallBack asyncResponseCallBack, int whichRequest, String stringToShow) {
        switch (whichRequest) {
            case Constants.AIRPORT_REQUEST:
                String modifiedNewUrl = url + "?lang=EN&limit=100&offset=0&LHoperated=true";
                asyncResponseCallBack.sendToLhService(modifiedNewUrl, access_token, whichRequest);
                break;
            // The constructor stores url, callback, token and request id in VolleyRequest's static
            // fields and executeRequest reads them, so construction must come first; stringToShow
            // is handed back with the response.
            default:
                new VolleyRequest(url, asyncResponseCallBack, access_token, whichRequest, stringToShow);
                VolleyRequest.executeRequest(stringToShow);
                break;
        }
    }

    /**
     * Routing depends only on whichRequest: this URL takes the hand-back branch in sendToVolley
     * only when the caller passes Constants.AIRPORT_REQUEST.
     */
    public void fetchNetworkAirportCodes(AsyncResponseCallBack asyncResponseCallBack, int whichRequest) {
        String airports = "airports";
        StringBuffer buffer = constuctURL(NEED_FLIGHT_REFERENCE_URL, airports);
        String completeAirportsURL = buffer.toString();
        String stringToShow = null;
        sendToVolley(completeAirportsURL, asyncResponseCallBack, whichRequest, stringToShow);
    }

    /**
     * Same pattern with the "aircraft" segment; stringToShow is null, so the callback receives
     * null as its display string.
     */
    public void fetchAircraftCodes(AsyncResponseCallBack asyncResponseCallBack, int whichRequest) {
        String aircrafts = "aircraft";
        StringBuffer buffer = constuctURL(NEED_FLIGHT_REFERENCE_URL, aircrafts);
        String completeAircraftsURL = buffer.toString();
        String stringToShow = null;

        sendToVolley(completeAircraftsURL, asyncResponseCallBack, whichRequest, stringToShow);
    }

    /**
     * Same pattern with the "airlines" segment.
     */
    public void fetchAirlineCodes(AsyncResponseCallBack asyncResponseCallBack, int whichRequest) {
        String airlines = "airlines";
        StringBuffer buffer = constuctURL(NEED_FLIGHT_REFERENCE_URL, airlines);
        String completeAirlinesURL = buffer.toString();
        String stringToShow = null;

        sendToVolley(completeAirlinesURL, asyncResponseCallBack, whichRequest, stringToShow);
    }

    /**
     * Same pattern with the "countries" segment.
     */
    public void fetchCountries(AsyncResponseCallBack asyncResponseCallBack, int whichRequest) {
        String country = "countries";
        StringBuffer buffer = constuctURL(NEED_FLIGHT_REFERENCE_URL, country);
        String completeCountriesURL = buffer.toString();
        String stringToShow = null;

        sendToVolley(completeCountriesURL, asyncResponseCallBack, whichRequest, stringToShow);
    }

    /**
     * Same pattern with the "cities" segment.
     */
    public void fetchCities(AsyncResponseCallBack asyncResponseCallBack, int whichRequest) {
        String cities = "cities";
        StringBuffer citiesURLbuffer = constuctURL(NEED_FLIGHT_REFERENCE_URL, cities);
        String completeCitiesURL = citiesURLbuffer.toString();
        String stringToShow = null;

        sendToVolley(completeCitiesURL, asyncResponseCallBack, whichRequest, stringToShow);
    }

    /**
     * Gives operations base + "flightstatus/<flightNumber>/<date>". Arguments are appended
     * unencoded; for example "AB123" and date D give ".../flightstatus/AB123/D", and a null
     * argument appears as the text "null".
     */
    public void getFlightStausByNumber(String flightNumber, String date, AsyncResponseCallBack asyncResponseCallBack, int whichRequest) {
        String flightstatus = "flightstatus";
        String stringToShow = null;

        StringBuffer flightStatusByNumberURLbuffer = constuctURL(NEED_FLIGHT_OPERATION_URL, flightstatus);
        flightStatusByNumberURLbuffer.append(FORWARD_SLASH);
        String completeFlightFtatusByNumberURL = flightStatusByNumberURLbuffer.append(flightNumber).append(FORWARD_SLASH).append(date).toString();
        sendToVolley(completeFlightFtatusByNumberURL, asyncResponseCallBack, whichRequest, stringToShow);
    }

    /**
     * Gives operations base + "flightstatus/route/<dep>/<arr>/<date>", with the codes and date
     * appended as passed.
     */
    public void getFlightStatusByRoute(String depAirportCode, String arrAirportCode, String date, AsyncResponseCallBack callback, int whichRequest) {
        String flightstatus = "flightstatus";
        String route = "route";
        String stringToShow = null;

        StringBuffer flightStatusByRouteURLbuffer = constuctURL(NEED_FLIGHT_OPERATION_URL, flightstatus);
        flightStatusByRouteURLbuffer.append(FORWARD_SLASH).append(route);
        String completeFlightstatusbyrouteURL =
                flightStatusByRouteURLbuffer.append(FORWARD_SLASH).append(depAirportCode).append(FORWARD_SLASH)
                        .append(arrAirportCode).append(FORWARD_SLASH).append(date).toString();

        sendToVolley(completeFlightstatusbyrouteURL, callback, whichRequest, stringToShow);
    }

    /**
     * stringToShow carries the departure code back for display. The start and end values get
     * "T00:05" and "T23:59" appended, so callers pass bare dates: "ABC", S and E give
     * ".../flightstatus/departures/ABC/ST00:05/ET23:59".
     */
    public void getFlightStatusDeparture(String depAirportCode, String startDateTime, String endDateTime, AsyncResponseCallBack callback, int whichRequest) {
        String flightstatus = "flightstatus";
        String departures = "departures";
        String stringToShow = depAirportCode;

        StringBuffer flightStatusDeparture = constuctURL(NEED_FLIGHT_OPERATION_URL, flightstatus);
        flightStatusDeparture.append(FORWARD_SLASH).append(departures);
        String completeFlightStatusDepartureURL =
                flightStatusDeparture.append(FORWARD_SLASH).append(depAirportCode).append(FORWARD_SLASH).
                        append(startDateTime).append("T00:05").append(FORWARD_SLASH).
                        append(endDateTime).append("T23:59").toString();

        sendToVolley(completeFlightStatusDepartureURL, callback, whichRequest, stringToShow);
    }

    /**
     * Mirrors the departure request, but the window runs from "T00:03" to "T23:58" and the arrival
     * code is the display string.
     */
    public void getFlightStatusArrival(String arrAirportCode, String startDateTime, String endDateTime, AsyncResponseCallBack callback, int whichRequest) {
        String flightstatus = "flightstatus";
        String arrivals = "arrivals";
        String stringToShow = arrAirportCode;

        StringBuffer flightStatusArrival = constuctURL(NEED_FLIGHT_OPERATION_URL, flightstatus);
        String completeFlightStatusArrivalURL =
                flightStatusArrival.append(FORWARD_SLASH).append(arrivals).append(FORWARD_SLASH).append(arrAirportCode)
                        .append(FORWARD_SLASH).append(startDateTime).append("T00:03")
                        .append(FORWARD_SLASH).append(endDateTime).append("T23:58").toString();

        sendToVolley(completeFlightStatusArrivalURL, callback, whichRequest, stringToShow);
    }

    private void getFlightSeatMap(String flightNumber, String depAirportCode, String arrAirportCode, String depDate,
                                  String cabinClass, AsyncResponseCallBack callback, int whichRequest) {
        String seatMaps = "seatmaps";
        String stringToShow = null;
        StringBuffer seatMapURLbuffer = constuctURL(NEED_FLIGHT_OFFERS_URL, seatMaps);
        String completeFlightSeatmapURL = seatMapURLbuffer.append(FORWARD_SLASH).append(flightNumber)
                .append(FORWARD_SLASH).append(depAirportCode).append(FORWARD_SLASH).append(arrAirportCode)
                .append(FORWARD_SLASH).append(depDate).append(FORWARD_SLASH).append(cabinClass).toString();

        sendToVolley(completeFlightSeatmapURL, callback, whichRequest, stringToShow);
    }

    /**
     * The path is the offers base + "lounges/<depAirportCode>" plus a query; whichRequest does not
     * change the URL and only steers sendToVolley and the callback.
     */
    public void getLoungeDetails(String depAirportCode, String cabinClassOrHon, int whichLounge, AsyncResponseCallBack callback, int whichRequest) {
        String lounges = "lounges";
        String stringToShow = null;

        StringBuffer loungeDetails = constuctURL(NEED_FLIGHT_OFFERS_URL, lounges);
        String completLoungeURL = null;
        // CABIN queries by cabin class. Any other value sends the same argument as a tierCode
        // instead, for example ".../offers/lounges/<code>?tierCode=<value>&lang=EN".
        if (whichLounge == Constants.CABIN) {
            completLoungeURL = loungeDetails.append(FORWARD_SLASH).append(depAirportCode).append(QUESTION_MARK)
                    .append("cabinClass=").append(cabinClassOrHon).append("&lang=EN").toString();

            sendToVolley(completLoungeURL, callback, whichRequest, stringToShow);
        } else {
            completLoungeURL = loungeDetails.append(FORWARD_SLASH).append(depAirportCode).append(QUESTION_MARK)
                    .append("tierCode=").append(cabinClassOrHon).append("&lang=EN").toString();

            sendToVolley(completLoungeURL, callback, whichRequest, stringToShow);
        }
    }
}
