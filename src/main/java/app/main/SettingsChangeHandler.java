/*
 * The colour dialog passes this handler to adLoader.loadAd, so the theme is applied only in
 * onDone, after the ad step. A theme change stores the index, refreshes the static colour and
 * index, then recreates the activity. Speed-unit and meter-scale choices write a preference,
 * recompute the static SpeedUtils values and push the scale to meterScaleLiveData.
 */
package app.main;

import android.content.SharedPreferences;

import app.ads.AdCallback;
import app.ads.AdPlacement;
import androidx.core.content.ContextCompat;

import com.talvovan.fast.speed.test.meter.dph.R;

import callbacks.SettingChangeListener;
import config.AdConfig;
import app.list.BaseListAdapter;
import app.network.AppUtil;
import util.ToastUtil;
import speedtest.SpeedUtils;

/**
 * Applies settings choices. onDone applies the selected theme, and onSettingChanged handles one
 * feature-list option with its value.
 */
public final class SettingsChangeHandler implements SettingChangeListener, AdCallback {
    public final SettingsFragment fragment;

    public SettingsChangeHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.getPrefs().setThemeIndex(fragment.selectedIndex);
        // selectedIndex indexes AppUtil.getCategories(), so it must be a valid position. The
        // dialog skips this call when the index is -1.
        BaseListAdapter.themeColor = ContextCompat.getColor(fragment.requireActivity(), AppUtil.getCategories().get(fragment.selectedIndex).colorRes);
        // Read back from prefs after the write, so AppUtil holds the stored value.
        AppUtil.themeIndex = fragment.getPrefs().getThemeIndex();
        AppUtil.runToken = "";
        // recreate rebuilds the activity, so the new theme index and colour are applied to fresh
        // views.
        fragment.requireActivity().recreate();
    }

    @Override
    public void onSettingChanged(int option, int value) {
        switch (option) {
            case 0: {
                // Wi-Fi must be on and AdConfig.isConnectedToWifi must pass. Each failure shows
                // its own toast and returns before the event is logged or the ad is loaded.
                if (!fragment.wifiNetworkInfo.getWifiManager().isWifiEnabled()) {
                    ToastUtil.show(fragment.requireActivity(), fragment.getString(R.string.wifi_off));
                    return;
                }
                if (!AdConfig.isConnectedToWifi(fragment.requireActivity())) {
                    ToastUtil.show(fragment.requireActivity(), fragment.getString(R.string.no_internet));
                    return;
                }
                AppUtil.logFirebaseEvent(fragment.requireActivity(), "Known/Unknow_Users_Click");
                fragment.adLoader.loadAd(AdPlacement.Who_Is_Connected_Interstitial, "WHo_is_connected", fragment.requireActivity(), AdConfig.showWifiAds, new NavigationCallback(fragment, 0));
                break;
            }
            case 4: {
                switch (value) {
                    // Values 2 to 4 are speed units. After writing speedUnit, both meterUnit and
                    // meterScale are recomputed from prefs; for example, value 3 stores speedUnit
                    // 3, then both statics are refreshed.
                    case 2:
                    case 3:
                    case 4: {
                        SharedPreferences sharedPreferences = fragment.getPrefs().prefs;
                        // apply writes to disk asynchronously but updates the in-memory
                        // preferences at once, so the getPrefs reads just below already see the
                        // new value.
                        sharedPreferences.edit().putInt("speedUnit", value).apply();
                        SpeedUtils.meterUnit = SpeedUtils.updateSpeedUnit(fragment.getPrefs());
                        SpeedUtils.meterScale = SpeedUtils.updateMeterScale(fragment.getPrefs());
                        AppUtil.meterScaleLiveData.setValue(SpeedUtils.meterScale);
                        break;
                    }
                    // Values 5 to 7 change only the scale and leave meterUnit as it was.
                    case 5:
                    case 6:
                    case 7: {
                        SharedPreferences sharedPreferences = fragment.getPrefs().prefs;
                        sharedPreferences.edit().putInt("meterScale", value).apply();
                        SpeedUtils.meterScale = SpeedUtils.updateMeterScale(fragment.getPrefs());
                        AppUtil.meterScaleLiveData.setValue(SpeedUtils.meterScale);
                        break;
                    }
                    // Any other value is ignored, as is any option other than 0 or 4.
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
