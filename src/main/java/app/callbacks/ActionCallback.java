/*
 * Carries a kind and a target and acts once the ad step reports done. The switch has only a
 * default branch, so every kind treats target as an Activity, returns RESULT_OK with the retest
 * extra set to true and finishes it. A target that is not an Activity fails with a
 * ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdCallback;

/**
 * Runs when the interstitial step of an action is over. Kind 28 is the retest of the result
 * screen: it returns RESULT_OK with retest=true, so the speed test screen starts a new test.
 */
public final class ActionCallback implements AdCallback {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDone() {
        switch (this.kind) {
            default:
                Activity activity = (Activity) this.target;
                Intent intent = new Intent();
                intent.putExtra("retest", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
        }
    }
}
