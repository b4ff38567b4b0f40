/*
 * Runs once an ad finishes for MainActivity. In the reveal branch it first updates the shared
 * flags, then swaps the loading view for the content, shows the ad container only to non-premium
 * users, and shows the footer.
 */
package app.mainscreen;

import android.content.Intent;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import app.ads.AdCallback;
import app.network.AppUtil;

/**
 * kind 0 opens WhoisConnectedMyWifiActivity. Any other value hides the loading view and
 * reveals the main screen.
 */
public final class WifiStatusAction implements AdCallback {
    public final int kind;
    public final MainActivity activity;

    public WifiStatusAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        switch(kind) {
            case 0: {
                // The intent is built from activity.getContext() rather than from the activity
                // itself.
                Intent intent = new Intent(activity.getContext(), WhoisConnectedMyWifiActivity.class);
                activity.startActivity(intent);
                break;
            }
            default:
                // LiveData.setValue must run on the main thread, so onDone has to be called there
                // in this branch.
                AppUtil.stopTestLiveData.setValue(true);
                AppUtil.premiumLiveData.setValue(true);
                AppUtil.wifiConnected = false;
                // INVISIBLE, so the loading view keeps its layout space.
                activity.getBinding().loadingView.setVisibility(View.INVISIBLE);
                activity.getBinding().contentView.setVisibility(View.VISIBLE);
                // For premium users the ad container is never touched here, so it keeps whatever
                // visibility it already had.
                if(!activity.getPrefs().isPremium()) {
                    activity.getBinding().adContainer.setVisibility(View.VISIBLE);
                }
                activity.getBinding().footerView.setVisibility(View.VISIBLE);
        }
    }
}
