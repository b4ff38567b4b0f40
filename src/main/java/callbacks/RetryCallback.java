/*
 * Finishes the stored activity when onDone runs, the same way for every kind.
 */
package callbacks;

import android.app.Activity;

import app.ads.AdCallback;

/** Runs after an interstitial is shown or skipped: leaves the screen (kind 14 test result, 16 history). */
public final class RetryCallback implements AdCallback {
    public final int kind;
    /**
     * Held strongly by this callback, so the activity stays reachable for as long as the ad flow
     * keeps the callback.
     */
    public final Activity activity;

    public RetryCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        activity.finish();
    }
}
