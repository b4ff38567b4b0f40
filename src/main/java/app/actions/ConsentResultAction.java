/*
 * Dismissal listener for a consent form. After the form closes it asks the consent information
 * whether ads may be requested. If so, it initializes MobileAds and resets
 * SpeedUtils.isTestRunning.
 */
package app.actions;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import speedtest.SpeedUtils;

/**
 * Runs after the consent form a screen showed again (kind 16, BaseAdActivity): once consent
 * allows ads, the ads SDK is initialized and the flag that marked it as not started is cleared.
 */
public final class ConsentResultAction implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final Activity activity;

    public ConsentResultAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // The FormError argument is not examined. The decision rests only on canRequestAds after
        // the form closes, so a form dismissed without consent does nothing.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            try {
                MobileAds.initialize(activity);
                // The flag is reset only when initialize returned without throwing. Any exception
                // skips the reset and is swallowed.
                SpeedUtils.isTestRunning = false;
            } catch (Exception ignored) {
            }
        }
    }
}
