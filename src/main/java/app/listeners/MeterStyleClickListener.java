package app.listeners;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.MeterStyleActivity;
import config.AdConfig;
import app.ads.AdPlacement;

/**
 * kind 0 goes back. Other kinds show the apply interstitial, whose kind 2 callback saves the
 * chosen style once the ad is done.
 */
public final class MeterStyleClickListener implements View.OnClickListener {
    public final int kind;
    public final MeterStyleActivity activity;

    public MeterStyleClickListener(MeterStyleActivity meterStyleActivity, int i) {
        this.kind = i;
        this.activity = meterStyleActivity;
    }

    @Override
    public final void onClick(View view) {
        MeterStyleActivity meterStyleActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = MeterStyleActivity.initMarker;
                meterStyleActivity.goBack();
                return;
            default:
                int i2 = MeterStyleActivity.initMarker;
                meterStyleActivity.getInterstitialController().showInterstitial(AdPlacement.MeterStyleApplyInterstitial, "ApplyMeterStyle", meterStyleActivity, AdConfig.meterStyleApplyAd, new MeterStyleCallback(meterStyleActivity, 2));
                return;
        }
    }
}
