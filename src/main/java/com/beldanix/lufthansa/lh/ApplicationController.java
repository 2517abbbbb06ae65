package com.beldanix.lufthansa.lh;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.beldanix.lufthansa.lh.database.DatabaseManager;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;

/**
 * The app's Application: holds the one Volley queue that VolleyRequest and LhService add to, and
 * sets up DatabaseManager with the database helper before any screen or service uses it.
 */
public class ApplicationController extends Application {

    private static ApplicationController sInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance works from here on. Before onCreate runs it returns null.
        sInstance = this;
        // Runs once per process, before any activity or service starts, so DatabaseManager is
        // ready when first used.
        DatabaseManager.initializeInstance(LufthansaDbHelper.getInstance(this));
    }

    public static synchronized ApplicationController getInstance() {
        return sInstance;
    }

    public synchronized RequestQueue getRequestQueue() {
        // Created on first use and then kept. The method is synchronized, so two threads cannot
        // build two queues.
        if (mRequestQueue == null) {
            // The application context keeps the long-lived queue from holding on to an Activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
