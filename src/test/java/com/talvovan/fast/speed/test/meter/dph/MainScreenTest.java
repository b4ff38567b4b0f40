/*
 * Robolectric tests that follow the first-run path from the splash through the language and
 * premium screens to the main activity, then switch tabs with the app's own buttons. follow takes
 * the intent the previous activity started, checks its target class and builds that activity from
 * the same intent, so its extras arrive. HistoryTest reuses it. assertPage clicks a button, then
 * checks the pager position, the fragment under that page's tag and that the fragment is resumed.
 */
package com.talvovan.fast.speed.test.meter.dph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.main.HomeFragment;
import app.main.SettingsFragment;
import app.main.SpeedTestFragment;
import app.map.WifiScanFragment;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import databinding.MainBinding;
import databinding.PurchaseResultHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import start.StartApp;

/** From the splash to the main screen and its four tabs, through the app's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each start can be followed
        // once. If nothing was started, the next line fails with NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void firstRunLanguageThenPremiumThenMainWithItsTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LanguageActivity language = follow(splash, LanguageActivity.class);
        language.getBinding().doneButton.performClick();
        UpgradePremiumActivity premium = follow(language, UpgradePremiumActivity.class);
        // The premium screen must know it came from the splash; its secondary button then leads to
        // the main activity.
        assertTrue(premium.getIntent().getBooleanExtra("isFromSplash", false));
        ((PurchaseResultHolder) premium.binding.getValue()).secondaryButton.performClick();
        MainActivity main = follow(premium, MainActivity.class);

        MainBinding binding = main.getBinding();
        // The pager starts on page 0 before any button is pressed.
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertPage(main, binding.bottomButton, 1, WifiScanFragment.class);
        assertPage(main, binding.fifthButton, 2, HomeFragment.class);
        assertPage(main, binding.fourthButton, 3, SettingsFragment.class);
        // This button is found by id rather than through the binding. It returns to page 0 last,
        // checking that the first page comes back resumed.
        assertPage(main, main.findViewById(R.id.btn_opt), 0, SpeedTestFragment.class);
    }

    static void assertPage(MainActivity main, View button, int page, Class<? extends Fragment> fragment) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(page, main.getBinding().viewPager.getCurrentItem());
        // The pager's adapter tags each fragment with "f" plus its position, such as "f2" for page
        // 2.
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + page);
        assertEquals(fragment, shown.getClass());
        assertTrue(shown.isResumed());
    }

    @Test
    public void secondStartSkipsTheLanguageScreenOnceItsSwitchIsOff() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LanguageActivity language = follow(first, LanguageActivity.class);
        ((android.widget.CompoundButton) language.findViewById(R.id.languageShowAtStart)).setChecked(false);

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the switch off, the second splash goes straight to the premium screen.
        follow(second, UpgradePremiumActivity.class);
    }
}
