/*
 * Sends authenticated GET requests and reports each outcome to an AsyncResponseCallBack. A
 * constructor stores URL, callback, token and request id in static fields, and the static
 * executeRequest builds a Volley request from them. Construction must therefore come first, and
 * the listeners read the id and callback when the response arrives. A construction made in between
 * changes which id and callback a pending response is reported with. Success goes to
 * responseFromGson. Failures go to AuthError, someError and serverError503, and timeouts are
 * resent up to five times.
 */
package com.beldanix.lufthansa.lh.Network;

import android.database.sqlite.SQLiteOpenHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.beldanix.lufthansa.lh.ApplicationController;

import java.util.HashMap;
import java.util.Map;

public class VolleyRequest {

    /**
     * Public and static, so whichever constructor ran last decides where every pending response is
     * delivered.
     */
    public static AsyncResponseCallBack asyncResponseCallBack;

    private static final String FLIGHT_OPERATIONS_URL = "https://api.lufthansa.com/v1/operations/";
    private static final String FLIGHT_OFFERS_URL = "https://api.lufthansa.com/v1/offers/";
    private static final char FORWARD_SLASH = '/';
    private static final char QUESTION_MARK = '?';
    private static String access_token;
    private static int which_request;
    HashMap<String, String> postParams;
    public static String requestUrl;
    private SQLiteOpenHelper mSqLiteOpenHelper;
    private String stringToShow;
    /**
     * Shared timeout counter across all requests; reset to zero on any success and when retries
     * run out.
     */
    private static int retry = 0;

    public VolleyRequest(String newUrl, AsyncResponseCallBack callBack,
                         String access_token, int url_number, String stringToShow) {
        this.requestUrl = newUrl;
        this.asyncResponseCallBack = callBack;
        this.access_token = access_token;
        this.which_request = url_number;
        this.stringToShow = stringToShow;
    }

    /**
     * Leaves the static callback as the last one stored, so responses from a request built this
     * way go to that earlier callback.
     */
    public VolleyRequest(String newUrl, String access_token, int whichRequest) {
        this.requestUrl = newUrl;
        this.access_token = access_token;
        this.which_request = whichRequest;
    }

    public VolleyRequest(String newUrl, AsyncResponseCallBack callBack,
                         String access_token, int url_number, SQLiteOpenHelper sqLiteOpenHelper) {
        this.requestUrl = newUrl;
        this.asyncResponseCallBack = callBack;
        this.access_token = access_token;
        this.which_request = url_number;
        this.mSqLiteOpenHelper = sqLiteOpenHelper;
    }

    /**
     * stringToShow is captured by the listeners and returned unchanged with a success; the URL is
     * read from the static field when the request is built.
     */
    public static void executeRequest(final String stringToShow) {
        System.out.println("tracer: VolleyRequest requestUrl = " + requestUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("tracer response from volleyrequest " + response);
                        // A success clears the shared timeout count, so the next timeout starts a
                        // fresh series of retries.
                        retry = 0;
                        asyncResponseCallBack.responseFromGson(response, which_request, stringToShow);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        volleyError.printStackTrace();
                        System.out.println("tracer: printing error response: " + volleyError.getMessage());
                        // parseNetworkError keeps the typed error as the cause. AuthError runs once
                        // whichever check matches, and the someError branch below still runs, so an
                        // auth failure reaches both AuthError and someError.
                        if (volleyError instanceof AuthFailureError || volleyError.getCause() instanceof AuthFailureError
                                || volleyError.toString().contains("Not Authorized")) {
                            asyncResponseCallBack.AuthError(which_request, requestUrl);
                        }
                        if (volleyError instanceof TimeoutError) {

                            // retry timed-out requests up to five times before reporting
                            if (retry < 5) {
                                // The resend rebuilds the request from the static fields as they
                                // are now. The counter rises after it is queued: five timeouts in
                                // a row bring retry to 5, and the sixth reports instead.
                                executeRequest(stringToShow);
                                retry++;
                            } else {
                                retry = 0;
                                asyncResponseCallBack.someError(which_request, volleyError.getMessage());
                            }
                        } else {
                            asyncResponseCallBack.someError(which_request, volleyError.getMessage());
                        }

                        // parseNetworkError keeps the error that carries the response as its cause.
                        NetworkResponse networkResponse = volleyError.getCause() instanceof VolleyError
                                ? ((VolleyError) volleyError.getCause()).networkResponse : volleyError.networkResponse;
                        System.out.println("tracer: networkResponse is: " + networkResponse);
                        // Only a 503 gets an extra callback, and it arrives after someError has
                        // already run for the same failure.
                        if (networkResponse != null && networkResponse.data != null) {
                            System.out.println("tracer: response.statusCode: "+networkResponse.statusCode);
                            switch (networkResponse.statusCode) {
                                case 503:
                                    asyncResponseCallBack.serverError503();
                                    break;
                            }
                        }
                    }
                }
        )

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + access_token);
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    volleyError = new VolleyError(new String(volleyError.networkResponse.data), volleyError);
                }
                return volleyError;
            }
        };

        // Uses the application-wide queue, as the token request does.
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }
}
