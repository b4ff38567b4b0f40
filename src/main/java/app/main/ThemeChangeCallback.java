/*
 * Resets the app theme to the first category's color once the reset action's ad has finished. It
 * saves index 0, updates the shared list color, refreshes the cached theme index and run token,
 * and recreates the activity.
 */
package app.main;

import androidx.core.content.ContextCompat;

import app.ads.AdCallback;
import app.list.BaseListAdapter;
import app.network.AppUtil;

/**
 * Runs after the theme interstitial of the colour dialog's reset action: stores the default colour
 * (index 0) and recreates the activity, as SettingsChangeHandler.onDone does for a picked colour.
 */
public final class ThemeChangeCallback implements AdCallback {
    public final SettingsFragment fragment;

    public ThemeChangeCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.getPrefs().setThemeIndex(0);
        // The category list must have an entry at index 0, or get(0) throws.
        BaseListAdapter.themeColor = ContextCompat.getColor(fragment.requireActivity(), AppUtil.getCategories().get(0).colorRes);
        // Set before recreate() so the new activity sees them.
        AppUtil.themeIndex = fragment.getPrefs().getThemeIndex();
        AppUtil.runToken = "";
        fragment.requireActivity().recreate();
    }
}
