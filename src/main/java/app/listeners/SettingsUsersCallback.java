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
    public SettingsUsersCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onSettingChanged(int i, int i2) {
        // Only item 0 acts. Wi-Fi must be on and the O2 d check must pass before the event is
        // logged and the interstitial requested. Navigation then follows in
        // SettingsNavigationCallback mode 0.
        if (i == 0) {
            SettingsActivity settingsActivity = activity;
            if (!settingsActivity.getWifi().getManager().isWifiEnabled()) {
                ToastUtil.showToast(settingsActivity.getContext(), settingsActivity.getString(R.string.please_wifi_enable_msg));
            } else if (!settingsActivity.getInternetController().isNetworkAvailable()) {
                ToastUtil.showToast(settingsActivity.getContext(), settingsActivity.getString(R.string.msg_no_internet));
            } else {
                AppUtil.logFirebaseEvent(settingsActivity, "Known/Unknow_Users_Click");
                settingsActivity.getInterstitialController().loadAd(AdPlacement.Who_Is_Connected_Interstitial, "WHo_is_connected", settingsActivity, AdConfig.showWifiAds, new SettingsNavigationCallback(0, settingsActivity));
            }
        }
    }

    /**
     * Saves the selected language and resets the shared theme state. It then clears the task stack
     * and starts MainActivity as a launcher entry so every screen is rebuilt. selectedIndex must
     * be a valid index into getCategories() or get throws.
     */
    @Override
    public final void onDone() {
        SettingsActivity settingsActivity = activity;
        settingsActivity.getPrefs().setThemeIndex(settingsActivity.selectedIndex);
        BaseListAdapter.themeColor = ContextCompat.getColor(settingsActivity, AppUtil.getCategories().get(settingsActivity.selectedIndex).colorRes);
        AppUtil.themeIndex = settingsActivity.getPrefs().getThemeIndex();
        AppUtil.runToken = "";
        settingsActivity.finishAffinity();
        Intent intent = new Intent(settingsActivity, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        settingsActivity.startActivity(intent);
    }
}
