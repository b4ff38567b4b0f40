/*
 * Chooses and starts the screen that follows the splash, then closes the splash. It casts target
 * to SplashActivity, reads its AppSettings, and picks one of three screens: the language screen
 * while the first-run flag is set, a premium screen for non-premium users, or MainActivity.
 */
package adsload;

import android.content.Intent;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;

import app.ads.AdCallback;
import app.settings.AppSettings;
import config.AdConfig;

/**
 * The splash's next step once its ad is over (kind 1, target the SplashActivity): on a first run
 * (LanguagePanelShowSplash) the language screen in its splash mode (launchMode 1), which then
 * leads on itself; otherwise the premium offer the config picks, unless the app is purchased;
 * else the main screen. The splash closes behind it.
 */
public final class SplashNextScreen implements AdCallback {
    public final int kind;
    public final Object target;

    public SplashNextScreen(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDone() {
        SplashActivity splash = (SplashActivity) target;
        // A splash that is already closing or destroyed starts nothing, so a late ad callback
        // cannot open a second screen.
        if (splash.isFinishing() || splash.isDestroyed()) {
            return;
        }
        AppSettings prefs = splash.getPrefs();
        Intent next;
        // The flag defaults to true, so an install that never stored it goes to the language
        // screen. SINGLE_TOP reuses a LanguageActivity already on top instead of stacking another.
        if (prefs.prefs.getBoolean("LanguagePanelShowSplash", true)) {
            next = new Intent(splash, LanguageActivity.class).putExtra("launchMode", 1)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (!prefs.isPremium()) {
            // AdConfig.showUpgradePremium picks between the two premium screens. Both get
            // isFromSplash set to true.
            Class<?> premiumScreen = AdConfig.showUpgradePremium ? UpgradePremiumActivity.class : IAPActivity.class;
            next = new Intent(splash, premiumScreen).putExtra("isFromSplash", true);
        } else {
            next = new Intent(splash, MainActivity.class);
        }
        splash.startActivity(next);
        // Calling finish after startActivity takes the splash off the back stack, so Back from the
        // next screen does not return to it.
        splash.finish();
    }
}
