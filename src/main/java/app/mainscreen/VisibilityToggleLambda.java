/*
 * A callback taking one Boolean, used to show or hide main-screen views. Kind 0 drives the premium
 * view and bottom bar. Kind 1 switches between the full top and bottom controls and a placeholder
 * view. Kind 2 only removes the placeholder on false. Kind 3 drives the action button, and every
 * other kind sets pager swiping. Showing premiumView is skipped for premium users, but hiding it
 * is not.
 */
package app.mainscreen;

import android.content.SharedPreferences;
import android.view.View;

import app.network.AppUtil;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a Boolean flag to MainActivity views, and kind picks which views. INVISIBLE keeps the
 * view's space, GONE does not. It always returns the same unit value.
 */
public final class VisibilityToggleLambda implements Function1 {
    /**
     * Kinds 4 and higher all take the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public VisibilityToggleLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Boolean: unboxing a null throws NullPointerException.
        boolean shown = (Boolean) obj;
        switch (kind) {
            case 0: {
            if (shown) {
                // For premium users premiumView is not touched, so it keeps its previous
                // visibility.
                if (!activity.getPrefs().isPremium()) {
                    activity.getBinding().premiumView.setVisibility(View.VISIBLE);
                }
                activity.getBinding().bottomBar.setVisibility(View.VISIBLE);
            } else {
                activity.getBinding().premiumView.setVisibility(View.INVISIBLE);
                activity.getBinding().bottomBar.setVisibility(View.INVISIBLE);
            }
            return Unit.INSTANCE;
            }
            case 1: {
            // Three outcomes. true shows the controls and hides the placeholder. false while
            // AppUtil.wifiConnected is true hides the controls and shows the placeholder. false
            // without wifi behaves the same as true.
            if (shown) {
                activity.getBinding().topPanel.setVisibility(View.VISIBLE);
                if (!activity.getPrefs().isPremium()) {
                    activity.getBinding().premiumView.setVisibility(View.VISIBLE);
                }
                activity.getBinding().bottomBar.setVisibility(View.VISIBLE);
                activity.getBinding().placeholderView.setVisibility(View.INVISIBLE);
                SharedPreferences prefs = activity.getPrefs().prefs;
                Intrinsics.checkNotNull(prefs);
                // menuOpen is set by the menu button of MainMenuClickListener. Once it is true,
                // the hint stays hidden here.
                if (prefs.getBoolean("menuOpen", false)) {
                    activity.getBinding().menuHint.setVisibility(View.INVISIBLE);
                } else {
                    activity.getBinding().menuHint.setVisibility(View.VISIBLE);
                }
            } else if (AppUtil.wifiConnected) {
                activity.getBinding().topPanel.setVisibility(View.INVISIBLE);
                activity.getBinding().premiumView.setVisibility(View.INVISIBLE);
                activity.getBinding().bottomBar.setVisibility(View.INVISIBLE);
                activity.getBinding().placeholderView.setVisibility(View.VISIBLE);
                activity.getBinding().menuHint.setVisibility(View.INVISIBLE);
            } else {
                activity.getBinding().topPanel.setVisibility(View.VISIBLE);
                if (!activity.getPrefs().isPremium()) {
                    activity.getBinding().premiumView.setVisibility(View.VISIBLE);
                }
                activity.getBinding().bottomBar.setVisibility(View.VISIBLE);
                activity.getBinding().placeholderView.setVisibility(View.INVISIBLE);
                SharedPreferences prefs = activity.getPrefs().prefs;
                Intrinsics.checkNotNull(prefs);
                if (prefs.getBoolean("menuOpen", false)) {
                    activity.getBinding().menuHint.setVisibility(View.INVISIBLE);
                } else {
                    activity.getBinding().menuHint.setVisibility(View.VISIBLE);
                }
            }
            return Unit.INSTANCE;
            }
            case 2: {
            // true leaves the placeholder as it is, and GONE removes its space from the layout.
            if (!shown) {
                activity.getBinding().placeholderView.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
            }
            case 3: {
            if (shown) {
                activity.getBinding().actionButton.setVisibility(View.VISIBLE);
            } else {
                activity.getBinding().actionButton.setVisibility(View.INVISIBLE);
            }
            return Unit.INSTANCE;
            }
            default: {
            // Turns the user's ability to swipe the view pager on or off. setCurrentItem calls
            // from code still work either way.
            activity.getBinding().viewPager.setUserInputEnabled(shown);
            return Unit.INSTANCE;
            }
        }
    }
}
