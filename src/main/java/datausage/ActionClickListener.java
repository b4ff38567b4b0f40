/*
 * Click handler of the per-app usage screen, where the kind is checked at click time, so one class
 * serves both the back control and the period control. It reads and writes the activity's period,
 * dataRequested and viewModel fields directly.
 */
package datausage;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.presentation.datausage.AppDataUsageActivity;

import speedtest.ConfigRepository;

/**
 * Kind 0: back. Kind 1: the period selector; without usage access it opens the usage access
 * settings (the screen cannot read usage), otherwise it moves on to the next period (day, week,
 * month, then day again) and loads it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AppDataUsageActivity activity;
    public final int kind;

    public ActionClickListener(AppDataUsageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        if (!ConfigRepository.Companion.isUsageAccessGranted(activity)) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // The package URI points the settings screen at this app's own entry.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            return;
        }
        // Any period other than day or week, including null, becomes day: month becomes day and
        // null becomes day.
        String next = "day".equals(activity.period) ? "week" : "week".equals(activity.period) ? "month" : "day";
        activity.period = next;
        // The flag is raised before the call that starts the load, so it is already true while the
        // load runs.
        activity.dataRequested = true;
        activity.viewModel.load(next);
    }
}
