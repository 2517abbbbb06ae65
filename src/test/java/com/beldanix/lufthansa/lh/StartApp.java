package com.beldanix.lufthansa.lh;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldanix.lufthansa.lh.database.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): runs the app in Robolectric against the API stand-in, does the
 * host's part for the sync service, prints the front page and the stored reference data, and
 * writes the screen to target/front_page.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /**
     * Needs the class's native graphics mode, so that draw below paints real pixels.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = launchSynced();
        idleUntil(() -> true);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int id : new int[] {R.id.front_page_flight_status_layout, R.id.front_page_flight_search_layout,
                R.id.front_page_lounge_layout}) {
            ViewGroup tile = view(activity, id);
            for (int i = 0; i < tile.getChildCount(); i++) {
                if (tile.getChildAt(i) instanceof TextView) {
                    System.out.println("Tile: " + ((TextView) tile.getChildAt(i)).getText());
                }
            }
        }
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        for (String table : new String[] {"airports", "aircraft", "airlines"}) {
            System.out.println(table + " stored: " + DatabaseUtils.queryNumEntries(db, table));
        }
        View screen = activity.getWindow().getDecorView();
        // ARGB_8888 at the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/front_page.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/front_page.png");
    }
}
