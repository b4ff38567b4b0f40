package app.mainscreen;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import app.ads.AdCallback;
import app.network.AppUtil;

/**
 * switchingField 0 opens WhoisConnectedMyWifiActivity. Any other value hides the loading view and
 * reveals the main screen.
 */
public final class WifiStatusAction implements AdCallback {
    public final int switchingField;
    public final MainActivity activity;

    public WifiStatusAction(MainActivity instance, int value) {
        switchingField = value;
        this.activity = instance;
    }

    @Override
    public final void onDone() {
        switch(switchingField) {
            case 0: {
                Activity current = activity.getContext();
                Intent intent = new Intent(current, WhoisConnectedMyWifiActivity.class);
                activity.startActivity(intent);
                break;
            }
            default:
                MutableLiveData _liveData = AppUtil.stopTestLiveData;
                Boolean bool = true;
                _liveData.setValue(bool);
                AppUtil.premiumLiveData.setValue(bool);
                AppUtil.wifiConnected = false;
                // 4 is View.INVISIBLE, so the loading view keeps its layout space. 0 is
                // View.VISIBLE.
                activity.getBinding().loadingView.setVisibility(4);
                activity.getBinding().contentView.setVisibility(0);
                // The ad container is made visible only for non-premium users. Otherwise it keeps
                // whatever visibility it already had.
                if(!activity.getPrefs().isPremium()) {
                    activity.getBinding().adContainer.setVisibility(0);
                }
                activity.getBinding().footerView.setVisibility(0);
        }
    }
}
