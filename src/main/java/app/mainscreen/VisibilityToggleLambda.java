package app.mainscreen;

import android.content.SharedPreferences;

import app.network.AppUtil;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a Boolean flag to MainActivity views, and kind picks which views. Visibility 0 is
 * VISIBLE, 4 is INVISIBLE (space kept) and 8 is GONE. It always returns the same unit value.
 */
public final class VisibilityToggleLambda implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public VisibilityToggleLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        int kind = this.kind;
        // obj must be a non-null Boolean. Each case unboxes it, so a null throws
        // NullPointerException.
        Boolean visible = (Boolean) obj;
        switch (kind) {
            case 0: {
            boolean shown = visible;
            int defaultIndex = MainActivity.DEFAULT_INDEX;
            if (shown) {
                // The premium view is shown only to non-premium users, but a false flag hides it
                // for everyone.
                if (!activity.getPrefs().isPremium()) {
                    activity.getBinding().premiumView.setVisibility(0);
                }
                activity.getBinding().bottomBar.setVisibility(0);
            } else {
                activity.getBinding().premiumView.setVisibility(4);
                activity.getBinding().bottomBar.setVisibility(4);
            }
            return unit;
            }
            case 1: {
            boolean shown = visible;
            int defaultIndex = MainActivity.DEFAULT_INDEX;
            if (shown) {
                activity.getBinding().topPanel.setVisibility(0);
                if (!activity.getPrefs().isPremium()) {
                    activity.getBinding().premiumView.setVisibility(0);
                }
                activity.getBinding().bottomBar.setVisibility(0);
                activity.getBinding().placeholderView.setVisibility(4);
                // menuHint stays hidden once "menuOpen" is stored as true, which
                // MainMenuClickListener kind 4 does. The default is false, so the hint shows until
                // the menu is first opened.
                SharedPreferences prefs = activity.getPrefs().prefs;
                Intrinsics.checkNotNull(prefs);
                if (prefs.getBoolean("menuOpen", false)) {
                    activity.getBinding().menuHint.setVisibility(4);
                } else {
                    activity.getBinding().menuHint.setVisibility(0);
                }
            } else if (AppUtil.wifiConnected) {
                // A false flag swaps in the placeholder only while AppUtil.wifiConnected is set.
                // Otherwise the views are laid out exactly as for a true flag.
                activity.getBinding().topPanel.setVisibility(4);
                activity.getBinding().premiumView.setVisibility(4);
                activity.getBinding().bottomBar.setVisibility(4);
                activity.getBinding().placeholderView.setVisibility(0);
                activity.getBinding().menuHint.setVisibility(4);
            } else {
                activity.getBinding().topPanel.setVisibility(0);
                if (!activity.getPrefs().isPremium()) {
                    activity.getBinding().premiumView.setVisibility(0);
                }
                activity.getBinding().bottomBar.setVisibility(0);
                activity.getBinding().placeholderView.setVisibility(4);
                SharedPreferences prefs2 = activity.getPrefs().prefs;
                Intrinsics.checkNotNull(prefs2);
                if (prefs2.getBoolean("menuOpen", false)) {
                    activity.getBinding().menuHint.setVisibility(4);
                } else {
                    activity.getBinding().menuHint.setVisibility(0);
                }
            }
            return unit;
            }
            case 2: {
            boolean shown = visible;
            int defaultIndex = MainActivity.DEFAULT_INDEX;
            // Only a false flag has an effect here: it removes the placeholder from layout. A true
            // flag leaves it as it is.
            if (!shown) {
                activity.getBinding().placeholderView.setVisibility(8);
            }
            return unit;
            }
            case 3: {
            boolean shown = visible;
            int defaultIndex = MainActivity.DEFAULT_INDEX;
            if (shown) {
                activity.getBinding().actionButton.setVisibility(0);
            } else {
                activity.getBinding().actionButton.setVisibility(4);
            }
            return unit;
            }
            default: {
            boolean shown = visible;
            int defaultIndex = MainActivity.DEFAULT_INDEX;
            // The flag turns swipe input on the pager on or off directly.
            activity.getBinding().viewPager.setUserInputEnabled(shown);
            return unit;
            }
        }
    }
}
