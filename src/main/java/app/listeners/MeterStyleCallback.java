/*
 * Stores the meter style picked in MeterStyleActivity's list and, when the ad flow finishes, saves
 * it and closes the activity. Kind 1 only finishes. Any other kind compares the picked position
 * with the stored MeterStyle preference, and saves, publishes and confirms it only when the two
 * differ.
 */
package app.listeners;

import android.content.SharedPreferences;

import callbacks.ItemListener;
import kotlin.jvm.internal.Intrinsics;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.MeterStyleActivity;
import app.ads.AdCallback;
import util.ToastUtil;
import app.network.AppUtil;

public final class MeterStyleCallback implements ItemListener, AdCallback {
    public final int kind;
    public final MeterStyleActivity activity;

    public MeterStyleCallback(MeterStyleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // Only the position is kept.
        this.activity.selectedStyle = position;
    }

    @Override
    public final void onDone() {
        switch (this.kind) {
            case 1:
                activity.finish();
                return;
            default:
                int selectedStyle = this.activity.selectedStyle;
                SharedPreferences sharedPreferences = this.activity.appSettings.prefs;
                // A null prefs object throws here, before anything is saved.
                Intrinsics.checkNotNull(sharedPreferences);
                // Nothing to save when the stored style is already selected
                if (selectedStyle == sharedPreferences.getInt("MeterStyle", 0)) {
                    activity.finish();
                    return;
                }
                // The style is written before the observers of AppUtil.meterStyleLiveData are
                // notified and the confirmation toast is shown.
                sharedPreferences.edit().putInt("MeterStyle", selectedStyle).apply();
                AppUtil.meterStyleLiveData.setValue(this.activity.selectedStyle);
                ToastUtil.show(activity, activity.getString(R.string.meter_style_applied));
                activity.finish();
                return;
        }
    }
}
