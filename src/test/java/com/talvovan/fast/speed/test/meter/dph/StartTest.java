/*
 * Runs the app's start the way a launch does: the device setup is installed on the Application,
 * then the splash activity is built and driven through setup(). Robolectric's looper clock
 * advances while the splash animates, so the progress bar finishes and the splash's wait for the
 * interstitial ends inside setup(). The test then reads the splash's state and the Intent it
 * recorded to confirm that the next screen is the language screen.
 */
package com.talvovan.fast.speed.test.meter.dph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.StartApp;

/** The start as the start command runs it: the Application from the manifest, then the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashRunsItsProgressToTheEndAndTakesTheNextStep() {
        // The device setup must be installed before the splash is built, because the splash reads
        // it during setup().
        StartApp.installDevice(RuntimeEnvironment.getApplication());
        // This is the looper's simulated uptime, not the wall clock, so the 13 s check below
        // measures time the looper advanced rather than real waiting.
        long start = SystemClock.uptimeMillis();

        // setup() lets the splash animate: the looper's clock follows the progress bar's frames.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // By the time the splash is up, the static appContext holds the AppClassMain Application.
        assertTrue(AppClassMain.appContext instanceof AppClassMain);
        assertEquals(100, splash.binding.progressBar.getProgress());
        assertEquals("100%", splash.binding.progressText.getText().toString());
        // The interstitial has no fill, so the step comes when the 13 s wait ends.
        assertTrue(SystemClock.uptimeMillis() - start >= 13000);
        // The shadow hands back the Intent that the splash recorded with startActivity; a null
        // here would mean the splash never moved on.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
