/*
 * Robolectric test that drives the history screen from start to finish. It sets up the main
 * activity and stores two results directly in HistoryDatabase. It then opens history from the main
 * screen's button, checks row order and the Mbps text, and follows a row to its result. Finally it
 * cancels and then confirms delete-all, and presses back. The main looper is idled after each
 * click, so posted work and started activities are in place before the asserts.
 */
package com.talvovan.fast.speed.test.meter.dph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.HistorySpeedTestActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity;
import database.HistoryDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import start.StartApp;

/** History from the main screen's top bar: saved tests newest first, a row opens its result, delete all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
    }

    /** A finished test stored as the speed test screen stores it (UiTask kind 2); the speed tab opened the database. */
    static long save(String ping, String download, String upload, String network, String date) {
        // Only ping, download, upload, network and date change between calls. The returned row id
        // is what the result screen should receive.
        return HistoryDatabase.saveResult(ping, download, upload, "[]", "[]", "[]", network, "WIFI", "", "", "-50",
                "72Mbps", "2437MHz", "127.0.0.1", "127.0.0.2", date, "Lisbon");
    }

    @Test
    public void listsSavedTestsNewestFirstOpensOneAndDeletesAll() {
        // Built before save, so the database is open when the rows are written.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        save("12", "40.5", "10.2", "HomeNet", "16-12-2026 09:00AM");
        // The row with the later time is saved second and must be listed first.
        long newest = save("15", "55.1", "20.3", "HomeNet", "16-12-2026 09:05AM");

        main.getBinding().secondButton.performClick();
        ShadowLooper.idleMainLooper();
        HistorySpeedTestActivity history = MainScreenTest.follow(main, HistorySpeedTestActivity.class);
        RecyclerView list = history.findViewById(R.id.historyRecycler);
        // The list is measured and laid out at 480 × 800 by hand, so getChildAt returns the bound
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("16-12-2026 09:05AM", ((TextView) first.findViewById(R.id.historyTitleView)).getText().toString());
        assertEquals("16-12-2026 09:00AM", ((TextView) list.getChildAt(1).findViewById(R.id.historyTitleView)).getText().toString());
        // Download and upload show their stored value with " Mbps" appended.
        assertEquals("55.1 Mbps", ((TextView) first.findViewById(R.id.downView)).getText().toString());
        assertEquals("20.3 Mbps", ((TextView) first.findViewById(R.id.upView)).getText().toString());

        first.findViewById(R.id.clickArea).performClick();
        ShadowLooper.idleMainLooper();
        ResultSpeedActivity result = MainScreenTest.follow(history, ResultSpeedActivity.class);
        // The id extra is an int, so the long row id is narrowed before the comparison.
        assertEquals((int) newest, result.getIntent().getIntExtra("id", -1));

        history.findViewById(R.id.historyOptions).performClick();
        // Cancel must leave both rows in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.optionCancel).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        history.findViewById(R.id.historyOptions).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.optionDeleteAll).performClick();
        ShadowLooper.idleMainLooper();
        // Delete-all empties the wifispeeddb table, swaps the list for the empty layout, closes
        // the options dialog and hides the options button.
        assertEquals(0, DatabaseUtils.queryNumEntries(HistoryDatabase.database, "wifispeeddb"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(options.isShowing());
        assertEquals(View.GONE, history.findViewById(R.id.historyOptions).getVisibility());

        // The main looper is idled before the check, so the work behind back has run before the
        // screen is expected to be finishing.
        history.findViewById(R.id.historyBack).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(history.isFinishing());
    }
}
