/*
 * Single activity that swaps each screen into one fragment container, turns the screens' requests
 * into calls on NetworkOperation, and shows the parsed answer as the next screen. Each request
 * carries an integer request number, and responseFromGson uses it to choose between the lounge
 * model and the flight-status model. On a fresh start a status row decides whether the reference
 * tables must be fetched. If so, it gets an access token, asks for airport codes and hands
 * follow-up URLs to LhService. The receiver turns that service's NOTIFICATION broadcast into a
 * toast. Code-to-name lookups read the local database through LufthansaDbHelper.
 */
package com.beldanix.lufthansa.lh;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.beldanix.lufthansa.lh.FlightStatusModel.Flight;
import com.beldanix.lufthansa.lh.FlightStatusModel.FlightStatusModel;
import com.beldanix.lufthansa.lh.Fragments.ArrivalRequestFragment;
import com.beldanix.lufthansa.lh.Fragments.DepartureRequestFragment;
import com.beldanix.lufthansa.lh.Fragments.FragmentFirstPage;
import com.beldanix.lufthansa.lh.Fragments.FragmentPages;
import com.beldanix.lufthansa.lh.Fragments.ListFragment;
import com.beldanix.lufthansa.lh.Fragments.LoungeDetailFragment;
import com.beldanix.lufthansa.lh.Fragments.LoungeListFragment;
import com.beldanix.lufthansa.lh.Fragments.LoungeRequestFragment;
import com.beldanix.lufthansa.lh.Fragments.NumberRequestFragment;
import com.beldanix.lufthansa.lh.GsonHelper.ArrayAdapterFactory;
import com.beldanix.lufthansa.lh.LoungeModel.Lounge;
import com.beldanix.lufthansa.lh.LoungeModel.LoungeModel;
import com.beldanix.lufthansa.lh.Network.AsyncResponseCallBack;
import com.beldanix.lufthansa.lh.Network.NetworkOperation;
import com.beldanix.lufthansa.lh.Network.onNetworkFetchNeeded;
import com.beldanix.lufthansa.lh.Services.LhService;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.database.AircraftContract.AircraftEntry;
import com.beldanix.lufthansa.lh.database.AirlinesContract.AirlinesEntry;
import com.beldanix.lufthansa.lh.database.AirportsContract.AirportsEntry;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;
import com.beldanix.lufthansa.lh.database.StatusContract.StatusEntry;
import com.beldanix.lufthansa.lh.database.getValuesFromdb;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * Launcher activity: hosts every screen's fragment, answers the callbacks they cast it to, runs the
 * API calls through NetworkOperation and starts the reference sync on the first launch.
 */
public class MainActivity extends AppCompatActivity implements FragmentFirstPage.onFrontPageClickListener,
        onNetworkFetchNeeded, AsyncResponseCallBack, getValuesFromdb,
        ListFragment.onAirlineSelectedListener, LoungeListFragment.onLoungeSelectedListener {

    /**
     * Item ids for the two options entries added in code; onOptionsItemSelected switches on them,
     * so they must stay distinct.
     */
    private static final int MENU_DEPARTURES = 1;
    private static final int MENU_ARRIVALS = 2;

    private LufthansaDbHelper lufthansaDbHelper;
    private NetworkOperation networkOperation;

    /**
     * Shows the toast only when the intent's DATABASE_UPDATED extra is true; a missing extra
     * counts as false.
     */
    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra(Constants.DATABASE_UPDATED, false)) {
                Toast.makeText(context, R.string.reference_data_ready, Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lufthansaDbHelper = LufthansaDbHelper.getInstance(this);
        networkOperation = new NetworkOperation(this, getSharedPreferences("credentials", MODE_PRIVATE));
        IntentFilter filter = new IntentFilter(LhService.NOTIFICATION);
        // From API 33 the receiver is registered as not exported, so it takes only broadcasts from
        // within the app; older releases lack the flag and use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncReceiver, filter);
        }
        // A null state means a fresh start, not a recreation. After recreation the fragment
        // manager already restores the shown screen, so adding the first page again would stack a
        // second fragment, and the sync check would rerun on every rotation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, FragmentFirstPage.getInstance()).commit();
            startSyncIfNeeded();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; a receiver left registered past onDestroy leaks
        // the activity.
        unregisterReceiver(syncReceiver);
        super.onDestroy();
    }

    /**
     * No status rows means a first launch; a finished sync only loads the stored token, and an
     * unfinished one (or an upgraded database) drops the cached tables and syncs again.
     */
    private void startSyncIfNeeded() {
        Cursor cursor = lufthansaDbHelper.readStatusTable("networkoperationover");
        // No row for "networkoperationover" marks a first launch; the status column is read only
        // when a row exists, and the cursor is closed before any branch runs.
        boolean firstLaunch = !cursor.moveToFirst();
        int done = firstLaunch ? 0 : cursor.getInt(cursor.getColumnIndexOrThrow(StatusEntry.COLUMN_NAME_STATUS));
        cursor.close();
        if (firstLaunch) {
            lufthansaDbHelper.initializeStatusTable();
        } else if (done == 1 && !Constants.databaseUpgraged) {
            Constants.networkDoneStatus = 1;
            networkOperation.retriveCredentials();
            return;
        } else {
            lufthansaDbHelper.dropAlltheTables();
            // Clearing the flag keeps a later launch from dropping the tables again once the
            // status reads 1.
            Constants.databaseUpgraged = false;
        }
        // Both the first-launch path and the dropped-tables path end in a token request flagged
        // true, unlike the request flagged false that AuthError sends.
        networkOperation.getAccessToken(this, true);
    }

    private void showFragment(Fragment fragment) {
        // Each screen replaces the container and goes on the back stack, so Back returns to the
        // screen before it.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_DEPARTURES, Menu.NONE, R.string.menu_departures);
        menu.add(Menu.NONE, MENU_ARRIVALS, Menu.NONE, R.string.menu_arrivals);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_DEPARTURES:
                showFragment(DepartureRequestFragment.getInstance());
                return true;
            case MENU_ARRIVALS:
                showFragment(ArrivalRequestFragment.getInstance());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Pops one screen while any are stacked; the first page is added without the back stack,
        // so only there does Back fall through to the default and leave the activity.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFrontPageFlightStatusClicked() {
        showFragment(NumberRequestFragment.getInstance());
    }

    @Override
    public void onFrontPageFlightSearchClicked() {
        Bundle args = new Bundle();
        args.putInt("page", FragmentPages.FLIGHT_STATUS_BY_ROUTE_PAGE);
        args.putString("who", "route");
        showFragment(FragmentPages.pureInstance(args));
    }

    @Override
    public void onFrontPageLoungeClicked() {
        showFragment(LoungeRequestFragment.getInstance());
    }

    @Override
    public void flightStatusByNumberCallBack(String flightnumber, String date, int whichURLandDetails) {
        // This activity is passed as the callback, and the screen's request number is forwarded
        // unchanged.
        networkOperation.getFlightStausByNumber(flightnumber, date, this, whichURLandDetails);
    }

    @Override
    public void flightStatusByRouteCallBack(String depAirport, String arrAirport, String depDate) {
        // Any request number other than LOUNGE_DETAILS, this one included, is parsed as a
        // FlightStatusModel in responseFromGson.
        networkOperation.getFlightStatusByRoute(depAirport, arrAirport, depDate, this,
                Constants.FLIGHT_STATUS_REQUEST_ROUTE);
    }

    @Override
    public void flightStatusByDepartureCallBack(String depAirport, String startDate, String endDate, int whichFlightStatus) {
        networkOperation.getFlightStatusDeparture(depAirport, startDate, endDate, this, whichFlightStatus);
    }

    @Override
    public void flightStatusByArrivalCallBack(String arrAirport, String startDate, String endDate, int whichFlightStatus) {
        networkOperation.getFlightStatusArrival(arrAirport, startDate, endDate, this, whichFlightStatus);
    }

    @Override
    public void loungeCallback(String depAirportCode, String cabinClassOrHon, int whichLounge) {
        // LOUNGE_DETAILS is the one number responseFromGson checks for to parse a LoungeModel
        // instead of a flight status.
        networkOperation.getLoungeDetails(depAirportCode, cabinClassOrHon, whichLounge, this,
                Constants.LOUNGE_DETAILS);
    }

    @Override
    public void processFinish(Object response, int url_number) {
    }

    @Override
    public void responseFromGson(String response, int responseNumber, String stringToShow) {
        // Gson is built with ArrayAdapterFactory so that list fields the API sends as a lone
        // object still parse into one-element lists.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory()).create();
        try {
            if (responseNumber == Constants.LOUNGE_DETAILS) {
                showFragment(LoungeListFragment.getInstance(gson.fromJson(response, LoungeModel.class)));
            } else {
                showFragment(ListFragment.getInstance(gson.fromJson(response, FlightStatusModel.class),
                        stringToShow));
            }
        } catch (JsonParseException e) {
            // JsonParseException also covers malformed JSON, so a bad reply shows the
            // search-failed toast with the parser's message instead of opening a screen.
            someError(responseNumber, e.getMessage());
        }
    }

    @Override
    public void AuthError(int whichRequest, String urlString) {
        networkOperation.getAccessToken(this, false);
    }

    @Override
    public void serverError503() {
        Toast.makeText(this, R.string.server_unavailable, Toast.LENGTH_LONG).show();
    }

    @Override
    public void firstTimeLaunchAccessTokenSuccess() {
        // A token obtained on first launch continues the sync by fetching airport codes under
        // AIRPORT_REQUEST.
        networkOperation.fetchNetworkAirportCodes(this, Constants.AIRPORT_REQUEST);
    }

    @Override
    public void firstTimeLaunchAccessTokenFailed() {
        Toast.makeText(this, R.string.sync_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void sendToLhService(String url_to_send_second_time, String access_token, int responseNumber) {
        // The URL, token and request number travel as intent extras under the Constants keys, and
        // the service is started, not bound.
        Intent intent = new Intent(this, LhService.class);
        intent.putExtra(Constants.URL, url_to_send_second_time);
        intent.putExtra(Constants.ACCESS_TOKEN, access_token);
        intent.putExtra(Constants.WHICH_REQUEST, responseNumber);
        startService(intent);
    }

    @Override
    public void someError(int whichRequest, String msg) {
        Toast.makeText(this, getString(R.string.search_failed, msg), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAirlineItemSelected(int position, Flight flight) {
        showFragment(FragmentPages.getInstanceforFlightStatusModel(FragmentPages.FLIGHT_STATUS_RESULT_PAGE, flight));
    }

    @Override
    public void onLoungeItemSelected(int position, Lounge lounge) {
        showFragment(LoungeDetailFragment.getInstance(lounge));
    }

    @Override
    public void getEquipmentName(TextView tv, String equipCodeToSearch) {
        // Each of the three lookups hands its cursor to showName, which reads at most the first
        // row and closes it.
        showName(tv, lufthansaDbHelper.getAircraftName(equipCodeToSearch),
                AircraftEntry.COLUMN_NAME_AIRCRAFTNAME, equipCodeToSearch);
    }

    @Override
    public void getAirportName(TextView tv, String airportCodeToSearch) {
        showName(tv, lufthansaDbHelper.getAirportName(airportCodeToSearch),
                AirportsEntry.COLUMN_NAME_NAME, airportCodeToSearch);
    }

    @Override
    public void getAirlineName(TextView tv, String airlineCodeToSearch) {
        showName(tv, lufthansaDbHelper.getAirlineName(airlineCodeToSearch),
                AirlinesEntry.COLUMN_NAME_AIRLINENAME, airlineCodeToSearch);
    }

    /**
     * Shows the first row's name, or the code itself when no row has it.
     */
    private void showName(TextView tv, Cursor cursor, String column, String code) {
        // Example: for code "XYZ" with no matching row the view shows "XYZ"; with a row it shows
        // that row's value in the given column.
        tv.setText(cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(column)) : code);
        cursor.close();
    }
}
