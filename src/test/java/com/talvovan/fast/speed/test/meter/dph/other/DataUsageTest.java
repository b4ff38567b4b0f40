/*
 * Tests AppDataUsageActivity, which shows one app's traffic from the uid given in its Intent.
 * Usage access is set through the AppOps shadow. Traffic is recorded on the UsageStatsDevice
 * shadows, which stand in for the system network stats. One test checks the request for access,
 * and the other traces the day and week totals and the chart through the period switch and the
 * back button.
 */
package com.talvovan.fast.speed.test.meter.dph.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.talvovan.fast.speed.test.meter.dph.presentation.datausage.AppDataUsageActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import start.StartApp;

/** The other version's per-app data usage screen, started by an explicit Intent for one app's uid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UsageStatsDevice.Manager.class, UsageStatsDevice.Stats.class})
public class DataUsageTest {
    // This uid is the one the activity is asked about; records under other uids must not be
    // counted.
    static final int UID = 10123;

    // Both device setups are installed before each test; UsageStatsDevice.install prepares the
    // stats shadows for the app.
    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
        UsageStatsDevice.install(RuntimeEnvironment.getApplication());
    }

    // Sets the usage-stats app op for this app's own uid and package, which decides whether the
    // screen may read usage.
    static void usageAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    // The Intent carries the name shown in the title, the chart colour and the uid to report on.
    static AppDataUsageActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDataUsageActivity.class)
                .putExtra("tv_name", "Browser").putExtra("color", Color.GREEN).putExtra("uid", UID);
        return Robolectric.buildActivity(AppDataUsageActivity.class, intent).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // Without usage access, no value is filled in, and the period button opens the system's usage
    // access settings instead of switching the period.
    @Test
    public void withoutUsageAccessThePeriodButtonAsksForIt() {
        usageAccess(AppOpsManager.MODE_IGNORED);
        AppDataUsageActivity activity = start();
        assertEquals("Browser Data Usage", text(activity.binding.titleText));
        assertEquals("", text(activity.binding.firstValueText));
        activity.binding.periodSelector.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next.getAction());
    }

    // Traces the totals in MB of 1,048,576 bytes. For the day, the mobile record gives 1.0 and
    // 0.5, which sum to 1.5, and the Wi-Fi record gives 2.0. The record three days old adds 1.0,
    // which brings Wi-Fi to 3.0 for the week. The UID + 1 record is never counted.
    @Test
    public void totalsAndChartForDayThenWeekAndBackCloses() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        UsageStatsDevice.record(ConnectivityManager.TYPE_MOBILE, UID, now - 1000, 1_048_576, 524_288);
        UsageStatsDevice.record(ConnectivityManager.TYPE_WIFI, UID, now - 2000, 2_097_152, 0);
        UsageStatsDevice.record(ConnectivityManager.TYPE_WIFI, UID + 1, now - 2000, 9_999_999, 9_999_999);
        // Three days ago: only in the week's totals.
        UsageStatsDevice.record(ConnectivityManager.TYPE_WIFI, UID, now - 3 * 86_400_000L, 1_048_576, 0);
        AppDataUsageActivity activity = start();
        assertEquals("Day", text(activity.binding.headerText));
        // Building the expected text with String.format uses the default locale, so it matches the
        // screen's decimal separator.
        assertEquals(String.format("%.2f MB", 1.0), text(activity.binding.firstValueText));
        assertEquals(String.format("%.2f MB", 0.5), text(activity.binding.secondValueText));
        assertEquals(String.format("%.2f MB", 1.5), text(activity.binding.thirdValueText));
        assertEquals(String.format("%.2f MB", 2.0), text(activity.binding.sixthValueText));
        BarChart chart = (BarChart) activity.binding.chart;
        // The bar data set takes its colour from the Intent's "color" extra.
        assertEquals(Color.GREEN, chart.getData().getDataSets().get(0).getColor());
        activity.binding.periodSelector.performClick();
        assertEquals("Week", text(activity.binding.headerText));
        assertEquals(String.format("%.2f MB", 3.0), text(activity.binding.sixthValueText));
        // The week's chart has seven entries, one per day.
        assertEquals(7, chart.getData().getDataSets().get(0).getEntries().size());
        activity.binding.backButton.performClick();
        // The looper is idled so that the finish triggered by the back button has run before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
