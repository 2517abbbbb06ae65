/*
 * Checks that the first launch shows the front page and starts the reference data sync. Running
 * that sync stores 13 airports, 6 aircraft and 5 airlines and shows the reference_data_ready
 * toast. A later launch finds the done status and starts no service. networkDoneStatus is static,
 * so it is reset to 0 before the second launch to make that launch read the stored status again.
 */
package com.beldanix.lufthansa.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.beldanix.lufthansa.lh.Fragments.FragmentFirstPage;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.database.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchSyncsReferenceDataAndLaterLaunchesDoNot() {
        MainActivity activity = launch().get();
        assertTrue(shown(activity) instanceof FragmentFirstPage);
        assertNotNull(view(activity, R.id.front_page_lounge_layout));

        runStartedSync();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        assertEquals(13, DatabaseUtils.queryNumEntries(db, "airports"));
        assertEquals(6, DatabaseUtils.queryNumEntries(db, "aircraft"));
        assertEquals(5, DatabaseUtils.queryNumEntries(db, "airlines"));
        assertEquals(activity.getString(R.string.reference_data_ready), ShadowToast.getTextOfLatestToast());

        Constants.networkDoneStatus = 0;
        launch();
        // The second launch sets the flag to 1 from the stored networkoperationover status.
        assertEquals(1, Constants.networkDoneStatus);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
