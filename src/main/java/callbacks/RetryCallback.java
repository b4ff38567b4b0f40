package callbacks;

import android.app.Activity;

import app.ads.AdCallback;

/** Runs after an interstitial is shown or skipped; kind 14 leaves the test result screen. */
public final class RetryCallback implements AdCallback {
    public final int kind;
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
