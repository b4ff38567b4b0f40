package app.mainscreen;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;

import database.HistoryDatabase;
import app.network.AppUtil;
import androidx.viewpager2.widget.ViewPager2;

import speedtest.SpeedUtils;

/**
 * Each tab logs its own event and sets the title. It highlights one of four colour slots with
 * statusColor and fills the rest with tintColor. Indices other than 0 to 3 do nothing.
 */
public final class MainTabListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final HistoryDatabase navigator;

    public MainTabListener(MainActivity mainActivity, HistoryDatabase adManager) {
        this.activity = mainActivity;
        this.navigator = adManager;
    }

    @Override
    public final void onPageSelected(int tabIndex) {
        MainActivity mainActivity = this.activity;
        switch (tabIndex) {
            case 0: {
                // Only tab 0 swallows exceptions, dropping any failure from logging or
                // recolouring. The other tabs let exceptions propagate.
                try {
                    AppUtil.logFirebaseEvent(mainActivity, "Speed_Test_Tab");
                    mainActivity.getBinding().titleText.setText(2131952062);
                    int tab = mainActivity.statusColor;
                    int bg = mainActivity.tintColor;
                    mainActivity.applyTabColors(tab, bg, bg, bg);
                } catch (Exception ignored) {
                }
            }
            break;

            case 1: {
                AppUtil.logFirebaseEvent(mainActivity, "Network_Tab");
                mainActivity.getBinding().titleText.setText(2131951651);
                int normalColor = mainActivity.tintColor;
                mainActivity.applyTabColors(normalColor, mainActivity.statusColor, normalColor, normalColor);
            }
            break;

            case 2: {
                String str = SpeedUtils.statusText;
                AppUtil.logFirebaseEvent(mainActivity, "Setting_Tab");
                mainActivity.getBinding().titleText.setText(2131951839);
                int normalColor = mainActivity.tintColor;
                // The slot order differs from the tab order. Tab 2 gives (tint, tint, tint,
                // status) and tab 3 gives (tint, tint, status, tint).
                mainActivity.applyTabColors(normalColor, normalColor, normalColor, mainActivity.statusColor);
            }
            break;

            case 3: {
                HistoryDatabase adManager = this.navigator;
                // The history tab is the only one that uses navigator. It reloads before the event
                // is logged.
                adManager.reload();
                AppUtil.logFirebaseEvent(mainActivity, "History_Tab");
                mainActivity.getBinding().titleText.setText(2131952049);
                int normalColor = mainActivity.tintColor;
                mainActivity.applyTabColors(normalColor, normalColor, mainActivity.statusColor, normalColor);
            }
        }
    }
}
