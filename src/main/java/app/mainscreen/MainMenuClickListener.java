/*
 * Handles clicks on main-screen controls, with kind choosing the action. Kinds 1, 3, 7 and the
 * default branch move the view pager to pages 2, 1, 0 and 3, logging a Firebase event only when
 * the page actually changes. Kind 0 releases the native ad and finishes the activity. Kind 2 opens
 * a purchase screen. Kind 4 opens the overflow popup menu, whose items go to
 * MenuItemClickListener. Kinds 5 and 6 show an interstitial before running their follow-up action.
 */
package app.mainscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.ads.AdPlacement;
import config.AdConfig;
import app.network.AppUtil;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int kind;

    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The native ad is released before finish, while the activity is still alive.
                activity.getNativeAdController().release(null);
                activity.finish();
                return;
            }
            case 1: {
                // The guard skips the event and the page change when page 2 is already showing.
                // Passing false to setCurrentItem jumps without scrolling.
                if (activity.getBinding().viewPager.getCurrentItem() != 2) {
                    AppUtil.logFirebaseEvent(activity, "MapFragment");
                    activity.getBinding().viewPager.setCurrentItem(2, false);
                    return;
                }
                return;
            }
            case 2: {
                // AdConfig.showPremium chooses between UpgradePremiumActivity and IAPActivity.
                activity.startActivity(new Intent(activity, AdConfig.showPremium ? UpgradePremiumActivity.class : IAPActivity.class));
                return;
            }
            case 3: {
                if (activity.getBinding().viewPager.getCurrentItem() != 1) {
                    AppUtil.logFirebaseEvent(activity, "AllNetworksFragment");
                    activity.getBinding().viewPager.setCurrentItem(1, false);
                    return;
                }
                return;
            }
            case 4: {
                // menuOpen is saved and the hint hidden before the menu is built, so both stay in
                // effect even if building the menu fails. VisibilityToggleLambda reads the same
                // key to keep the hint hidden.
                SharedPreferences prefs = activity.getPrefs().prefs;
                // A null prefs object throws a NullPointerException here, outside the try, and the
                // click fails.
                Intrinsics.checkNotNull(prefs);
                prefs.edit().putBoolean("menuOpen", true).apply();
                activity.getBinding().menuHint.setVisibility(View.INVISIBLE);
                // Any exception while building or showing the popup is swallowed, and no menu
                // appears.
                try {
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, R.style.PopupMenuTheme);
                    PopupMenu menu = new PopupMenu(wrapper, view);
                    menu.getMenuInflater().inflate(R.menu.main_menu, menu.getMenu());
                    menu.setOnMenuItemClickListener(new MenuItemClickListener(activity));
                    // Above SDK 29, the who-is-using item is hidden and the popup shows its icons
                    // itself. The reflective path below runs only at 29 and lower.
                    if (Build.VERSION.SDK_INT > 29) {
                        menu.getMenu().findItem(R.id.menuWhoIsUsing).setVisible(false);
                        menu.setForceShowIcon(true);
                    } else {
                        // Older versions: force menu icons through the hidden popup helper.
                        try {
                            // If the field or method is not found, the exception is ignored and
                            // the loop below still runs.
                            Field field = PopupMenu.class.getDeclaredField("mPopup");
                            field.setAccessible(true);
                            Object obj = field.get(menu);
                            obj.getClass()
                                    .getDeclaredMethod("setForceShowIcon", boolean.class)
                                    .invoke(obj, true);
                        } catch (Exception unused) {
                        }
                        // The size is read once, before the loop.
                        int size = menu.getMenu().size();
                        for (int index = 0; index < size; index++) {
                            MenuItem item = menu.getMenu().getItem(index);
                            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                            // Every item is marked SHOW_AS_ACTION_ALWAYS.
                            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                        }
                    }
                    menu.show();
                } catch (Exception unused) {
                }
                return;
            }
            case 5: {
                // This call passes an empty label and the activity's getContext rather than the
                // activity itself. MainActivityCallback kind 1 runs afterwards.
                activity.getInterstitialController()
                        .show(
                                AdPlacement.History_Click_Interstitial,
                                "",
                                activity.getContext(),
                                AdConfig.historyClickInterstitial,
                                new MainActivityCallback(activity, 1));
                return;
            }
            case 6: {
                // Uses the "close_test" label, with WifiStatusAction kind 1 as the follow-up.
                activity.getInterstitialController()
                        .show(
                                AdPlacement.CloseTestInterstitial,
                                "close_test",
                                activity.getContext(),
                                AdConfig.closeTestInterstitial,
                                new WifiStatusAction(activity, 1));
                return;
            }
            case 7: {
                if (activity.getBinding().viewPager.getCurrentItem() != 0) {
                    AppUtil.logFirebaseEvent(activity, "SpeedTestFragment");
                    activity.getBinding().viewPager.setCurrentItem(0, false);
                    return;
                }
                return;
            }
            // Every kind not listed above, including 8 and higher, targets page 3.
            default: {
                if (activity.getBinding().viewPager.getCurrentItem() != 3) {
                    AppUtil.logFirebaseEvent(activity, "HistoryFragment");
                    activity.getBinding().viewPager.setCurrentItem(3, false);
                    return;
                }
                return;
            }
        }
    }
}
