/*
 * Runs the wifi map against a local hotspot server. The test grants fine location, sets a last
 * known GPS location, and stores the server's URL in the wifiHotspotUrl preference. It then starts
 * the activity and waits until the fragment has filled its hotspot list. The assertions check what
 * the server was asked, where the camera points, which hotspots were kept and in what order, and
 * the markers built from them.
 */
package com.talvovan.fast.speed.test.meter.dph.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.ui.WifiMapActivity;
import features.WifiMapFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.StartApp;
import wifihotspotserver.LocalWifiHotspotServer;

/** The other version's wifi map, started by an explicit Intent, with the hotspot service on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class WifiMapTest {
    @Test
    public void hotspotsNearTheDevicesFixBecomeMarkersAndBackCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.installDevice(app);
        // Granted before the activity starts, so the screen can read the last known location
        // without asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.40);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Within 2 km of the fix: the cafe (about 1.1 km) and the library (about 110 m); the airport is 9 km away.
        try (LocalWifiHotspotServer server = new LocalWifiHotspotServer(2000)
                .addHotspot("Cafe", "Street 1", "Berlin", "coffee", 52.53, 13.40)
                .addHotspot("Airport", "Street 2", "Berlin", "fly", 52.56, 13.29)
                .addHotspot("Library", "Street 3", "Berlin", "books", 52.521, 13.40)) {
            // Written to the preference file named by app_name with commit, so the URL is stored
            // before the activity reads it.
            app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putString("wifiHotspotUrl", server.url()).commit();
            WifiMapActivity activity = Robolectric.buildActivity(WifiMapActivity.class, new Intent(app, WifiMapActivity.class)).setup().get();
            WifiMapFragment fragment = (WifiMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The hotspots arrive from another thread, so the loop sleeps and drains the main
            // looper every 50 ms until the list fills or ten seconds pass. If time runs out, the
            // size check below fails.
            for (long end = System.currentTimeMillis() + 10_000; fragment.hotspots.isEmpty() && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Asked at the fix, on a map centred there: the near hotspots, nearest first.
            assertEquals("[52.520000,13.400000]", server.asked.toString());
            assertEquals(52.52, fragment.map.getCameraPosition().target.latitude, 1e-9);
            assertEquals(13.40, fragment.map.getCameraPosition().target.longitude, 1e-9);
            // Two of the three hotspots remain. The library, 0.001 degrees of latitude away, sorts
            // ahead of the cafe at 0.01 degrees.
            assertEquals(2, fragment.hotspots.size());
            assertEquals("Library", fragment.hotspots.get(0).getName());
            assertEquals("coffee", fragment.hotspots.get(1).getPassword());
            // markers follow the same order as hotspots, so index 1 is the cafe, with its street
            // as the snippet.
            assertEquals("Cafe", fragment.markers.get(1).getTitle());
            assertEquals("Street 1", fragment.markers.get(1).getSnippet());
            assertEquals(52.53, fragment.markers.get(1).getPosition().latitude, 1e-9);
            // Back goes through the dispatcher, the same path a system back takes, and must finish
            // the activity.
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
