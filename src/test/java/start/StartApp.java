/*
 * Walks through the app as a user would and saves one screenshot per screen. start() first calls
 * installDevice, then starts LocalSpeedTestServer and commits its URLs to the app's preferences,
 * and only then calls run(). The try block closes the server once run returns. run() keeps three
 * pieces of state across its rounds: the current activity, the quiet time since an activity last
 * started, and whether back was just pressed. Each round advances the main looper's fake clock by
 * one step. LoopbackWifi also calls installDevice, for the Wi-Fi tests.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import speedtestserver.LocalSpeedTestServer;

/**
 * The start: runs the app in Robolectric from its launcher activity, lets its timers run (fake time, in steps),
 * follows each activity it starts and writes a PNG of each screen to target/screens/NN-Name.png. A screen that waits
 * for the user gets the back key, as a person would press it; the run ends where back starts no new screen.
 * The speed test's settings point at a local stand-in server (stubs/speedtestserver) that runs as long as the start.
 * Run with: mvn test -Dtest=StartApp (left out of the normal test run by the pom).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartApp {
    /**
     * TOTAL / STEP caps the run at 240 rounds, and QUIET / STEP means 30 rounds without a new
     * activity before back is pressed.
     */
    static final Duration STEP = Duration.ofMillis(500), QUIET = Duration.ofSeconds(15), TOTAL = Duration.ofSeconds(120);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installDevice(app);
        // The speed test's servers: the local stand-in, for this run only.
        try (LocalSpeedTestServer server = new LocalSpeedTestServer(52.52, 13.40).addServer("Local", 52.52, 13.40).start()) {
            // The file name is the app_name string; commit writes synchronously, so the values are
            // in place before the launcher activity starts.
            app.getSharedPreferences(app.getString(com.talvovan.fast.speed.test.meter.dph.R.string.app_name), 0).edit()
                    .putString("speedConfigUrl", server.configUrl()).putString("speedServerListUrl", server.serverListUrl()).commit();
            run(app);
        }
    }

    static void run(Application app) throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Asks the merged manifest for this package's launcher activities and takes the first one
        // found.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the merged manifest");
        launch.setClassName(app, found.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        Activity current = null;
        Duration quiet = Duration.ZERO;
        boolean pressedBack = false;
        for (Duration t = Duration.ZERO; t.compareTo(TOTAL) < 0; t = t.plus(STEP), quiet = quiet.plus(STEP)) {
            // Round one uses the launch intent; later rounds take from the application's queue of
            // started intents, and each call removes one.
            Intent next = current == null ? launch : shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) { // implicit intent (browser, store, ...): not followed
                System.out.println("INTENT: " + next);
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                // The screen being left is shot unless back was just pressed, because that press
                // already saved it, so each screen is shot once whether it is left by a new start
                // or by back.
                if (current != null && !pressedBack) screenshot(current, new File(dir, String.format("%02d-%s.png", n++, current.getClass().getSimpleName())));
                // setup() takes the new activity to resumed; this loop never finishes the previous
                // one.
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("ACTIVITY: " + current.getClass().getName());
                quiet = Duration.ZERO;
                pressedBack = false;
            } else if (quiet.compareTo(QUIET) >= 0) {
                if (pressedBack) break; // back led nowhere new: the end of the path
                // The screen waits for the user: record it, then go on as a person would, with the back key.
                screenshot(current, new File(dir, String.format("%02d-%s.png", n++, current.getClass().getSimpleName())));
                System.out.println("BACK");
                // onBackPressed may finish the screen or start another; the next round finds out
                // which.
                current.onBackPressed();
                pressedBack = true;
                quiet = Duration.ZERO;
            }
            // Advances fake time by 500 ms and runs the main-thread tasks due by then, so delayed
            // posts fire; t and quiet count this fake time, not wall time.
            ShadowLooper.idleMainLooper(STEP.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The device stand-in: a phone with the system WebView installed (the splash checks for it). As Android does at
     * process start, the manifest's startup provider runs its initializers (Robolectric makes providers only on
     * demand); one of them attaches the process lifecycle that the app-open ad follows. Picasso's provider runs too.
     */
    public static void installDevice(Application app) {
        // A new process: AppCompat's static list still holds the activities of earlier tests in this JVM, and the
        // splash's night-mode switch would recreate them.
        try {
            java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The authority is the package name plus ".androidx-startup", the one androidx.startup
        // gives its provider.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // Picasso's provider hands it the application; its instance of an earlier test belongs to another process.
        try {
            java.lang.reflect.Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        PackageInfo webView = new PackageInfo();
        // A bare package with a name and a matching ApplicationInfo; installPackage makes it
        // visible to PackageManager lookups.
        webView.packageName = "com.google.android.webview";
        webView.applicationInfo = new ApplicationInfo();
        webView.applicationInfo.packageName = webView.packageName;
        shadowOf(app.getPackageManager()).installPackage(webView);
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures EXACTLY 480 × 800 px to match the bitmap and lays out at that size, so the
        // drawing fills the bitmap whatever the earlier layout was.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Drawing to a Bitmap gives real pixels only because the class runs in GraphicsMode
        // NATIVE.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN: " + file);
    }
}
