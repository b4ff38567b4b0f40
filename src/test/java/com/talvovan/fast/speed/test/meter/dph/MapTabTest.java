/*
 * Robolectric tests for the location tab and a standalone map page. Setup turns location off,
 * gives the GPS provider a last known fix and builds the main activity. showTab opens tab 2 and
 * returns its fragment by the pager tag. answerPermission checks that the pending request is for
 * fine location, grants it if asked, and delivers the answer as the system does. The tests cover
 * granting and enabling up to the centred map, and repeated denial ending in the app details
 * settings. They also cover the second map page and the connectivity receiver following the
 * fragment's view.
 */
package com.talvovan.fast.speed.test.meter.dph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import app.main.HomeFragment;
import app.map.LocationMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import start.StartApp;

/** Tab 2, my location: the permission and location prompts, then the map on the device's fix. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {
    /**
     * The map and marker asserts compare against these coordinates exactly.
     */
    static final double LAT = 48.8584, LON = 2.2945;
    Application app;
    LocationManager locationManager;
    MainActivity main;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        StartApp.installDevice(app);
        // The device stand-in: location off at first, a GPS fix known.
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location starts disabled, so the settings prompt follows the permission step.
        shadowOf(locationManager).setLocationEnabled(false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Built after the location setup, so the fragments see this state when they start.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    HomeFragment showTab() {
        main.getBinding().fifthButton.performClick();
        ShadowLooper.idleMainLooper();
        // "f2" is the pager's tag for page 2.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** Answers the app's pending location permission request as the user would. */
    void answerPermission(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The answer below carries a single result, which matches this first requested permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        if (grant) {
            // Granted before delivery, so the fragment's own permission check afterwards sees it
            // held.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Delivered the way the system does, which also ends the activity's pending request.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The "@android:requestPermissions:" who marks the result as a permission answer, which
        // the activity routes to its permission callback. -1 is RESULT_OK.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, -1, answer);
        // Idled so that work the callback posts has run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void afterBothPromptsTheMapCentresOnTheFixWithTheMarker() {
        HomeFragment home = showTab();
        // Without the permission, the tab shows its permission layout first.
        assertEquals(View.VISIBLE, home.binding.permissionLayout.getVisibility());
        home.binding.enableButton.performClick();
        answerPermission(true);
        assertEquals(View.GONE, home.binding.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, home.binding.settingsLayout.getVisibility());

        // Location off: the settings check offers its resolution; cancelled, the hint shows.
        home.binding.settingsButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult resolution = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, resolution.intent.getAction());
        // Result code 0 is RESULT_CANCELED, so location stays off.
        shadowOf(main).receiveResult(resolution.intent, 0, null);
        assertEquals(View.VISIBLE, home.binding.locationHintLayout.getVisibility());

        // Asked again and turned on: the map comes after the fragment's 4 s delay.
        home.binding.settingsButton.performClick();
        ShadowLooper.idleMainLooper();
        resolution = shadowOf(main).getNextStartedActivityForResult();
        // Enabled before the reply, so the check the fragment makes on the result sees location
        // on.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(main).receiveResult(resolution.intent, -1, null);
        assertEquals(View.GONE, home.binding.settingsLayout.getVisibility());
        // At 3 s the map is still absent, and at 3 + 2 = 5 s it is there, which brackets the
        // delay.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(home.googleMap);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        CameraPosition camera = home.googleMap.getCameraPosition();
        assertEquals(new LatLng(LAT, LON), camera.target);
        // This tab zooms to 12; the other map page uses 15.
        assertEquals(12f, camera.zoom, 0f);
        // The marker sits on the same fix as the camera.
        assertEquals(new LatLng(LAT, LON), home.markerOptions.getPosition());
        assertTrue(home.googleMap.isMyLocationEnabled());
    }

    @Test
    public void deniedPermissionIsAskedAgainThenSendsToTheAppSettingsAndNoMapComes() {
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.getPackageName(), null));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "com.android.settings.AppDetails";
        // Registers an activity for the app details intent so that it resolves and the app can
        // start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, settingsApp);
        // Location is on, so only the permission path is exercised.
        shadowOf(locationManager).setLocationEnabled(true);
        HomeFragment home = showTab();

        home.binding.enableButton.performClick();
        // Rationale true at the first denial means the app should ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        answerPermission(false);
        // A different request object shows that a second request was made.
        assertTrue(shadowOf(main).getLastRequestedPermission() != first);

        // Rationale false at the second denial leads the app to the details page instead of asking
        // again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        answerPermission(false);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The data is this app's package URI, so settings opens this app's page.
        assertEquals("package:" + app.getPackageName(), started.getDataString());

        // Even past the map delay, no map appears and the permission layout stays up.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, home.binding.permissionLayout.getVisibility());
        assertNull(home.googleMap);
    }

    @Test
    public void theOtherMapPageAsksForPermissionAndCentresOnTheFix() {
        shadowOf(locationManager).setLocationEnabled(true);
        LocationMapFragment page = new LocationMapFragment();
        // commitNow attaches the page synchronously, so its views exist for the next assert.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(View.VISIBLE, page.permissionLayout.getVisibility());
        // On this page, the permission text itself takes the click.
        page.permissionText.performClick();
        answerPermission(true);
        assertEquals(View.GONE, page.permissionLayout.getVisibility());
        // Location is enabled, so the settings layout stays hidden after the grant.
        assertEquals(View.GONE, page.clSetting.getVisibility());

        // Shown again with the permission held: the map opens on the last fix.
        LocationMapFragment again = new LocationMapFragment();
        // replace removes the first page, so only the new instance is attached.
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        ShadowLooper.idleMainLooper();
        assertNotNull(again.googleMap);
        assertEquals(new LatLng(LAT, LON), again.googleMap.getCameraPosition().target);
        // This page zooms to 15.
        assertEquals(15f, again.googleMap.getCameraPosition().zoom, 0f);
        assertTrue(again.googleMap.isMyLocationEnabled());
    }

    @Test
    public void connectivityReceiverGoesWithTheTabsViewAndComesBackWithIt() {
        HomeFragment home = showTab();
        // Exactly one registration once the tab's view exists.
        assertEquals(1, registered(home));
        // Detach destroys the fragment's view but keeps the fragment, and the receiver must go
        // with the view.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        assertEquals(0, registered(home));
        // Attaching again recreates the view and registers the receiver once more, not twice.
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(1, registered(home));
    }

    int registered(HomeFragment home) {
        // Counts registrations of this fragment's own receiver instance, compared by identity.
        return (int) shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getBroadcastReceiver() == home.connectivityReceiver).count();
    }
}
