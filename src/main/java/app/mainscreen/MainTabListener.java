/*
 * Reacts to ViewPager2 page changes on the main screen. For each page it logs a Firebase event,
 * sets the title text, and highlights the page by passing statusColor in one of the four
 * applyTabColors slots while the others get tintColor. Only page 0 swallows exceptions; the other
 * pages let them reach the pager.
 */
package app.mainscreen;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;

import database.HistoryDatabase;
import app.network.AppUtil;
import androidx.viewpager2.widget.ViewPager2;

public final class MainTabListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final HistoryDatabase resultsDatabase;

    public MainTabListener(MainActivity mainActivity, HistoryDatabase resultsDatabase) {
        this.activity = mainActivity;
        this.resultsDatabase = resultsDatabase;
    }

    @Override
    public final void onPageSelected(int tabIndex) {
        MainActivity mainActivity = this.activity;
        // There is no default case, so page indexes outside 0 to 3 leave the title and colours
        // unchanged.
        switch (tabIndex) {
            case 0: {
                // Any exception from logging, the title or the colour update is ignored here, so a
                // partial update can remain.
                try {
                    AppUtil.logFirebaseEvent(mainActivity, "Speed_Test_Tab");
                    mainActivity.getBinding().titleText.setText(R.string.speed_test);
                    int normalColor = mainActivity.tintColor;
                    mainActivity.applyTabColors(mainActivity.statusColor, normalColor, normalColor, normalColor);
                } catch (Exception ignored) {
                }
            }
            break;

            case 1: {
                AppUtil.logFirebaseEvent(mainActivity, "Network_Tab");
                mainActivity.getBinding().titleText.setText(R.string.all_networks);
                int normalColor = mainActivity.tintColor;
                // Page 1 highlights the second slot. Page 0 uses the first slot, page 2 the fourth
                // and page 3 the third, so the slot order does not follow the page order.
                mainActivity.applyTabColors(normalColor, mainActivity.statusColor, normalColor, normalColor);
            }
            break;

            case 2: {
                AppUtil.logFirebaseEvent(mainActivity, "Setting_Tab");
                mainActivity.getBinding().titleText.setText(R.string.map);
                int normalColor = mainActivity.tintColor;
                mainActivity.applyTabColors(normalColor, normalColor, normalColor, mainActivity.statusColor);
            }
            break;

            case 3: {
                // The history tab is the only one that uses resultsDatabase. It reopens it before
                // the event is logged.
                resultsDatabase.reload();
                AppUtil.logFirebaseEvent(mainActivity, "History_Tab");
                mainActivity.getBinding().titleText.setText(R.string.settings);
                int normalColor = mainActivity.tintColor;
                // Page 3 is highlighted through the third argument of applyTabColors.
                mainActivity.applyTabColors(normalColor, normalColor, mainActivity.statusColor, normalColor);
            }
        }
    }
}
