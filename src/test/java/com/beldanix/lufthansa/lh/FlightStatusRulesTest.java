/*
 * Checks the rules the flight status screens rest on. Airport suggestions come only from synced
 * airports, and a picked name becomes its code in the request. Back from a result goes to the
 * list, then to the route screen. A picked airport stays valid after going back. Flights missing
 * fields show blanks in row and page. A date picker open during recreation is not restored. Each
 * test drives MainActivity through the AppTestBase helpers and reads its result from views, toasts
 * or the API's request log.
 */
package com.beldanix.lufthansa.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldanix.lufthansa.lh.Fragments.FragmentPages;
import com.beldanix.lufthansa.lh.Fragments.ListFragment;
import com.beldanix.lufthansa.lh.Fragments.NumberRequestFragment;
import com.beldanix.lufthansa.lh.Utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the flight status jobs rest on: airport suggestions, going back, partial flights, pickers. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusRulesTest extends AppTestBase {

    @Test
    public void suggestionsComeFromTheSyncedAirportsAndAPickedNameResolvesToItsCode() {
        // launch() without the sync, so the airports table is still empty when suggestions are
        // first tried.
        MainActivity activity = launch().get();
        click(activity, R.id.front_page_flight_search_layout);
        await(activity, FragmentPages.class);
        AutoCompleteTextView from = view(activity, R.id.flight_status_route_dep_airport);
        from.setText("Frankfurt");
        // Before the sync, the adapter holds one entry, a single space, rather than being empty.
        assertEquals(1, from.getAdapter().getCount());
        assertEquals(" ", from.getAdapter().getItem(0));

        // Running the started sync fills the airports table, so typed text now filters stored
        // names.
        runStartedSync();
        from.setText("internat");
        // Five synced airport names contain "internat".
        assertEquals(5, from.getAdapter().getCount());
        // The apostrophe in o'hare must not break the lookup, and the picked name must resolve to
        // ORD.
        pickAirport(activity, R.id.flight_status_route_dep_airport, "o'hare", "Chicago O'Hare International");
        pickAirport(activity, R.id.flight_status_route_arr_airport, "kennedy", "New York John F. Kennedy International");
        click(activity, R.id.flight_number_search_button);
        // No flight is expected between ORD and JFK, so the search fails. String.valueOf turns a
        // null toast text, shown before any toast, into "null" instead of throwing.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Search failed"));
        // The request path proves both picked names were turned into their codes.
        assertTrue(API.requests().stream().anyMatch(r -> r.contains("/flightstatus/route/ORD/JFK/")));
    }

    @Test
    public void backFromAResultShowsTheListThenTheRouteScreen() {
        MainActivity activity = launchSynced();
        click(activity, R.id.front_page_flight_search_layout);
        await(activity, FragmentPages.class);
        pickAirport(activity, R.id.flight_status_route_dep_airport, "Frankfurt", "Frankfurt International");
        pickAirport(activity, R.id.flight_status_route_arr_airport, "Munich", "Munich International");
        click(activity, R.id.flight_number_search_button);
        await(activity, ListFragment.class);
        // Tapping a row opens a FragmentPages for the result. Only its flight_code_text view tells
        // it apart from the route screen, which is also a FragmentPages.
        tapRow(view(activity, R.id.listofairlines), 0);
        await(activity, FragmentPages.class);
        assertNotNull(view(activity, R.id.flight_code_text));

        // The first Back must return to the list, not to the route screen.
        activity.onBackPressed();
        await(activity, ListFragment.class);
        assertNotNull(view(activity, R.id.listofairlines));
        activity.onBackPressed();
        await(activity, FragmentPages.class);
        assertNotNull(view(activity, R.id.flight_status_route_dep_airport));
        // The route screen is a FragmentPages too, so the missing flight code is what proves the
        // result page is gone.
        assertNull(view(activity, R.id.flight_code_text));
    }

    @Test
    public void aPickedAirportStillCountsBackOnItsRequestScreen() {
        MainActivity activity = launchSynced();
        // Each pair holds a screen's airport field and its search button. The two screens use
        // different button ids.
        int[][] fieldAndSearch = {{R.id.departure_request_autocomplete, R.id.search_flight_number_departure_fab},
                {R.id.arrival_request_autocomplete, R.id.search_flight_number_fab}};
        String[] screens = {"Departures", "Arrivals"};
        for (int i = 0; i < 2; i++) {
            // A path part such as /departures/FRA/, used to count this screen's requests.
            String asked = "/" + screens[i].toLowerCase() + "/FRA/";
            // Counted before searching, so only this turn's two searches are compared.
            long before = API.requests().stream().filter(r -> r.contains(asked)).count();
            menu(activity, screens[i]);
            pickAirport(activity, fieldAndSearch[i][0], "Frankfurt", "Frankfurt International");
            click(activity, fieldAndSearch[i][1]);
            await(activity, ListFragment.class);
            // Back rebuilds the request screen. Waiting for the field means its view exists again.
            activity.onBackPressed();
            int field = fieldAndSearch[i][0];
            idleUntil(() -> view(activity, field) != null);
            // The picked name survives the rebuild of the screen.
            assertEquals("Frankfurt International", this.<TextView>view(activity, field).getText().toString());
            click(activity, fieldAndSearch[i][1]);
            await(activity, ListFragment.class);
            // Searching again without re-picking must still send FRA, giving exactly two requests
            // for this path.
            assertEquals(before + 2, API.requests().stream().filter(r -> r.contains(asked)).count());
        }
    }

    /** A flight the API sends without some parts shows them empty, in its row and on its page. */
    @Test
    public void aFlightMissingPartsShowsThemEmpty() {
        MainActivity activity = launchSynced();
        // The response is handed straight to the activity as a flight status reply. It holds three
        // flights: a full one, one with only status NA, and an empty object.
        activity.responseFromGson("{\"FlightStatusResource\":{\"Flights\":{\"Flight\":[{\"Departure\":{"
                + "\"AirportCode\":\"FRA\",\"ScheduledTimeLocal\":{\"DateTime\":\"2099-06-14T07:00\"},"
                + "\"TimeStatus\":{\"Code\":\"OT\",\"Definition\":\"Flight On Time\"}},\"Arrival\":{"
                + "\"AirportCode\":\"MUC\",\"ScheduledTimeLocal\":{\"DateTime\":\"2099-06-14T07:55\"},"
                + "\"TimeStatus\":{\"Code\":\"DL\",\"Definition\":\"Flight Delayed\"}},"
                + "\"MarketingCarrier\":{\"AirlineID\":\"LH\",\"FlightNumber\":100},"
                + "\"FlightStatus\":{\"Code\":\"DP\",\"Definition\":\"Flight Departed\"}},"
                + "{\"FlightStatus\":{\"Code\":\"NA\",\"Definition\":\"No status\"}},{}]}}}",
                Constants.FLIGHT_STATUS_REQUEST, null);
        await(activity, ListFragment.class);
        RecyclerView list = view(activity, R.id.listofairlines);
        // Row 0's holder is rebound to later positions, as recycling does, so leftover values from
        // row 0 would show.
        RecyclerView.ViewHolder recycled = list.getChildViewHolder(row(list, 0));
        assertEquals("LH100", text(recycled.itemView, R.id.list_item_airline_number));
        ImageView logo = recycled.itemView.findViewById(R.id.airline_logo_left);
        for (int position = 1; position <= 2; position++) {
            // The logo is set before each bind, so a null drawable afterwards proves the bind
            // cleared it.
            logo.setImageResource(R.drawable.lufthansa_blue);
            list.getAdapter().onBindViewHolder(recycled, position);
            for (int id : new int[]{R.id.list_item_airline_number, R.id.list_item_dep_airportcode, R.id.list_item_arr_airportcode,
                    R.id.list_item_dep_date, R.id.list_item_arr_date, R.id.list_item_dep_status, R.id.list_item_arr_status}) {
                assertEquals("", text(recycled.itemView, id));
            }
            assertNull(logo.getDrawable());
        }
        // Only the last bind, of the empty object, is checked for a blank flight status, because
        // position 1 does carry a status.
        assertEquals("", text(recycled.itemView, R.id.list_item_flight_status));

        tapRow(list, 0);
        await(activity, FragmentPages.class);
        // The full flight still opens with its number on the page.
        assertEquals("LH100", text(activity.getWindow().getDecorView(), R.id.flight_code_text));
        activity.onBackPressed();
        await(activity, ListFragment.class);
        tapRow(view(activity, R.id.listofairlines), 1);
        await(activity, FragmentPages.class);
        // Row 1 sends only status code NA, defined as No status, and its page shows Scheduled.
        assertEquals("Scheduled", text(activity.getWindow().getDecorView(), R.id.actual_flight_status));
    }

    /** A date picker open when the activity is recreated closes; the screen's picker opens again. */
    @Test
    public void recreatingTheActivityWithAnOpenDatePickerKeepsTheScreen() {
        // launch() without the sync is enough, since no airport is picked.
        ActivityController<MainActivity> controller = launch();
        click(controller.get(), R.id.front_page_flight_status_layout);
        click(controller.get(), R.id.date_textView);
        assertNotNull(ShadowDialog.getLatestDialog());

        // recreate() destroys and rebuilds the activity as a configuration change does; get()
        // returns the new instance.
        MainActivity activity = controller.recreate().get();
        await(activity, NumberRequestFragment.class);
        // No fragment tagged datePicker comes back with the rebuilt activity.
        assertNull(activity.getFragmentManager().findFragmentByTag("datePicker"));
        click(activity, R.id.date_textView);
        // The rebuilt screen's date field still opens a picker that shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
