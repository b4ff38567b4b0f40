/*
 * Settings callback for the users item and for ad completion after a theme change.
 * onSettingChanged checks Wi-Fi and network state before requesting the who-is-connected
 * interstitial. onDone saves activity.selectedIndex as the theme, refreshes the shared theme color
 * and index, clears AppUtil.runToken, and restarts the app at MainActivity.
 */
package app.listeners;

import android.content.Intent;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

import androidx.core.content.ContextCompat;

import util.ToastUtil;
import callbacks.SettingChangeListener;
import app.ads.AdCallback;
import app.ads.AdPlacement;
import config.AdConfig;
import app.list.BaseListAdapter;
import app.network.AppUtil;

public final class SettingsUsersCallback implements SettingChangeListener, AdCallback {
    public final SettingsActivity activity;
    public SettingsUsersCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSettingChanged(int id, int value) {
        // Only item 0 acts. Wi-Fi must be on and a network must be available before the event is
        // logged and the interstitial requested. Navigation then follows in
        // SettingsNavigationCallback mode 0.
        if (id == 0) {
            // The Wi-Fi check comes first, so with Wi-Fi off the user sees the Wi-Fi message even
            // when no network is available.
            if (!activity.getWifi().getManager().isWifiEnabled()) {
                ToastUtil.showToast(activity.getContext(), activity.getString(R.string.please_wifi_enable_msg));
            } else if (!activity.getInternetController().isNetworkAvailable()) {
                ToastUtil.showToast(activity.getContext(), activity.getString(R.string.msg_no_internet));
            } else {
                AppUtil.logFirebaseEvent(activity, "Known/Unknow_Users_Click");
                // The placement, tag string and AdConfig.showWifiAds go straight to the
                // interstitial controller, along with the callback to run when it finishes.
                activity.getInterstitialController().loadAd(AdPlacement.Who_Is_Connected_Interstitial, "WHo_is_connected", activity, AdConfig.showWifiAds, new SettingsNavigationCallback(0, activity));
            }
        }
    }

    @Override
    public final void onDone() {
        activity.getPrefs().setThemeIndex(activity.selectedIndex);
        // selectedIndex must be a valid index into AppUtil.getCategories(). For example, a
        // selectedIndex of 2 saves theme 2 and uses the third category's color.
        BaseListAdapter.themeColor = ContextCompat.getColor(activity, AppUtil.getCategories().get(activity.selectedIndex).colorRes);
        AppUtil.themeIndex = activity.getPrefs().getThemeIndex();
        AppUtil.runToken = "";
        // finishAffinity followed by the MAIN/LAUNCHER intent restarts the app from MainActivity,
        // so the new theme applies from its first screen.
        activity.finishAffinity();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        activity.startActivity(intent);
    }
}
