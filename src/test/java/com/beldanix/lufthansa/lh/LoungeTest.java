/*
 * Searches airport lounges as a user does and checks the airport header, the list rows and the
 * detail page. On the detail page, features a lounge lacks are struck through. The static helpers
 * searchLounges, assertRows and struck carry the shared steps. The last test hands a reply with
 * missing parts straight to the activity and expects blank texts instead of a failure.
 */
package com.beldanix.lufthansa.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldanix.lufthansa.lh.Fragments.LoungeDetailFragment;
import com.beldanix.lufthansa.lh.Fragments.LoungeListFragment;
import com.beldanix.lufthansa.lh.Fragments.LoungeRequestFragment;
import com.beldanix.lufthansa.lh.Utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoungeTest extends AppTestBase {

    /** Opens the lounge screen, picks the airport and search kind, chooses a value and searches. */
    static RecyclerView searchLounges(MainActivity activity, String typed, String airport, int kind, int value) {
        // The front page tile must lead straight to the lounge request screen.
        click(activity, R.id.front_page_lounge_layout);
        assertTrue(shown(activity) instanceof LoungeRequestFragment);
        pickAirport(activity, R.id.lounge_dep_airport_autocomplete, typed, airport);
        // kind is a position in lounge_cabin_class_spinner and value a position in
        // lounge_tier_code_spinner. As the tests show, 0 and 1 give the business class search, and
        // 1 and 1 send tierCode=SEN.
        select(activity, R.id.lounge_cabin_class_spinner, kind);
        select(activity, R.id.lounge_tier_code_spinner, value);
        click(activity, R.id.lounge_search_button);
        // The list appears only after the network reply, hence the wait.
        idleUntil(() -> shown(activity) instanceof LoungeListFragment);
        return view(activity, R.id.listoflounges);
    }

    static void assertRows(RecyclerView list, String[]... rows) {
        // The item count must equal rows.length, so extra or missing lounges fail before any row
        // is read.
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, i);
            // Each expected row is name, location and opening hours, in that order.
            assertEquals(rows[i][0], text(row, R.id.lounge_name));
            assertEquals(rows[i][1], text(row, R.id.lounge_location));
            assertEquals(rows[i][2], text(row, R.id.lounge_time));
        }
    }

    static boolean struck(MainActivity activity, int id) {
        // Masks out the strike-through bit of the paint flags, which marks a feature the lounge
        // lacks.
        return (((TextView) view(activity, id)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void businessClassSearchListsLoungesAndOpensTheTappedOne() {
        MainActivity activity = launchSynced();
        // Two Frankfurt lounges answer the business class search.
        RecyclerView list = searchLounges(activity, "frank", "Frankfurt International", 0, 1);

        assertEquals("FRA", text(activity.getWindow().getDecorView(), R.id.lounge_airport_code));
        assertEquals("Frankfurt International",
                text(activity.getWindow().getDecorView(), R.id.lounge_airport_code_definition));
        assertRows(list,
                new String[]{"Lufthansa Business Lounge A", "Terminal 1, Area A, near gate A13, level 2", "daily 05:00 - 23:00"},
                new String[]{"Lufthansa Business Lounge Z", "Terminal 1, Area Z, near gate Z25, level 3 (non-Schengen)",
                        "daily 06:30 - 21:30"});

        // The second row, Lounge Z, opens its detail page.
        tapRow(list, 1);
        assertTrue(shown(activity) instanceof LoungeDetailFragment);
        View page = activity.getWindow().getDecorView();
        assertEquals("Lufthansa Business Lounge Z", text(page, R.id.lounge_detail_name));
        assertEquals("Terminal 1, Area Z, near gate Z25, level 3 (non-Schengen)", text(page, R.id.lounge_detail_location));
        assertEquals("daily 06:30 - 21:30", text(page, R.id.lounge_detail_opening_hours));
        // The lounge's features are shown plain, and the absent ones are struck through.
        for (int present : new int[]{R.id.non_smoking, R.id.restrooms, R.id.shower, R.id.wlan, R.id.tv}) {
            assertFalse(struck(activity, present));
        }
        for (int absent : new int[]{R.id.meeting_view, R.id.relaxing, R.id.office_units, R.id.fax_machine, R.id.pcwithinternet}) {
            assertTrue(struck(activity, absent));
        }
    }

    @Test
    public void tierSearchSendsTheTierCodeAndListsTheLoungesItAdmits() {
        MainActivity activity = launchSynced();
        RecyclerView list = searchLounges(activity, "muni", "Munich International", 1, 1);

        // tierCode=SEN and lang=EN make up the exact query the tier search must send.
        assertTrue(API.requests().contains("GET /v1/offers/lounges/MUC?tierCode=SEN&lang=EN"));
        assertEquals("MUC", text(activity.getWindow().getDecorView(), R.id.lounge_airport_code));
        // Three Munich lounges admit the SEN tier, in this order.
        assertRows(list,
                new String[]{"Lufthansa Senator Lounge", "Terminal 2, near gate G28, level 4", "daily 05:30 - 22:00"},
                new String[]{"Lufthansa Business Lounge", "Terminal 2, near gate K11, level 4", "daily 05:00 - 22:30"},
                new String[]{"Lufthansa Welcome Lounge", "Terminal 2, arrivals hall, level 3", "daily 05:30 - 13:00"});
    }

    /** A lounge the API sends without some parts shows them empty, in its row and on its page. */
    @Test
    public void aLoungeMissingPartsShowsThemEmpty() {
        MainActivity activity = launchSynced();
        // Three lounges: a full one, one with only a name and empty opening hours, and an empty
        // object.
        activity.responseFromGson("{\"LoungeResource\":{\"Lounges\":{\"Lounge\":[{\"AirportCode\":\"FRA\","
                + "\"Names\":{\"Name\":{\"$\":\"Lounge A\"}},\"Locations\":{\"Location\":{\"$\":\"Terminal 1\"}},"
                + "\"OpeningHours\":{\"OpeningHours\":{\"$\":\"daily 06:00 - 22:00\"}}},"
                + "{\"Names\":{\"Name\":{\"$\":\"Lounge B\"}},\"OpeningHours\":{}},{}]}}}", Constants.LOUNGE_DETAILS, null);
        idleUntil(() -> shown(activity) instanceof LoungeListFragment);
        RecyclerView list = view(activity, R.id.listoflounges);
        // Missing names, locations or hours show as empty strings.
        assertRows(list, new String[]{"Lounge A", "Terminal 1", "daily 06:00 - 22:00"}, new String[]{"Lounge B", "", ""},
                new String[]{"", "", ""});
        RecyclerView.ViewHolder recycled = list.getChildViewHolder(row(list, 0));
        // Binding the empty lounge into row 0's holder must clear the texts row 0 left there.
        list.getAdapter().onBindViewHolder(recycled, 2);
        for (int id : new int[]{R.id.lounge_name, R.id.lounge_location, R.id.lounge_time}) {
            assertEquals("", text(recycled.itemView, id));
        }

        tapRow(list, 1);
        assertTrue(shown(activity) instanceof LoungeDetailFragment);
        assertEquals("Lounge B", text(activity.getWindow().getDecorView(), R.id.lounge_detail_name));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.lounge_detail_opening_hours));
        // Lounge B lists no features, so non_smoking is struck through.
        assertTrue(struck(activity, R.id.non_smoking));
    }
}
