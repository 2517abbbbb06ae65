/*
 * Runs the four flight status searches from their request screens: by flight number, by route,
 * departures and arrivals. Each test checks the exact request the search sent, what the list
 * shows, and the detail page of its first row. pickDate, listThenFirstResult and assertShows carry
 * the steps all four share. Dates are picked with months counted from 0, so the expected request
 * paths hold the month one higher, for example 2024, 5, 14 becomes 2024-06-14.
 */
package com.beldanix.lufthansa.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.beldanix.lufthansa.lh.Fragments.FragmentPages;
import com.beldanix.lufthansa.lh.Fragments.ListFragment;
import com.beldanix.lufthansa.lh.Fragments.NumberRequestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The four flight status jobs, run as a user runs them, from the request screen to the result page. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusJobsTest extends AppTestBase {

    @Test
    public void byNumber() {
        MainActivity activity = launchSynced();
        click(activity, R.id.front_page_flight_status_layout);
        await(activity, NumberRequestFragment.class);
        // Spinner position 1 gives the airline prefix. Together with 1071 it makes the request ask
        // for LX1071.
        select(activity, R.id.spinner, 1);
        this.<TextView>view(activity, R.id.enter_flight_number_edittext).setText("1071");
        // Month 5 is June, because DatePickerDialog counts months from 0.
        pickDate(activity, R.id.date_textView, 2024, 5, 14);
        click(activity, R.id.search_flight_number_fab);
        listThenFirstResult(activity, "LX1071/2024-06-14");
        // The date lies in the past, so the flight reports Flight Landed and its departure Flight
        // On Time. Airports, gates and aircraft come from that flight's data.
        assertShows(activity, R.id.flight_code_text, "LX1071", R.id.airport_code_dep, "FRA",
                R.id.airport_code_arr, "ZRH", R.id.airport_code_dep_definition, "Frankfurt International",
                R.id.airport_code_arr_definition, "Zurich Airport", R.id.dep_date, "2024-06-14",
                R.id.dep_time, "08:25", R.id.arr_time, "09:25", R.id.dep_terminal_value, "1",
                R.id.dep_gate_value, "B20", R.id.arr_gate_value, "A52", R.id.aircraft_type, "Airbus A320neo",
                R.id.actual_flight_status, "Flight Landed", R.id.dep_status, "Flight On Time");
    }

    @Test
    public void byRoute() {
        MainActivity activity = launchSynced();
        click(activity, R.id.front_page_flight_search_layout);
        await(activity, FragmentPages.class);
        pickAirport(activity, R.id.flight_status_route_dep_airport, "berlin", "Berlin Brandenburg");
        pickAirport(activity, R.id.flight_status_route_arr_airport, "sseldorf", "Dusseldorf International");
        // 2099, 2, 5 is 5 March 2099, so the path ends in 2099-03-05. A date that far ahead keeps
        // the flight unflown, which the page shows as Scheduled.
        pickDate(activity, R.id.flight_status_route_date, 2099, 2, 5);
        click(activity, R.id.flight_number_search_button);
        listThenFirstResult(activity, "route/BER/DUS/2099-03-05");
        // LH9790 is the number shown. The page also shows the operating flight 4U7251 and its
        // airline name.
        assertShows(activity, R.id.flight_code_text, "LH9790", R.id.airport_code_dep_definition,
                "Berlin Brandenburg", R.id.airport_code_arr_definition, "Dusseldorf International",
                R.id.dep_time, "17:20", R.id.arr_time, "18:30", R.id.arr_terminal_value, "C",
                R.id.actual_flight_status, "Scheduled", R.id.operatedby_career_code, "4U7251",
                R.id.operatedby_career_name, "Germanwings");
    }

    @Test
    public void departures() {
        MainActivity activity = launchSynced();
        menu(activity, "Departures");
        pickAirport(activity, R.id.departure_request_autocomplete, "Frankfurt", "Frankfurt International");
        // The start and end dates give a window of 2099-06-14 to 2099-06-15. The times of day in
        // the request path are added by the app, not by this test.
        pickDate(activity, R.id.dep_start_date, 2099, 5, 14);
        pickDate(activity, R.id.dep_end_date, 2099, 5, 15);
        click(activity, R.id.search_flight_number_departure_fab);
        // Sixteen flights leave Frankfurt in the window, and the first row opened is LH100 to MUC.
        listThenFirstResult(activity, "departures/FRA/2099-06-14T00:05/2099-06-15T23:59",
                R.id.top_long_textview, "Frankfurt International", R.id.no_of_flights, "16 Flights found");
        assertShows(activity, R.id.flight_code_text, "LH100", R.id.airport_code_arr, "MUC");
    }

    @Test
    public void arrivals() {
        MainActivity activity = launchSynced();
        menu(activity, "Arrivals");
        pickAirport(activity, R.id.arrival_request_autocomplete, "Frankfurt", "Frankfurt International");
        pickDate(activity, R.id.arr_start_date, 2099, 5, 14);
        pickDate(activity, R.id.arr_end_date, 2099, 5, 15);
        click(activity, R.id.search_flight_number_fab);
        // Arrivals uses search_flight_number_fab, an id the number screen also uses. Eight flights
        // arrive in the window, and the first is LH401 from JFK.
        listThenFirstResult(activity, "arrivals/FRA/2099-06-14T00:03/2099-06-15T23:58",
                R.id.top_long_textview, "Frankfurt International", R.id.no_of_flights, "8 Flights found");
        assertShows(activity, R.id.flight_code_text, "LH401", R.id.airport_code_dep, "JFK");
    }

    /** Opens the date picker from its TextView, sets the date (month from 0) and presses OK. */
    private static void pickDate(MainActivity activity, int id, int year, int month, int day) {
        // Clicking the date TextView opens the picker, which is then the newest dialog.
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate changes only the picker. The app learns the date when the OK button is
        // pressed.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the OK click queued on the main looper, so the chosen date is in place
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The search asked the stand-in for the request; its list shows as told; its first row opens. */
    private static void listThenFirstResult(MainActivity activity, String request, Object... listShows) {
        // The list appears only after the reply, so the request is in the log by the time it is
        // looked up.
        await(activity, ListFragment.class);
        // The whole path is compared, so any change in how the app writes codes, dates or times
        // fails here.
        assertTrue(API.requests().contains("GET /v1/operations/flightstatus/" + request));
        // With no listShows the loop in assertShows does nothing and the list is not checked.
        assertShows(activity, listShows);
        // Row 0 opens the result page, which is again a FragmentPages.
        tapRow(view(activity, R.id.listofairlines), 0);
        await(activity, FragmentPages.class);
    }

    /** Pairs of a view id and the text the view shows. */
    private static void assertShows(MainActivity activity, Object... idsAndTexts) {
        // Arguments alternate id and text. An odd count would throw ArrayIndexOutOfBoundsException
        // at the last id.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            // getText returns a CharSequence, so it is turned into a String before comparing with
            // the expected String.
            assertEquals(idsAndTexts[i + 1], ((TextView) view(activity, (Integer) idsAndTexts[i])).getText().toString());
        }
    }
}
