package com.beldanix.lufthansa.lh;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.beldanix.lufthansa.lh.Services.LhService;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.database.DatabaseManager;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.FlightApiStub;

/**
 * Runs the app in Robolectric against the API stand-in of stubs/, which the lh.api.url setting
 * points it at. Robolectric keeps the app's statics between tests, so each test starts them anew.
 */
public abstract class AppTestBase {

    protected static final FlightApiStub API = new FlightApiStub();

    static {
        System.setProperty("lh.api.url", API.start());
    }

    @Before
    public void resetAppState() throws Exception {
        setStatic(LufthansaDbHelper.class, "sInstance", null);
        setStatic(DatabaseManager.class, "sInstance", null);
        DatabaseManager.initializeInstance(LufthansaDbHelper.getInstance(RuntimeEnvironment.getApplication()));
        Constants.networkDoneStatus = 0;
        Constants.databaseUpgraged = false;
        Constants.selectedAirline = Constants.LH;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper, where Volley delivers its answers, until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in time");
    }

    protected static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Does the host's part for the service the app started, and waits for the sync to end. */
    protected static void runStartedSync() {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(LhService.class, intent).create().handleIntent();
        idleUntil(() -> Constants.networkDoneStatus == 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A launched app whose first-launch sync is done. */
    protected static MainActivity launchSynced() {
        MainActivity activity = launch().get();
        runStartedSync();
        return activity;
    }

    protected static Fragment shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(MainActivity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
