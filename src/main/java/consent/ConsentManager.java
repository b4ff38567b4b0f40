/*
 * Wraps the UMP consent information. gatherConsent refreshes it and shows the form only when one
 * is required, then calls the listener once whatever the outcome. canRequestAds answers from
 * whatever state that leaves.
 */
package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.callbacks.CompletionListener;

/**
 * Gathers the user's ad consent through the User Messaging Platform: the consent information is
 * brought up to date and the form is shown when one is required; either way the listener learns
 * when gathering is over. Ads are requested only while consentInformation allows it.
 */
public final class ConsentManager {
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        // getConsentInformation returns the app's shared ConsentInformation, so separate managers
        // see the same consent state.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    // Updates the consent information, shows the form if required, then calls listener.onComplete.
    public void gatherConsent(Activity activity, CompletionListener listener) {
        // The parameters set no debug geography and no age tag, so the update uses the device's
        // real region.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // Success leads to the form step, and failure goes straight to onComplete. On both paths
        // onComplete runs once, and the error object is never read.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> listener.onComplete()),
                error -> listener.onComplete());
    }

    // Shows the consent form again (when one is required); onDismissed runs when it closes.
    public void show(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onDismissed);
    }
}
