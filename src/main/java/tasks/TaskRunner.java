/*
 * Callback that casts target to an Activity and finishes it when the ad step reports done. Every
 * kind takes the same branch, and a target that is not an Activity throws ClassCastException.
 */
package tasks;

import android.app.Activity;

import app.ads.AdCallback;

/**
 * Runs when the interstitial step of an action is over. Kind 17 is the back button of the history
 * screen: it closes the screen.
 */
public final class TaskRunner implements AdCallback {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDone() {
        switch (this.kind) {
            default:
                ((Activity) this.target).finish();
        }
    }
}
