/*
 * Starts the splash activity and advances the main looper's clock by one second. It then checks
 * that the progress bar and its text read full, that the onboarding was started with isFromSplash
 * set, and that the splash is finishing.
 */
package com.talvovan.fast.speed.test.meter.dph.otherversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.talvovan.fast.speed.test.meter.dph.presentation.OnBoardingActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.splash.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import start.StartApp;

/** The other version's splash, started by an explicit Intent: consent, progress, the unfilled ad, then the onboarding. */
@RunWith(RobolectricTestRunner.class)
public class OtherSplashTest {
    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
    }

    @Test
    public void progressRunsThenTheOnboardingStartsFromTheSplash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Drains the main looper so the consent outcome posted during setup is handled before
        // animationStarted is read.
        ShadowLooper.idleMainLooper();
        // Consent (not required) let the progress start.
        assertTrue(activity.animationStarted);
        // Advances the looper clock by 1000 ms, and the progress must reach 100 within that span
        // for the checks below to hold.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The splash ad is not filled: the progress ends at 100 and the onboarding starts.
        assertEquals(100, ((ProgressBar) activity.getBinding().progressBar).getProgress());
        assertEquals("100%", ((TextView) activity.getBinding().progressText).getText().toString());
        // getNextStartedActivity returns the oldest recorded Intent, so the onboarding is the
        // first activity the splash started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // The same extra the onboarding test sets when it starts that screen as the splash would.
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        assertTrue(activity.isFinishing());
    }
}
