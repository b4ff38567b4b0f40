/*
 * Single-method callback that ad code runs to resume the action waiting on it.
 */
package app.ads;

/**
 * Called once the ad step of an action is over (an ad was shown and closed, or none was shown),
 * so the action can go on.
 */
public interface AdCallback {
    void onDone();
}
