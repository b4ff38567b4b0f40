/*
 * Runs after an interstitial ends. onDone finishes the stored activity for kinds 16, 18 and 13 and
 * does nothing for any other kind, so one class serves several back-after-ad paths.
 */
package config;

import android.app.Activity;

import app.ads.AdCallback;

/**
 * What a screen of the other version does once its interstitial is over (shown, skipped or not filled). The kind
 * tells the screens apart: 16 is the speed-up screen's (and the fragment host's wifi map) back, 18 and 13 the fragment
 * host's back from signal strength and connected devices; each closes the screen.
 */
public final class PostAdAction implements AdCallback {

    public final int kind;
    public final Activity activity;

    public PostAdAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        // Any other kind, such as 12, leaves the activity open.
        if (kind == 16 || kind == 18 || kind == 13) {
            activity.finish();
        }
    }
}
