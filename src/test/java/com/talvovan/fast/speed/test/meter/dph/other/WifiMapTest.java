package com.talvovan.fast.speed.test.meter.dph.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
    public void hotspotsAroundTheCentreBecomeMarkersAndBackCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.installDevice(app);
        try (LocalWifiHotspotServer server = new LocalWifiHotspotServer(3)) {
            app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putString("wifiHotspotUrl", server.url()).commit();
            WifiMapActivity activity = Robolectric.buildActivity(WifiMapActivity.class, new Intent(app, WifiMapActivity.class)).setup().get();
            WifiMapFragment fragment = (WifiMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            for (long end = System.currentTimeMillis() + 10_000; fragment.hotspots.isEmpty() && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(3, fragment.hotspots.size());
            assertEquals("Hotspot 2", fragment.hotspots.get(1).getName());
            assertEquals("pass2", fragment.hotspots.get(1).getPassword());
            assertEquals("Hotspot 3", fragment.markers.get(2).getTitle());
            assertEquals("Street 3", fragment.markers.get(2).getSnippet());
            // The service placed them around the map's centre (0, 0); the camera moves to the first.
            assertEquals(0.001, fragment.map.getCameraPosition().target.latitude, 1e-6);
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
