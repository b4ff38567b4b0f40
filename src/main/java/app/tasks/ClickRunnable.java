/*
 * Starts the stored intent from the activity reached through holder.adapter when the ad flow calls
 * onDone. The kind does not change what happens.
 */
package app.tasks;

import android.content.Intent;

import app.ads.AdCallback;
import app.list.InfoHolder;

/**
 * Runs when the interstitial flow of a list click finishes. Kind 9 opens the saved result that
 * the history row prepared.
 */
public final class ClickRunnable implements AdCallback {
    /**
     * Followed to holder.adapter.activity at the time onDone runs, so it must still reach a live
     * activity then.
     */
    public final InfoHolder holder;
    public final int kind;
    /**
     * Passed to startActivity unchanged.
     */
    public final Intent intent;

    public ClickRunnable(InfoHolder holder, int kind, Intent intent) {
        this.holder = holder;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public final void onDone() {
        // Kind 9 is the only kind in use: the intent was built by ActionClickListener kind 6
        // from the clicked history row.
        holder.adapter.activity.startActivity(intent);
    }
}
