package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public final Boolean getTheme() {
        SharedPreferences preferences = this.prefs;
        Intrinsics.checkNotNull(preferences);
        return preferences.getBoolean("ThemeKey", true);
    }

    /**
     * Returns 0, the same as the stored default, when prefs is unset, so callers cannot tell
     * missing prefs from a saved 0.
     */
    public final int getColorPos() {
        SharedPreferences preferences = this.prefs;
        if (preferences == null) {
            return 0;
        }
        Intrinsics.checkNotNull(preferences);
        return preferences.getInt("ColorPos", 0);
    }

    public final int getMeterScale() {
        SharedPreferences preferences = this.prefs;
        Intrinsics.checkNotNull(preferences);
        return preferences.getInt("meterScale", 5);
    }

    /**
     * A missing key reads as "1", never null.
     */
    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = this.prefs;
        Intrinsics.checkNotNull(preferences);
        return preferences.getString(key, "1");
    }

    public final int getSpeedUnit() {
        SharedPreferences preferences = this.prefs;
        Intrinsics.checkNotNull(preferences);
        return preferences.getInt("speedUnit", 2);
    }

    // Where the speed test reads the client's position ("speedConfigUrl") and the server list
    // ("speedServerListUrl"); the defaults are the speed test service's own addresses.
    public final String getConfigUrl() {
        return prefs.getString("speedConfigUrl", "https://www.speedtest.net/speedtest-config.php");
    }

    public final String getServerListUrl() {
        return prefs.getString("speedServerListUrl", "https://www.speedtest.net/speedtest-servers-static.php");
    }

    // Where the wifi map asks for the hotspots near a position ("wifiHotspotUrl", queried with
    // ?lat=&lng=); the code names no service of its own, so by default no request is made.
    public final String getWifiHotspotUrl() {
        return prefs.getString("wifiHotspotUrl", "");
    }

    public final String getLanguage() {
        SharedPreferences preferences = this.prefs;
        Intrinsics.checkNotNull(preferences);
        return preferences.getString("LangStringAbr", "English");
    }

    public final boolean isAppPurchased() {
        return prefs.getBoolean("isAppPurchased", false);
    }

    /**
     * Writes through the shared editor field, so editor must be assigned first; apply() writes to
     * disk asynchronously.
     */
    public final void setAppPurchased(boolean value) {
        editor.putBoolean("isAppPurchased", value).apply();
    }

    /**
     * Silently drops the write when prefs is unset.
     */
    public final void setColorPos(int pos) {
        SharedPreferences sharedPrefs = this.prefs;
        if (sharedPrefs == null) {
            return;
        }
        Intrinsics.checkNotNull(sharedPrefs);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putInt("ColorPos", pos).apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences preferences = this.prefs;
        Intrinsics.checkNotNull(preferences);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString(key, value).apply();
    }

    // The preferences under the name the provider sets them (Kotlin property syntax).
    public final SharedPreferences getPreferences() {
        return prefs;
    }

    public final void setPreferences(SharedPreferences preferences) {
        this.prefs = preferences;
    }

    // Premium (the one in-app product bought) removes ads and upsell; no feature is locked.
    public final boolean isPremium() {
        return isAppPurchased();
    }

    public final boolean isAdFree() {
        return isAppPurchased();
    }

    // The dark theme switch ("ThemeKey", dark by default).
    public final boolean isDarkTheme() {
        return getTheme();
    }

    public final boolean isNightMode() {
        return getTheme();
    }

    public final boolean isDarkModeEnabled() {
        return getTheme();
    }

    // The colour theme position ("ColorPos"), also read and written under these names.
    public final int getThemeIndex() {
        return getColorPos();
    }

    public final void setThemeIndex(int pos) {
        setColorPos(pos);
    }

    public final int getSelectedTheme() {
        return getColorPos();
    }

    // The saved language code ("LangStringAbr").
    public final String getLanguageCode() {
        return getLanguage();
    }

    public final String selectedLanguage() {
        return getLanguage();
    }

    // The "Monitor Speed" notification switch.
    public final void setMonitoringEnabled(boolean enabled) {
        editor.putBoolean("monitorSpeed", enabled).apply();
    }

    // The last test's speeds, saved by the other version's result screen.
    public final void saveDownloadSpeed(float value) {
        editor.putFloat("downloadSpeed", value).apply();
    }

    public final void saveUploadSpeed(float value) {
        editor.putFloat("uploadSpeed", value).apply();
    }
}
