package com.beldanix.lufthansa.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.beldanix.lufthansa.lh.Fragments.FragmentPages;
import com.beldanix.lufthansa.lh.Fragments.ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the flight status jobs rest on: airport suggestions, going back. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusRulesTest extends AppTestBase {

    @Test
    public void suggestionsComeFromTheSyncedAirportsAndAPickedNameResolvesToItsCode() {
        MainActivity activity = launch().get();
        click(activity, R.id.front_page_flight_search_layout);
        await(activity, FragmentPages.class);
        AutoCompleteTextView from = view(activity, R.id.flight_status_route_dep_airport);
        from.setText("Frankfurt");
        assertEquals(1, from.getAdapter().getCount());
        assertEquals(" ", from.getAdapter().getItem(0));

        runStartedSync();
        from.setText("internat");
        assertEquals(5, from.getAdapter().getCount());
        pickAirport(activity, R.id.flight_status_route_dep_airport, "o'hare", "Chicago O'Hare International");
        pickAirport(activity, R.id.flight_status_route_arr_airport, "kennedy", "New York John F. Kennedy International");
        click(activity, R.id.flight_number_search_button);
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Search failed"));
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
        tapRow(view(activity, R.id.listofairlines), 0);
        await(activity, FragmentPages.class);
        assertNotNull(view(activity, R.id.flight_code_text));

        activity.onBackPressed();
        await(activity, ListFragment.class);
        assertNotNull(view(activity, R.id.listofairlines));
        activity.onBackPressed();
        await(activity, FragmentPages.class);
        assertNotNull(view(activity, R.id.flight_status_route_dep_airport));
        assertNull(view(activity, R.id.flight_code_text));
    }

    @Test
    public void aPickedAirportStillCountsBackOnItsRequestScreen() {
        MainActivity activity = launchSynced();
        int[][] fieldAndSearch = {{R.id.departure_request_autocomplete, R.id.search_flight_number_departure_fab},
                {R.id.arrival_request_autocomplete, R.id.search_flight_number_fab}};
        String[] screens = {"Departures", "Arrivals"};
        for (int i = 0; i < 2; i++) {
            String asked = "/" + screens[i].toLowerCase() + "/FRA/";
            long before = API.requests().stream().filter(r -> r.contains(asked)).count();
            menu(activity, screens[i]);
            pickAirport(activity, fieldAndSearch[i][0], "Frankfurt", "Frankfurt International");
            click(activity, fieldAndSearch[i][1]);
            await(activity, ListFragment.class);
            activity.onBackPressed();
            int field = fieldAndSearch[i][0];
            idleUntil(() -> view(activity, field) != null);
            assertEquals("Frankfurt International", this.<TextView>view(activity, field).getText().toString());
            click(activity, fieldAndSearch[i][1]);
            await(activity, ListFragment.class);
            assertEquals(before + 2, API.requests().stream().filter(r -> r.contains(asked)).count());
        }
    }
}
