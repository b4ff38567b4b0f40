/*
 * Tests FragReplaceActivity, which picks the fragment to host from the "for_key" extra of its
 * Intent. The cases covered are signal strength, connected devices, the Wi-Fi map, hotspot details
 * and data usage. Each test builds the host through setup() with its own extras, then reads the
 * hosted fragment's fields and views. The network test doubles are installed as each case needs
 * them: loopback Wi-Fi, a local hotspot server and the usage stats shadows.
 */
package com.talvovan.fast.speed.test.meter.dph.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.FragReplaceActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.datausage.AppDataUsageActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyLatLng;
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel;
import com.talvovan.fast.speed.test.meter.dph.who.LoopbackWifi;
import datausage.DataUsageFragment;
import features.FeatureFragments;
import features.WifiMapFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import passdetail.WifiPasswordFragment;
import start.StartApp;
import wifihotspotserver.LocalWifiHotspotServer;

/** The other version's fragment host, started by an explicit Intent with each "for_key". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UsageStatsDevice.Manager.class, UsageStatsDevice.Stats.class})
public class FragReplaceTest {
    // This is the shared Robolectric Application, through which the tests grant permissions, write
    // preferences and set usage access.
    final Application app = RuntimeEnvironment.getApplication();

    // The given extras are copied onto an explicit Intent for the host, and the activity is run
    // through setup().
    FragReplaceActivity start(Intent extras) {
        Intent intent = new Intent(app, FragReplaceActivity.class).putExtras(extras);
        return Robolectric.buildActivity(FragReplaceActivity.class, intent).setup().get();
    }

    // Reads the text of the child at position index, which must be a TextView, inside a view
    // group.
    static String text(android.view.View view, int index) {
        return ((TextView) ((ViewGroup) view).getChildAt(index)).getText().toString();
    }

    @Test
    public void signalStrengthShowsTheWifiAndBackCloses() throws Exception {
        // The loopback Wi-Fi reports a network called "HomeNet" at -50 dBm, which the fragment
        // shows as 100% on its text and its bar.
        LoopbackWifi.install(app);
        FragReplaceActivity activity = start(new Intent().putExtra("for_key", "for_signal_strength"));
        FeatureFragments fragment = (FeatureFragments) activity.currentFragment;
        assertEquals("HomeNet", fragment.nameText.getText().toString());
        assertEquals("-50 dBm  100%", fragment.signalText.getText().toString());
        assertEquals(100, fragment.signalBar.getProgress());
        // Back goes through the signal strength interstitial; none fills, the host closes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    // The connected-devices key starts WhoisConnectedMyWifiActivity in the host's place, and the
    // host finishes. The key is spelled exactly as the activity expects.
    @Test
    public void connectedDevicesOpenTheWhoIsScreenInTheHostsPlace() {
        StartApp.installDevice(app);
        FragReplaceActivity activity = start(new Intent().putExtra("for_key", "for_conneceted_device"));
        assertEquals(WhoisConnectedMyWifiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // With location granted but no known fix, the map sends nothing to the hotspot server and
    // shows no hotspots. The hotspot details screen then shows the name and password of the model
    // it was given.
    @Test
    public void wifiMapAndHotspotDetails() throws Exception {
        StartApp.installDevice(app);
        // Location allowed but no fix known: the map asks the hotspot service nothing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Try-with-resources closes the local hotspot server before the details part of the test
        // begins.
        try (LocalWifiHotspotServer server = new LocalWifiHotspotServer(2000).addHotspot("Null Island", "Street 0", "Sea", "none", 0, 0)) {
            // commit() writes the server URL synchronously, so it is stored before the map
            // fragment reads wifiHotspotUrl.
            app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putString("wifiHotspotUrl", server.url()).commit();
            FragReplaceActivity map = start(new Intent().putExtra("for_key", "for_wifi_list").putExtra("isInterShowed", false));
            assertTrue(map.currentFragment instanceof WifiMapFragment);
            // The Intent passed false, yet the fragment's isInterShowed argument is true.
            assertTrue(map.currentFragment.requireArguments().getBoolean("isInterShowed"));
            // The 300 ms sleep and the idle give a request, if one were started, time to reach the
            // server before the test checks that it was asked nothing.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(server.asked.isEmpty());
            assertTrue(((WifiMapFragment) map.currentFragment).hotspots.isEmpty());
        }
        MyWifiPasswordModel hotspot = new MyWifiPasswordModel("7", "Cafe", "Street 7", "secret", new MyLatLng(1.0, 2.0), true);
        // The model travels in the Intent under "wifi_pass_model", so it must be Parcelable or
        // Serializable; the equality check below compares it with the original.
        FragReplaceActivity details = start(new Intent().putExtra("for_key", "for_pass_detail").putExtra("wifi_pass_model", hotspot));
        WifiPasswordFragment fragment = (WifiPasswordFragment) details.currentFragment;
        assertEquals(hotspot, fragment.model);
        // The name is the first child of the fragment's view, and the password is the third.
        assertEquals("Cafe", text(fragment.requireView(), 0));
        assertEquals("secret", text(fragment.requireView(), 2));
        details.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(details.isFinishing());
    }

    // The data usage page first asks for usage access. Once access is granted and the page
    // resumes, it lists this app with its 30-day total, and tapping the row opens
    // AppDataUsageActivity for the app's own uid.
    @Test
    public void dataUsageAsksForAccessThenListsAppsThatOpenTheirUsage() throws Exception {
        StartApp.installDevice(app);
        UsageStatsDevice.install(app);
        DataUsageTest.usageAccess(AppOpsManager.MODE_IGNORED);
        FragReplaceActivity activity = start(new Intent().putExtra("for_key", "for_data_usage"));
        DataUsageFragment fragment = (DataUsageFragment) activity.currentFragment;
        // Without access, the list's first row sends the user to the usage access settings.
        fragment.list.getChildAt(0).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Access granted in the settings: back on the page, this app's usage of the last 30 days is listed.
        DataUsageTest.usageAccess(AppOpsManager.MODE_ALLOWED);
        int uid = app.getApplicationInfo().uid;
        // The two byte counts sum to 1,572,864, which is the total expected in the row below.
        UsageStatsDevice.record(ConnectivityManager.TYPE_WIFI, uid, System.currentTimeMillis() - 1000, 1_048_576, 524_288);
        // Pausing and resuming mimics returning from the settings screen, which makes the fragment
        // load the list again.
        fragment.onPause();
        fragment.onResume();
        // The list fills after off-thread work, so this polls for up to 10 s, idling the main
        // looper every 20 ms until a row appears.
        for (long end = System.currentTimeMillis() + 10_000; fragment.list.getChildCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The row reads as the app's label, two spaces, then the total formatted by the same
        // helper that the usage screen uses.
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()) + "  " + AppDataUsageActivity.formatMegabytes(1_572_864), text(fragment.list, 0));
        fragment.list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDataUsageActivity.class.getName(), open.getComponent().getClassName());
        // The row opens the usage screen for this app's own uid.
        assertEquals(uid, open.getIntExtra("uid", 0));
    }
}
