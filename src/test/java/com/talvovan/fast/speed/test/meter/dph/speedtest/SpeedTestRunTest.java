/*
 * Runs the speed test end to end under Robolectric against a LocalSpeedTestServer on loopback, and
 * covers the paths around it. These are stopping mid-run, starting offline, the result screen's
 * delete and missing fields, and the tab on mobile data. Before each test the device goes on
 * loopback Wi-Fi and the preferences point at a fresh server with three listed servers. After each
 * test the server is closed and the DeviceGeocoder shadow is reset. The engine runs on the
 * fragment's HandlerThread in real time, so tests poll with real-time deadlines while idling the
 * main looper to deliver its posts.
 */
package com.talvovan.fast.speed.test.meter.dph.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.main.SpeedTestFragment;
import app.network.AppUtil;
import app.model.HistoryItem;
import app.speedometer.SpeedFragment;
import com.talvovan.fast.speed.test.meter.dph.background.DeviceGeocoder;
import com.talvovan.fast.speed.test.meter.dph.constant_utils_dfh.FindAddressService;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity;
import database.HistoryDatabase;
import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import permissions.PermissionHelper;
import org.achartengine.model.XYMultipleSeriesDataset;
import speedtestserver.LocalSpeedTestServer;
import start.StartApp;

/** A whole speed test from tab 0's start button against the local stand-in server, to the saved row and the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class SpeedTestRunTest {
    /**
     * A new server per test, started in device() and closed in stopServer().
     */
    LocalSpeedTestServer server;
    Application app;

    @Before
    public void device() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartApp.installDevice(app);
        LoopbackDevice.wifi(app);
        // The client sits in Berlin; of the three listed servers the one near Berlin is nearest.
        server = new LocalSpeedTestServer(52.52, 13.40)
                .addServer("New York", 40.71, -74.0).addServer("Potsdam", 52.39, 13.06).addServer("Paris", 48.85, 2.35).start();
        // The preferences point at this server before any activity is built, so the app fetches
        // its config and server list from it.
        LoopbackDevice.useServer(app, server);
    }

    @After
    public void stopServer() {
        // Closing frees the port this test's server holds; the geocoder reset clears the state
        // that fixInParis fills.
        server.close();
        DeviceGeocoder.reset();
    }

    /** Idles the main looper while the engine's thread runs, until the app starts the next activity. */
    static Intent awaitNextActivity(Activity from, long seconds) throws InterruptedException {
        // Uses a wall-clock deadline because the engine's thread runs in real time. Each pass
        // advances the main looper 100 ms so the engine's posts are delivered, then checks for a
        // started activity. It then sleeps 50 ms to let the engine progress.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started within " + seconds + " s");
    }

    static double number(CharSequence text) {
        // Takes the first whitespace-separated token, so "95.2 Mbps" gives 95.2 and "12 ms" gives
        // 12; text that does not start with a number throws NumberFormatException.
        return Double.parseDouble(text.toString().trim().split("\\s+")[0]);
    }

    /** The device's fix in Paris, looked up by the address service that the app starts for it. */
    void fixInParis() {
        // Queued before the fix so the geocoder shadow has this address to return when the lookup
        // runs.
        Address address = new Address(Locale.FRANCE);
        address.setLocality("Paris");
        address.setCountryName("France");
        DeviceGeocoder.addresses.add(address);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.86);
        fix.setLongitude(2.34);
        fix.setTime(System.currentTimeMillis());
        // Stamped with the current wall and elapsed time, like a fresh fix.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // The location update makes the app start FindAddressService. Robolectric only records
        // started services, so the test runs it here synchronously with handleIntent.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(FindAddressService.class, started).create().handleIntent();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startButtonRunsPingDownloadUploadSavesTheRowAndShowsTheResult() throws Exception {
        // Granted before the activity exists, so the start button goes straight to the run; the
        // close-button test shows the permission request that happens otherwise.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Tag "f0" is the pager's first page, the speed test tab.
        SpeedTestFragment tab = (SpeedTestFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        tab.startButton.performClick();
        ShadowLooper.idleMainLooper();
        // The gauge (meter mode 1) shows in the meter area; the location permission is held, so the fix is asked for.
        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.meterContainer) instanceof SpeedFragment);
        fixInParis();
        // Up to 90 s for the run to finish and start the result screen; otherwise the test fails.
        Intent result = awaitNextActivity(main, 90);

        // The download's curve is drawn in the chart under the Download label.
        ViewGroup downloadChart = tab.requireView().findViewById(R.id.downloadChart);
        ViewGroup charts = (ViewGroup) downloadChart.getParent();
        assertEquals(app.getString(R.string.download), ((TextView) charts.getChildAt(charts.indexOfChild(downloadChart) - 1)).getText().toString());
        // The chart's first child keeps its dataset in a private field read by reflection, and its
        // first point must equal the first recorded download speed.
        XYMultipleSeriesDataset drawn = ReflectionHelpers.getField(downloadChart.getChildAt(0), "dataset");
        assertEquals((Double) SpeedTestFragment.downloadSpeeds.get(0), drawn.getSeriesAt(0).getY(0), 0);

        // The nearest server was picked, and ping's six replies and its rtt summary were read.
        assertEquals("Potsdam", AppUtil.serverName);
        // Index 1 in the order New York, Potsdam, Paris. From the client at 52.52, 13.40, Potsdam
        // at 52.39, 13.06 is under 30 km away, far nearer than Paris or New York.
        assertEquals(1, tab.selectedServer);
        assertEquals(6, SpeedTestFragment.pingTimes.size());
        for (Object reply : SpeedTestFragment.pingTimes) assertTrue((Double) reply > 0);
        assertTrue(tab.averagePing > 0);
        // Download and upload measured in the default unit, Mbps.
        assertTrue(tab.downloadText.getText().toString().trim().endsWith("Mbps"));
        assertTrue(number(tab.downloadText.getText()) > 0);
        assertTrue(number(tab.uploadText.getText()) > 0);
        // A nonzero byte count on the server shows that the upload phase reached it.
        assertTrue(server.uploadedBytes.get() > 0);

        // The row is saved with the measured values and the device's network.
        assertEquals(ResultSpeedActivity.class.getName(), result.getComponent().getClassName());
        // The result intent carries the saved row's id under "id".
        HistoryItem row = HistoryDatabase.findById(result.getIntExtra("id", 0));
        assertNotNull(row);
        assertEquals(tab.downloadText.getText().toString().trim(), row.download);
        assertEquals(tab.uploadText.getText().toString().trim(), row.upload);
        // The saved name keeps the SSID's quotes, and the gateway and IP come from the DHCP and
        // Wi-Fi info set by LoopbackDevice.
        assertEquals("\"Loopback\"", row.networkName);
        assertEquals("127.0.0.1", row.gateway);
        assertEquals("127.0.0.2", row.ip);
        assertEquals(app.getString(R.string.excellent), row.signal);

        // The result screen shows them.
        ResultSpeedActivity screen = Robolectric.buildActivity(ResultSpeedActivity.class, result).setup().get();
        assertEquals(row.download, ((TextView) screen.findViewById(R.id.download_speed_view)).getText().toString());
        assertEquals(row.upload, ((TextView) screen.findViewById(R.id.upload_speed_view)).getText().toString());
        assertEquals("\"Loopback\"", ((TextView) screen.findViewById(R.id.nname)).getText().toString());
        assertEquals("127.0.0.2", ((TextView) screen.findViewById(R.id.ipAddress)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) screen.findViewById(R.id.gwAddress)).getText().toString());
        assertEquals("2437 MHz", ((TextView) screen.findViewById(R.id.freq)).getText().toString());
        // City and country come from the address that fixInParis queued.
        assertEquals("Paris", ((TextView) screen.findViewById(R.id.myCity)).getText().toString());
        assertEquals("France", ((TextView) screen.findViewById(R.id.typpe)).getText().toString());

        // Share: a PNG of the screen goes out with a share intent.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // backBtn is this screen's share control. It writes the PNG under the cache's images
        // folder and starts a chooser that wraps ACTION_SEND.
        screen.findViewById(R.id.backBtn).performClick();
        Intent chooser = awaitNextActivity(screen, 30);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri png = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("speed_test_result.png", png.getLastPathSegment());
        assertNotNull(BitmapFactory.decodeFile(new File(app.getCacheDir(), "images/speed_test_result.png").getPath()));

        // Retest: back on tab 0 with the retest extra, a new run starts.
        screen.findViewById(R.id.retestBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("retest", false));
        // The finished run's token; a different token later shows that a new run began.
        String finishedRun = AppUtil.runToken;
        // Feeding the retest result back to main makes tab 0 start a new run.
        shadowOf(main).receiveResult(result, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The new run begins on the engine thread, so the token is polled for up to 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (AppUtil.runToken.equals(finishedRun) && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(!AppUtil.runToken.equals(finishedRun));
        // Stop it as the stop button does, and let its thread end within this test.
        HandlerThread worker = tab.handlerThread;
        SpeedTestFragment.stopSpeedTest(tab);
        // Waiting up to 60 s keeps the engine thread from outliving the test and reaching the next
        // test's server.
        worker.join(60000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void closeButtonShowsDuringARunAndStopsItWithNothingSaved() throws Exception {
        // No location permission is granted here, so the start goes through the permission
        // request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SpeedTestFragment tab = (SpeedTestFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // The action button is invisible while idle and visible while a run is on.
        assertEquals(View.INVISIBLE, main.getBinding().actionButton.getVisibility());
        tab.startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.getBinding().actionButton.getVisibility());
        // Without a location permission, the notification permission is asked first (state 33), as the handler expects.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(33, PermissionHelper.requestState);
        // Closed once the run's layout is up (1.5 s), while the engine still pings: it stops at its first download sample.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Row count before the stop, compared afterwards to show nothing was saved.
        long rows = DatabaseUtils.queryNumEntries(HistoryDatabase.database, "wifispeeddb");
        HandlerThread worker = tab.handlerThread;
        // While a run is on, the third button is the close control.
        main.getBinding().thirdButton.performClick();
        long end = System.currentTimeMillis() + 60000;
        // Waits up to 60 s for the engine thread to end, delivering its posts meanwhile so it is
        // not blocked on the main thread.
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Drains any delayed UI posts, up to 5 s of looper time, before reading the final state.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Zero uploaded bytes shows the run stopped before its upload phase.
        assertEquals(0, server.uploadedBytes.get());

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(rows, DatabaseUtils.queryNumEntries(HistoryDatabase.database, "wifispeeddb"));
        assertEquals(View.INVISIBLE, main.getBinding().actionButton.getVisibility());
        assertEquals(View.VISIBLE, tab.startButton.getVisibility());
        // After the stop, the start button's text is back to the given string resource.
        assertEquals(app.getString(2131952064), tab.startButton.getText().toString());
    }

    @Test
    public void withoutNetworkTheStartButtonShowsTheMessageAndRunsNothing() {
        // Both the default network and the active NetworkInfo are cleared, so every connectivity
        // check the app makes finds no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SpeedTestFragment tab = (SpeedTestFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        tab.startButton.performClick();
        // The toast is the only response, and no engine thread was created.
        assertEquals(app.getString(2131951943), ShadowToast.getTextOfLatestToast());
        assertNull(tab.handlerThread);
    }

    @Test
    public void resultScreenDeleteRemovesTheRow() {
        // Loads the history database directly so saveResult and findById work without an activity
        // having loaded it.
        new HistoryDatabase(app, 28).load();
        // Saves a row with fixed values; the returned id opens it on the result screen with "type"
        // 1.
        int id = (int) HistoryDatabase.saveResult("0.01 ms", "95.2 Mbps", "40.1 Mbps", "[]", "[]", "[]", "\"Loopback\"", "", "Wifi", "", "",
                "72Mbps", "2437MHz", "127.0.0.1", "127.0.0.2", "01-01-2026 10:00AM", "");
        Intent open = new Intent(app, ResultSpeedActivity.class).putExtra("id", id).putExtra("type", 1);
        ResultSpeedActivity screen = Robolectric.buildActivity(ResultSpeedActivity.class, open).setup().get();
        assertEquals("\"Loopback\"", ((TextView) screen.findViewById(R.id.nname)).getText().toString());

        // homeBtn asks for deletion through a dialog; btnYes confirms, finishing the screen and
        // deleting the row.
        screen.findViewById(R.id.homeBtn).performClick();
        screen.dialogHolder.findViewById(R.id.btnYes).performClick();
        assertTrue(screen.isFinishing());
        assertNull(HistoryDatabase.findById(id));
    }

    @Test
    public void historyRowWithoutGatewayOrNetworkCityShowsItsSignalAndSpeeds() {
        new HistoryDatabase(app, 28).load();
        // The connection type and the gateway are null, the missing fields this test covers; the
        // signal is the excellent string.
        int id = (int) HistoryDatabase.saveResult("12 ms", "95.2 Mbps", "40.1 Mbps", "[]", "[]", "[]", "\"Loopback\"", "", null, "",
                app.getString(R.string.excellent), "72Mbps", "2437MHz", null, "127.0.0.2", "01-01-2026 10:00AM", "");
        Intent open = new Intent(app, ResultSpeedActivity.class).putExtra("id", id).putExtra("type", 1);
        ResultSpeedActivity screen = Robolectric.buildActivity(ResultSpeedActivity.class, open).setup().get();
        // A saved excellent signal is shown with the excellent1 text.
        assertEquals(app.getString(R.string.excellent1), ((TextView) screen.findViewById(R.id.speedStatus)).getText().toString());
        // The missing gateway and network city both show as the na string.
        assertEquals(app.getString(R.string.na), ((TextView) screen.findViewById(R.id.gwAddress)).getText().toString());
        assertEquals(app.getString(R.string.na), ((TextView) screen.findViewById(R.id.nCity)).getText().toString());
        // The saved "95.2 Mbps" and "12 ms" read back as 95.2 and 12 through number().
        assertEquals(95.2, number(((TextView) screen.findViewById(R.id.download_speed_view)).getText()), 0);
        assertEquals(12, number(((TextView) screen.findViewById(R.id.ping_view)).getText()), 0);
    }

    @Test
    public void onMobileDataTheTabShowsTheOperatorAndTheDeviceAddress() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = LoopbackDevice.networkInfo(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                LoopbackDevice.networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        // Cleared first, so the final check proves the tab set the address itself.
        AppUtil.ipAddress = "";
        String last = ""; // the device's last non-loopback address, in the order its interfaces list them
        // Computes the expected address the same way: every interface's addresses are walked and
        // the last non-loopback one wins on a host with several.
        for (NetworkInterface device : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(device.getInetAddresses())) {
                if (!address.isLoopbackAddress()) last = address.getHostAddress();
            }
        }
        // The operator as the tab reads it, from the screen's own context.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Must be set before setup(), which creates the tab that reads the operator through this
        // context.
        shadowOf((TelephonyManager) controller.get().getBaseContext().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Loopback Mobile");
        MainActivity main = controller.setup().get();
        ShadowLooper.idleMainLooper();
        SpeedTestFragment tab = (SpeedTestFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // On mobile data, the SSID and IP line shows the operator's name.
        assertEquals("Loopback Mobile", ((TextView) tab.requireView().findViewById(R.id.txt_ssid_and_ip)).getText().toString());
        assertEquals(last, AppUtil.ipAddress);
    }
}
