/*
 * Exercises the work the app does outside its screens: the notification channels and the
 * connectivity callback set up from the splash, the location-to-address lookup through
 * FindAddressService, and push messages turned into custom notifications. Every test starts from
 * the same Application with the device setup installed. DeviceGeocoder is registered as a shadow,
 * so any Geocoder answers from its static address list. The image test serves PNGs from a loopback
 * HTTP server and polls the main looper until the notification views show them.
 */
package com.talvovan.fast.speed.test.meter.dph.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.main.SpeedTestFragment;
import app.network.AppUtil;
import app.network.NetworkStateCallback;
import app.network.NetworkStateHolder;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.talvovan.fast.speed.test.meter.dph.AppClassMain;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;
import com.talvovan.fast.speed.test.meter.dph.constant_utils_dfh.FindAddressService;
import com.talvovan.fast.speed.test.meter.dph.service_message_dfh.Notify_Service;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import start.StartApp;

/** The app's background parts: services set up at start, the address lookup, push messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class BackgroundTest {
    /**
     * This is the Robolectric Application cast to the app's own class, so that its public fields,
     * such as currentActivity, can be read.
     */
    AppClassMain app;

    /**
     * This runs before each test, so every test sees the device setup already installed on the
     * shared Application.
     */
    @Before
    public void device() {
        app = (AppClassMain) RuntimeEnvironment.getApplication();
        StartApp.installDevice(app);
    }

    /**
     * Building the splash runs its service setup. The test then checks the two channels it
     * creates, that analytics stay off, and how the connectivity callback drives
     * NetworkStateHolder.
     */
    @Test
    public void splashInitServicesCreatesChannelsTracksScreensAndConnectivityReachesTheHolder() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel ids are the ones the app creates; each lookup returns null if that channel
        // is missing.
        assertNotNull(notifications.getNotificationChannel("monitorSpeed"));
        assertNotNull(notifications.getNotificationChannel("monitorData"));
        // No app-open ad over the splash.
        assertSame(splash, app.currentActivity);
        // Analytics stay disabled in this environment, as the device setup leaves them.
        assertFalse(AppUtil.analyticsEnabled);

        // The app's callback is picked out from all callbacks registered with ConnectivityManager
        // by its NetworkStateCallback type.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The system reports a change to the callbacks registered with it.
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().stream()
                .filter(registered -> registered instanceof NetworkStateCallback).findFirst().get();
        // Losing network 1 while it is the only network turns the holder to false.
        callback.onLost(ShadowNetwork.newInstance(1));
        assertEquals(false, NetworkStateHolder.liveData.getValue());
        callback.onAvailable(ShadowNetwork.newInstance(1));
        assertEquals(true, NetworkStateHolder.liveData.getValue());
        // From one network to another: the new one comes up, then the old one is lost.
        callback.onAvailable(ShadowNetwork.newInstance(2));
        // Network 2 is already up, so losing network 1 must leave the holder at true; a callback
        // that only mirrored the last event would report false here.
        callback.onLost(ShadowNetwork.newInstance(1));
        assertEquals(true, NetworkStateHolder.liveData.getValue());
    }

    /**
     * The speed test fragment starts location updates, and each fix it receives starts
     * FindAddressService. The test checks that a failed lookup leaves city empty and clears
     * addressLookupStarted, so that the next fix is looked up again.
     */
    @Test
    public void speedTestLocationFixIsLookedUpAsCityAndCountry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "f0" is the tag under which the first page's fragment is found in the main activity.
        SpeedTestFragment speedTest = (SpeedTestFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // The location permissions are granted before startLocationUpdates, so that updates are
        // actually requested from LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        speedTest.startLocationUpdates();

        // No address for the first fix: the failure result changes nothing, and the next fix is looked up again.
        lookUp(fix(48.85, 2.35));
        assertEquals("", speedTest.city);
        // The flag is false again after the failure; otherwise the second fix below would not
        // start a new lookup.
        assertFalse(speedTest.addressLookupStarted);

        Address address = new Address(Locale.FRANCE);
        address.setLocality("Paris");
        address.setCountryName("France");
        // This is added to the static list, so the Geocoder instance that the service creates
        // returns it.
        DeviceGeocoder.addresses.add(address);
        lookUp(fix(48.86, 2.34));
        assertEquals("Paris", speedTest.city);
        assertEquals("France", speedTest.country);
    }

    /**
     * Builds a GPS fix stamped with the current wall time and elapsed-realtime nanos, so it
     * carries the times a real fix would have.
     */
    Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** The device reports the fix; the address service that the app starts for it runs, and its answer is delivered. */
    void lookUp(Location location) {
        // The main looper's clock is moved on two seconds before each fix, so this fix comes later
        // in time than anything delivered before it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Idling runs the location listener, which starts the address service.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FindAddressService.class.getName(), started.getComponent().getClassName());
        // Robolectric builds the IntentService with the recorded Intent, and handleIntent runs its
        // work on the test thread.
        Robolectric.buildIntentService(FindAddressService.class, started).create().handleIntent();
        // This idle delivers the service's answer, which is posted back to the main thread, to the
        // fragment.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Three messages arrive back to back. The empty one posts nothing, which is why only two
     * notifications are counted. Each of the other two gets its own id, channel and texts.
     */
    @Test
    public void pushMessagesBackToBackPostOneCustomNotificationEachWithItsOwnTexts() {
        Notify_Service service = Robolectric.buildService(Notify_Service.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of()));
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Faster Wi-Fi", "short_desc", "Run a new test",
                "app_url", "https://example.com/offer")));
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Weekly report", "short_desc", "Your speeds",
                "long_desc_", "Seven tests this week", "app_url", "https://example.com/report")));
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(notifications).size());
        // Ids go up by one for each posted notification, so the last id belongs to the third
        // message and last - 1 to the second.
        int last = Notify_Service.Companion.getNotificationId();
        Notification posted = shadowOf(notifications).getNotification(last - 1);
        // The channel id is taken from the message's title, and that channel is created on demand.
        assertEquals("Faster Wi-Fi", posted.getChannelId());
        assertNotNull(notifications.getNotificationChannel("Faster Wi-Fi"));
        // Inflating the RemoteViews gives the real views, so their text and visibility can be
        // read.
        View shown = posted.contentView.apply(app, null);
        assertEquals("Faster Wi-Fi", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("Run a new test", ((TextView) shown.findViewById(R.id.short_desc)).getText().toString());
        // This message has no "long_desc_" key, so the long description view is hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.long_desc).getVisibility());
        // The content PendingIntent's saved Intent carries app_url as its data.
        assertEquals("https://example.com/offer", shadowOf(posted.contentIntent).getSavedIntent().getDataString());

        posted = shadowOf(notifications).getNotification(last);
        assertEquals("Weekly report", posted.getChannelId());
        shown = posted.contentView.apply(app, null);
        assertEquals("Weekly report", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("Your speeds", ((TextView) shown.findViewById(R.id.short_desc)).getText().toString());
        assertEquals("Seven tests this week", ((TextView) shown.findViewById(R.id.long_desc)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.long_desc).getVisibility());
    }

    /**
     * The message has neither a title nor an app_url. The channel falls back to the app name, and
     * the content Intent gets no data.
     */
    @Test
    public void pushMessageWithoutTitleOrLinkPostsOnTheAppNamedChannelWithItsText() {
        Notify_Service service = Robolectric.buildService(Notify_Service.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("short_desc", "Run a new test")));
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification(Notify_Service.Companion.getNotificationId());
        assertEquals(app.getString(R.string.app_name), posted.getChannelId());
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        assertNull(shadowOf(posted.contentIntent).getSavedIntent().getData());
        View shown = posted.contentView.apply(app, null);
        assertEquals("Run a new test", ((TextView) shown.findViewById(R.id.short_desc)).getText().toString());
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, so the colours read back from the views
     * are the ones served.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pushMessageImagesFromTheirUrlsEndInTheNotificationViews() throws Exception {
        // Each path maps to a PNG of a single colour, so a view's top-left pixel shows which image
        // it received.
        Map<String, byte[]> served = Map.of("/icon.png", png(Color.RED), "/feature.png", png(Color.BLUE));
        // Port 0 lets the system pick a free port on loopback, and the base URL below reads that
        // port back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Notify_Service service = Robolectric.buildService(Notify_Service.class).create().get();
            service.onMessageReceived(new RemoteMessage(Map.of("title", "Faster Wi-Fi", "app_url", "https://example.com/offer",
                    "icon", base + "/icon.png", "feature", base + "/feature.png")));
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Picasso fetches on its own threads and hands the images to the main thread.
            View shown = null;
            // This polls for up to 30 s: each round advances the looper 250 ms, reinflates the
            // posted views and sleeps 20 ms. It stops as soon as both images show their colours.
            for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
                Notification posted = shadowOf(notifications).getNotification(Notify_Service.Companion.getNotificationId());
                shown = posted == null ? null : posted.contentView.apply(app, null);
                // pixel() returns 0 until a bitmap is set, and 0 matches neither RED nor BLUE, so
                // the loop keeps waiting.
                if (shown != null && pixel(shown, R.id.icon) == Color.RED && pixel(shown, R.id.feature) == Color.BLUE) break;
            }
            assertEquals(Color.RED, pixel(shown, R.id.icon));
            assertEquals(Color.BLUE, pixel(shown, R.id.feature));
        } finally {
            // Stopping with a delay of 0 frees the port at once, even when an assertion failed.
            server.stop(0);
        }
    }

    /**
     * Encodes a 6x4 ARGB bitmap filled with one colour as a PNG. PNG is lossless, so the colour
     * survives the round trip; the quality argument does not affect PNG.
     */
    static byte[] png(int color) {
        Bitmap image = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The top left pixel of an image view that shows a bitmap, else 0. */
    static int pixel(View shown, int id) {
        // Any drawable that is not a BitmapDrawable, including null, yields 0.
        Drawable image = ((ImageView) shown.findViewById(id)).getDrawable();
        return image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap().getPixel(0, 0) : 0;
    }
}
