package com.beldanix.lufthansa.lh;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldanix.lufthansa.lh.Services.LhService;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.database.DatabaseManager;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.FlightApiStub;

/**
 * Runs the app in Robolectric against the API stand-in of stubs/, which the lh.api.url setting
 * points it at. Robolectric keeps the app's statics between tests, so each test starts them anew.
 */
public abstract class AppTestBase {

    /**
     * Static, so the stub starts once per test JVM, before any test launches the app.
     */
    protected static final FlightApiStub API = new FlightApiStub();

    static {
        // Set in a static block so the URL is in place before the first launch reads it.
        System.setProperty("lh.api.url", API.start());
    }

    @Before
    public void resetAppState() throws Exception {
        // The helper is reset first, so getInstance below builds one for this test's application.
        setStatic(LufthansaDbHelper.class, "sInstance", null);
        setStatic(DatabaseManager.class, "sInstance", null);
        // initializeInstance does nothing while sInstance is set, hence the reset above.
        DatabaseManager.initializeInstance(LufthansaDbHelper.getInstance(RuntimeEnvironment.getApplication()));
        // No sync done and no upgrade pending, so each launch takes the first-launch path.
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
        // A 20 s cap makes a condition that never holds fail the test instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Answers come from real network threads, so the loop waits 10 ms before idling
                // again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown as an error so an interrupt ends the test.
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in time");
    }

    protected static ActivityController<MainActivity> launch() {
        // setup() runs the activity through create, start, resume and visible, so the first-launch
        // sync has begun on return.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Does the host's part for the service the app started, and waits for the sync to end. */
    protected static void runStartedSync() {
        // Robolectric records started services without running them.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // handleIntent runs the service's work on this thread.
        Robolectric.buildIntentService(LhService.class, intent).create().handleIntent();
        // Then waits until the app marks the sync as finished.
        idleUntil(() -> Constants.networkDoneStatus == 1);
        // One more idle delivers whatever the service posted last.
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

    /** Idles the main looper until the container shows a screen of the given class. */
    protected static void await(MainActivity activity, Class<? extends Fragment> screen) {
        idleUntil(() -> screen.isInstance(shown(activity)));
    }

    /** Clicks the view, then lets the main looper run what the click started. */
    protected static void click(MainActivity activity, int id) {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the activity's options menu item with the given title. */
    protected static void menu(MainActivity activity, String title) {
        // RoboMenu stands in for the action bar's menu and is filled by the activity's own
        // onCreateOptionsMenu.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares the title by content. Every matching item is selected; no
            // match selects nothing.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                activity.onOptionsItemSelected(menu.getItem(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void select(MainActivity activity, int spinnerId, int position) {
        ((Spinner) view(activity, spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types part of a name and picks the suggestion row holding the full name, as the popup would. */
    protected static void pickAirport(MainActivity activity, int id, String typed, String name) {
        AutoCompleteTextView field = view(activity, id);
        // setText fires the field's text watcher, which sets the adapter whose rows are searched
        // below.
        field.setText(typed);
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i))) {
                // A real row view is built so the listener gets one, as it would from the popup.
                View row = adapter.getView(i, null, (ViewGroup) field.getParent());
                field.getOnItemClickListener().onItemClick(null, row, i, adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(name + " not suggested for " + typed);
    }

    /** Taps the row at its centre, a touch down then up, as a finger would. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // getLeft and getTop are relative to the list, the same frame the list's touch events use.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms, well under the long-press timeout, so GestureDetector
        // sees a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the row into view, as a user would, and returns it once laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A row exists only once it has been laid out after the scroll.
        idleUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
