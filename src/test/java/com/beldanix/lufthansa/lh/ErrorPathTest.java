/*
 * Drives the app into failing searches and checks what the user sees afterwards. A search with no
 * match shows a search_failed toast and leaves the request screen in place. An unavailable server
 * shows its own server_unavailable toast. A rejected access token is replaced, so the same search
 * then works. A first launch whose token request fails reports sync_failed and syncs on the next
 * launch. The helper searchFails resets the toast record, clicks the button, idles until a toast
 * appears, and then checks both the toast text and the current fragment. Tests that stop the API
 * or make it unavailable restore it in a finally block, so later steps find it answering again.
 */
package com.beldanix.lufthansa.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import com.beldanix.lufthansa.lh.Fragments.FragmentPages;
import com.beldanix.lufthansa.lh.Fragments.LoungeListFragment;
import com.beldanix.lufthansa.lh.Fragments.LoungeRequestFragment;
import com.beldanix.lufthansa.lh.Fragments.NumberRequestFragment;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.database.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorPathTest extends AppTestBase {

    /** Clicks the search button and waits for the message; the request screen must stay. */
    static void searchFails(MainActivity activity, int searchButton, Class<? extends Fragment> screen) {
        // Reset first so the wait below is ended only by a toast raised by this click, not by one
        // left over from an earlier step.
        ShadowToast.reset();
        click(activity, searchButton);
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        // search_failed is formatted with an empty argument. The assertion then requires only that
        // the toast begin with this text, so whatever detail the app puts in the placeholder may
        // vary.
        String failed = activity.getString(R.string.search_failed, "");
        // The toast text is also the failure message, so a mismatch reports what was actually
        // shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(failed));
        assertTrue(screen.isInstance(shown(activity)));
    }

    @Test
    public void searchesWithNoMatchTellTheUserAndKeepTheRequestScreen() {
        MainActivity activity = launchSynced();

        // Hamburg Airport is a valid pick, yet the lounge search must still fail, so no lounge
        // answers to it for the default search.
        click(activity, R.id.front_page_lounge_layout);
        pickAirport(activity, R.id.lounge_dep_airport_autocomplete, "hamb", "Hamburg Airport");
        searchFails(activity, R.id.lounge_search_button, LoungeRequestFragment.class);
        // Back leaves the request screen. Idling the main looper then runs the pending fragment
        // change before the next tile is clicked.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        click(activity, R.id.front_page_flight_status_layout);
        ((EditText) view(activity, R.id.enter_flight_number_edittext)).setText("999");
        searchFails(activity, R.id.search_flight_number_fab, NumberRequestFragment.class);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The route screen is searched with no airport picked, and it too must stay shown.
        click(activity, R.id.front_page_flight_search_layout);
        searchFails(activity, R.id.flight_number_search_button, FragmentPages.class);
    }

    @Test
    public void rejectedTokenIsRenewedSoTheSameSearchThenSucceeds() {
        MainActivity activity = launchSynced();
        click(activity, R.id.front_page_lounge_layout);
        pickAirport(activity, R.id.lounge_dep_airport_autocomplete, "frank", "Frankfurt International");
        // The app keeps its bearer token in the private "credentials" preferences under
        // access_token. The value before revocation is saved so renewal can be detected.
        SharedPreferences credentials = activity.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        String rejected = credentials.getString("access_token", null);

        // Every token issued so far is now refused, so the saved one is stale and the next search
        // fails.
        API.revokeTokens();
        searchFails(activity, R.id.lounge_search_button, LoungeRequestFragment.class);
        // Waits until the stored token differs. Passing rejected as the default means a removed
        // key counts as not yet renewed instead of ending the wait.
        idleUntil(() -> !rejected.equals(credentials.getString("access_token", rejected)));

        // The same airport is still picked, so only the renewed token differs from the failed
        // attempt.
        click(activity, R.id.lounge_search_button);
        idleUntil(() -> shown(activity) instanceof LoungeListFragment);
        // FRA is the code of the picked Frankfurt International, which shows the list belongs to
        // this search.
        assertEquals("FRA", text(activity.getWindow().getDecorView(), R.id.lounge_airport_code));
    }

    @Test
    public void unavailableServiceHasItsOwnMessage() {
        MainActivity activity = launchSynced();
        click(activity, R.id.front_page_lounge_layout);
        pickAirport(activity, R.id.lounge_dep_airport_autocomplete, "frank", "Frankfurt International");
        String unavailable = activity.getString(R.string.server_unavailable);
        // The finally block switches the API back even when the wait fails, so the following steps
        // meet a working server.
        API.setUnavailable(true);
        try {
            click(activity, R.id.lounge_search_button);
            // The comparison is exact: this must be the server_unavailable text itself, not the
            // search_failed prefix.
            idleUntil(() -> unavailable.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            API.setUnavailable(false);
        }
        assertTrue(shown(activity) instanceof LoungeRequestFragment);
    }

    @Test
    public void failedFirstLaunchTokenTellsTheUserAndTheNextLaunchSyncs() {
        // The port is kept so the server can be restarted on the address the app already uses.
        int port = API.port();
        API.stop();
        MainActivity first;
        try {
            // launch() rather than launchSynced(), since no sync can succeed while the server is
            // down.
            first = launch().get();
            idleUntil(() -> ShadowToast.shownToastCount() > 0);
        } finally {
            API.start(port);
        }
        assertEquals(first.getString(R.string.sync_failed), ShadowToast.getTextOfLatestToast());
        // No sync service was started after the failed token request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // currentstatus 0 in the networkoperationover row means the reference data is not marked
        // done.
        assertEquals(0, syncDone(db));

        // networkDoneStatus is static and outlives the first activity. Setting it to 0 makes the
        // next launch read the stored status again, as a fresh process would.
        Constants.networkDoneStatus = 0;
        launch();
        // Runs the sync service the second launch started.
        runStartedSync();
        assertEquals(1, syncDone(db));
        // Exactly one networkoperationover row: the retry updates it rather than adding a second.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "status", "tablename=?", new String[]{"networkoperationover"}));
        // 13 airports, the same count the successful first launch in StartTest stores.
        assertEquals(13, DatabaseUtils.queryNumEntries(db, "airports"));
    }

    /**
     * longForQuery returns the first column of the first row, here currentstatus of the
     * networkoperationover row.
     */
    private static long syncDone(SQLiteDatabase db) {
        return DatabaseUtils.longForQuery(db, "SELECT currentstatus FROM status WHERE tablename=?",
                new String[]{"networkoperationover"});
    }
}
