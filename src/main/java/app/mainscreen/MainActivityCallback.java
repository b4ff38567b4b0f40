package app.mainscreen;

import android.content.Intent;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.HistorySpeedTestActivity;

import java.util.List;

import app.ads.AdCallback;
import billing.PremiumCallback;
import jobs.UiJob;
import app.list.BaseListAdapter;
import app.listeners.BaseAdActivity;
import app.model.ColorItem;
import app.network.AppUtil;
import androidx.core.content.ContextCompat;
import tasks.TaskRunnable;

/**
 * state 1 opens HistorySpeedTestActivity. Any other value resets the theme and recreates the
 * activity.
 */
public final class MainActivityCallback implements PremiumCallback, AdCallback {
    public final int state;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity host, int mode) {
        this.state = mode;
        this.activity = host;
    }

    @Override
    public void onPremiumPurchased() {
        // runOnUiThread posts the job to the main thread, whatever thread calls this method.
        activity.getContext().runOnUiThread(new UiJob(1));
    }

    @Override
    public void onDone() {
        switch (state) {
            case 1: {
                MainActivity mainActivity = activity;
                Intent intent = new Intent(mainActivity, HistorySpeedTestActivity.class);
                mainActivity.startActivity(intent);
                return;
            }
            default: {
                MainActivity mainActivity = activity;
                int lastLang = mainActivity.lastIndex;
                mainActivity.getPrefs().setThemeIndex(lastLang);
                mainActivity.getPrefs().setThemeIndex(0);
                // getCategories() must not be empty. The colour comes from entry 0, matching the
                // theme index 0 stored just above.
                List categories = AppUtil.getCategories();
                int type = ((ColorItem) categories.get(0)).colorRes;
                // The static fields are set before recreate(), so the new activity instance reads
                // the updated colour and index.
                BaseListAdapter.themeColor = ContextCompat.getColor(mainActivity, type);
                AppUtil.themeIndex = mainActivity.getPrefs().getThemeIndex();
                AppUtil.runToken = "";
                mainActivity.recreate();
                return;
            }
        }
    }

    @Override
    public void onPurchaseFailed() {
        BaseAdActivity target = activity;
        // This is posted to the main thread the same way as the success path.
        target.getContext().runOnUiThread(new TaskRunnable(4, target));
    }
}
