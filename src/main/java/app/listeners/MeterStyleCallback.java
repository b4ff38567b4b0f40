package app.listeners;

import android.content.SharedPreferences;

import callbacks.ItemListener;
import kotlin.jvm.internal.Intrinsics;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.MeterStyleActivity;
import app.ads.AdCallback;
import app.model.ListItem;
import app.settings.AppSettings;
import util.ToastUtil;
import app.network.AppUtil;

/**
 * kind 1 only closes the screen. Any other kind saves the selected style if it changed, then
 * closes.
 */
public final class MeterStyleCallback implements ItemListener, AdCallback {
    public final int kind;
    public final MeterStyleActivity activity;

    public MeterStyleCallback(MeterStyleActivity meterStyleActivity, int i) {
        this.kind = i;
        this.activity = meterStyleActivity;
    }

    @Override
    public final void onItemSelected(int i, Object obj) {
        ListItem meterStyleModel = (ListItem) obj;
        // Only the position is kept, but the cast still fails fast if the item is not a
        // MeterStyleModel.
        this.activity.selectedStyle = i;
    }

    @Override
    public final void onDone() {
        MeterStyleActivity meterStyleActivity = this.activity;
        switch (this.kind) {
            case 1:
                meterStyleActivity.finish();
                return;
            default:
                int i = this.activity.selectedStyle;
                SharedPreferences sharedPreferences = this.activity.appSettings.prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                // Nothing to save when the stored style is already selected
                if (i == sharedPreferences.getInt("MeterStyle", 0)) {
                    meterStyleActivity.finish();
                    return;
                }
                AppSettings appSettings = this.activity.appSettings;
                int i2 = this.activity.selectedStyle;
                SharedPreferences sharedPreferences2 = appSettings.prefs;
                Intrinsics.checkNotNull(sharedPreferences2);
                // The style is written before meterStyleObserver is notified and the confirmation
                // toast is shown.
                sharedPreferences2.edit().putInt("MeterStyle", i2).apply();
                AppUtil.meterStyleLiveData.setValue(this.activity.selectedStyle);
                ToastUtil.show(meterStyleActivity, meterStyleActivity.getString(2131951867));
                meterStyleActivity.finish();
                return;
        }
    }
}
