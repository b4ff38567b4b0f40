/*
 * Handles premium-purchase results and ad completion for MainActivity. A successful purchase posts
 * UiJob(1) to the UI thread, and a failed one posts TaskRunnable(4, activity) there. In onDone,
 * state 1 opens the speed-test history screen. Any other state resets the theme to index 0,
 * updates the shared theme colour and index, and recreates the activity.
 */
package app.mainscreen;

import android.content.Intent;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.HistorySpeedTestActivity;

import app.ads.AdCallback;
import billing.PremiumCallback;
import jobs.UiJob;
import app.list.BaseListAdapter;
import app.network.AppUtil;
import androidx.core.content.ContextCompat;
import tasks.TaskRunnable;

public final class MainActivityCallback implements PremiumCallback, AdCallback {
    public final int state;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int state) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onPremiumPurchased() {
        activity.getContext().runOnUiThread(new UiJob(1));
    }

    @Override
    public void onDone() {
        switch (state) {
            case 1: {
                Intent intent = new Intent(activity, HistorySpeedTestActivity.class);
                activity.startActivity(intent);
                return;
            }
            default: {
                // The stored index is set to lastIndex and then to 0. The second write wins, so
                // the preference always ends at 0.
                activity.getPrefs().setThemeIndex(activity.lastIndex);
                activity.getPrefs().setThemeIndex(0);
                int colorRes = AppUtil.getCategories().get(0).colorRes;
                BaseListAdapter.themeColor = ContextCompat.getColor(activity, colorRes);
                // The index is read back from the preferences instead of being written as 0
                // directly, so AppUtil.themeIndex matches whatever the preference store holds.
                AppUtil.themeIndex = activity.getPrefs().getThemeIndex();
                AppUtil.runToken = "";
                // recreate comes last so the new activity instance starts after all the static
                // theme state above is set.
                activity.recreate();
                return;
            }
        }
    }

    @Override
    public void onPurchaseFailed() {
        activity.getContext().runOnUiThread(new TaskRunnable(4, activity));
    }
}
