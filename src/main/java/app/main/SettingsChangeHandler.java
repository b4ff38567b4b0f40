package app.main;

import android.content.SharedPreferences;

import app.ads.AdCallback;
import app.ads.AdPlacement;
import app.ads.InterstitialAdManager;
import androidx.core.content.ContextCompat;

import callbacks.SettingChangeListener;
import config.AdConfig;
import app.list.BaseListAdapter;
import app.network.AppUtil;
import util.ToastUtil;
import network.WifiNetworkInfo;
import speedtest.SpeedUtils;

/**
 * Applies settings choices. onDone applies the selected theme, and onOptionSelected handles option
 * n with value n2.
 */
public final class SettingsChangeHandler implements SettingChangeListener, AdCallback {
    public final SettingsFragment fragment;

    public SettingsChangeHandler(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    /**
     * selectedIndex must be a valid position in getCategories(), because -1 would throw here.
     */
    @Override
    public void onDone() {
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.getPrefs().setThemeIndex(settingsFragment.selectedIndex);
        BaseListAdapter.counter = ContextCompat.getColor(settingsFragment.requireActivity(), AppUtil.getCategories().get(settingsFragment.selectedIndex).colorRes);
        // The theme index is read back after saving, and the shared state is updated before
        // recreate() so the new activity sees it.
        AppUtil.themeIndex = settingsFragment.getPrefs().getThemeIndex();
        AppUtil.currentTheme = "";
        settingsFragment.requireActivity().recreate();
    }

    /**
     * Option 0 opens the connected-devices screen. Option 4 changes speed settings. Other options
     * are ignored.
     */
    @Override
    public void onSettingChanged(int n, int n2) {
        SettingsFragment settingsFragment = this.fragment;
        switch (n) {
            case 0: {
                WifiNetworkInfo wifiNetworkInfo = settingsFragment.themeManager;
                // Wi-Fi being off is reported before the connection check, so the user gets one
                // toast per tap.
                if (!wifiNetworkInfo.getWifiManager().isWifiEnabled()) {
                    ToastUtil.show(settingsFragment.requireActivity(), settingsFragment.getString(2131952117));
                    return;
                }
                if (!AdConfig.isConnectedToWifi(settingsFragment.requireActivity())) {
                    ToastUtil.show(settingsFragment.requireActivity(), settingsFragment.getString(2131951943));
                    return;
                }
                AppUtil.logFirebaseEvent(settingsFragment.requireActivity(), "Known/Unknow_Users_Click");
                InterstitialAdManager interstitialAdManager = settingsFragment.adLoader;
                interstitialAdManager.loadAd(AdPlacement.Who_Is_Connected_Interstitial, "WHo_is_connected", settingsFragment.requireActivity(), AdConfig.showWifiAds, new NavigationCallback(settingsFragment, 0));
                break;
            }
            case 4: {
                // Values 2–4 are stored as speedUnit and 5–7 as meterScale, and anything else is
                // ignored. A unit change recomputes both unit and scale, a scale change only the
                // scale, and both publish the new scale.
                switch (n2) {
                    case 2:
                    case 3:
                    case 4: {
                        SharedPreferences sharedPreferences = settingsFragment.getPrefs().prefs;
                        sharedPreferences.edit().putInt("speedUnit", n2).apply();
                        String tag = SpeedUtils.TAG;
                        SpeedUtils.meterUnit = SpeedUtils.updateSpeedUnit(settingsFragment.getPrefs());
                        SpeedUtils.meterScale = SpeedUtils.updateMeterScale(settingsFragment.getPrefs());
                        AppUtil.webViewLiveData.setValue(SpeedUtils.meterScale);
                        break;
                    }
                    case 5:
                    case 6:
                    case 7: {
                        SharedPreferences sharedPreferences = settingsFragment.getPrefs().prefs;
                        sharedPreferences.edit().putInt("meterScale", n2).apply();
                        String tag = SpeedUtils.TAG;
                        SpeedUtils.meterScale = SpeedUtils.updateMeterScale(settingsFragment.getPrefs());
                        AppUtil.webViewLiveData.setValue(SpeedUtils.meterScale);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
