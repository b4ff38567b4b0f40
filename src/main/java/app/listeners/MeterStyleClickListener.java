/*
 * Handles MeterStyleActivity's buttons: kind 0 goes back, and any other kind shows the apply
 * interstitial, then hands off to a MeterStyleCallback of kind 2. Kind 2 takes that callback's
 * default branch, which saves the selected style.
 */
package app.listeners;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.MeterStyleActivity;
import config.AdConfig;
import app.ads.AdPlacement;

public final class MeterStyleClickListener implements View.OnClickListener {
    public final int kind;
    public final MeterStyleActivity activity;

    public MeterStyleClickListener(MeterStyleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.goBack();
                return;
            default:
                activity.getInterstitialController().showInterstitial(AdPlacement.MeterStyleApplyInterstitial, "ApplyMeterStyle", activity, AdConfig.meterStyleApplyAd, new MeterStyleCallback(activity, 2));
                return;
        }
    }
}
