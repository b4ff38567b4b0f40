/*
 * Checks the nearby Wi-Fi tab, reached through the app's own start-up path: the splash, language
 * and premium screens lead to the main screen, whose tab 1 fragment is read by its tag. Each test
 * first sets up the shadow device (Wi-Fi connection, location permission, scan results, location
 * switch) and then opens the tab, so the fragment sees that state from its start. Time moves only
 * through wait, which runs the main-looper work due within a span, so periodic rescans and delayed
 * list updates happen on demand. rows lays the list out at a fixed size and reads each bound row
 * as text.
 */
package com.talvovan.fast.speed.test.meter.dph;

import static com.talvovan.fast.speed.test.meter.dph.MainScreenTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.map.WifiItemViewHolder;
import app.map.WifiScanFragment;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import databinding.PurchaseResultHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import start.StartApp;

/** Tab 1, nearby Wi-Fi networks: the scan list and its rescan, the permission and location prompts. */
@RunWith(RobolectricTestRunner.class)
public class NearbyNetworksTest {
    Application app;
    WifiManager wifi;
    /**
     * The main screen reached by openTab1, kept so tests can read the permission and intent-sender
     * requests made on it.
     */
    MainActivity main;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        StartApp.installDevice(app);
        // The shadowed Wi-Fi service whose scan results each test sets.
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /** The device joins a Wi-Fi network with internet; the system tells the registered network callbacks. */
    void connectWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the older NetworkInfo and the active network's NetworkCapabilities are set, so
        // either way of asking sees a connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
                NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
            shadowOf(capabilities).addCapability(capability);
        }
        // The capabilities are attached to the network the manager reports as active.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    static ScanResult accessPoint(String ssid, String bssid, int dbm, int mhz, String capabilities) {
        // ScanResult's fields are public, so a result is filled in directly.
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = dbm;
        result.frequency = mhz;
        result.capabilities = capabilities;
        return result;
    }

    /** From the splash through the app's own buttons to the main screen, then its tab 1. */
    WifiScanFragment openTab1() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each hop goes through the follow shared from MainScreenTest.
        LanguageActivity language = follow(splash, LanguageActivity.class);
        language.getBinding().doneButton.performClick();
        UpgradePremiumActivity premium = follow(language, UpgradePremiumActivity.class);
        ((PurchaseResultHolder) premium.binding.getValue()).secondaryButton.performClick();
        main = follow(premium, MainActivity.class);
        main.getBinding().bottomButton.performClick();
        // Runs the pending tab switch so the fragment exists when it is looked up.
        ShadowLooper.idleMainLooper();
        // Pager fragments are tagged "f" plus their item id, which by default is the position, so
        // "f1" is tab 1.
        return (WifiScanFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** The rows shown, each as "title | percent | channel line". */
    static List<String> rows(WifiScanFragment fragment) {
        RecyclerView list = fragment.wifiRecycler;
        // The list is measured and laid out by hand at 480 by 2000 so its rows are bound now; 2000
        // is tall enough for every row here, and only laid-out children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            WifiItemViewHolder row = (WifiItemViewHolder) list.getChildViewHolder(list.getChildAt(i));
            rows.add(row.ssidText.getText() + " | " + row.signalPercentText.getText() + " | " + row.channelText.getText());
        }
        return rows;
    }

    static void wait(Duration time) {
        // Advances the main looper's clock by the span, running the tasks that fall due.
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void listsTheScannedAccessPointsStrongestFirstAndFollowsTheRescan() {
        connectWifi();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The first SSID is given in quotes, which the rows are expected to show without; the
        // capability strings cover WPA2, an open network and WPA.
        shadowOf(wifi).setScanResults(Arrays.asList(
                accessPoint("\"Home\"", "aa:bb:cc:dd:ee:01", -60, 2437, "[WPA2-PSK-CCMP][ESS]"),
                accessPoint("Cafe", "aa:bb:cc:dd:ee:02", -80, 5180, "[ESS]"),
                accessPoint("Office", "aa:bb:cc:dd:ee:03", -45, 2412, "[WPA-PSK-TKIP][ESS]")));
        WifiScanFragment tab = openTab1();
        // One second lets the first scan fill the list.
        wait(Duration.ofSeconds(1));

        assertEquals(View.GONE, tab.permissionLayout.getVisibility());
        // Order is by signal: -45 dBm shows 100%, -60 dBm 80% and -80 dBm 40%. Channels follow the
        // frequencies (2412 MHz is 1, 2437 MHz is 6, 5180 MHz is 36), and BSSIDs show in capitals.
        assertEquals(Arrays.asList(
                "Office [AA:BB:CC:DD:EE:03] | 100% | Channel: 1",
                "Home [AA:BB:CC:DD:EE:01] | 80% | Channel: 6",
                "Cafe [AA:BB:CC:DD:EE:02] | 40% | Channel: 36"), rows(tab));

        // A new access point comes into range: the next tick of the 1.8 s rescan lists it.
        List<ScanResult> more = new ArrayList<>(wifi.getScanResults());
        // At -75 dBm this point falls between -60 and -80, and 2484 MHz is channel 14.
        more.add(accessPoint("Japan", "aa:bb:cc:dd:ee:04", -75, 2484, "[WEP]"));
        shadowOf(wifi).setScanResults(more);
        // 1800 ms is one rescan period.
        wait(Duration.ofMillis(1800));
        // Index 2 shows the new point was merged into the signal order, not appended.
        assertEquals("Japan [AA:BB:CC:DD:EE:04] | 50% | Channel: 14", rows(tab).get(2));
        assertEquals(4, rows(tab).size());
    }

    @Test
    public void withoutPermissionItPromptsAsksAndListsOnceGranted() {
        connectWifi();
        shadowOf(wifi).setScanResults(Arrays.asList(accessPoint("Home", "aa:bb:cc:dd:ee:01", -60, 2437, "[ESS]")));
        WifiScanFragment tab = openTab1();
        // Without the location permission the prompt is still shown after two seconds.
        wait(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, tab.permissionLayout.getVisibility());

        tab.permissionButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is set on the shadow first and then delivered to the activity by hand, since
        // the test answers the request itself.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        wait(Duration.ofSeconds(2));

        assertEquals(View.GONE, tab.permissionLayout.getVisibility());
        assertEquals(Arrays.asList("Home [AA:BB:CC:DD:EE:01] | 80% | Channel: 6"), rows(tab));
    }

    @Test
    public void withLocationOffItsButtonOpensTheLocationSettings() {
        connectWifi();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        WifiScanFragment tab = openTab1();
        // With the permission but location off, the location prompt shows at once.
        assertEquals(View.VISIBLE, tab.locationLayout.getVisibility());

        tab.locationButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
        assertEquals(1, request.requestCode);
        // The click records an intent-sender request with code 1 and also starts the location
        // settings from the application.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void offlineItSaysSoAndListsOnceAConnectionArrives() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(wifi).setScanResults(Arrays.asList(accessPoint("Home", "aa:bb:cc:dd:ee:01", -60, 2437, "[ESS]")));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network when the tab opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WifiScanFragment tab = openTab1();
        wait(Duration.ofSeconds(2));
        View offline = tab.rootView.findViewById(R.id.noConnectionLayout);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // Offline, no adapter is set on the list at all.
        assertNull(tab.wifiRecycler.getAdapter());

        // The app's NetworkStateCallback hears of the new network and NetworkStateHolder.liveData starts the scans.
        connectWifi();
        // Two more seconds give the callback and the scan time to run.
        wait(Duration.ofSeconds(2));
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(Arrays.asList("Home [AA:BB:CC:DD:EE:01] | 80% | Channel: 6"), rows(tab));
    }
}
