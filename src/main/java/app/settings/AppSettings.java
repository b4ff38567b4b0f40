package app.settings;

import android.content.SharedPreferences;

import c6.h_2;

public final class AppSettings {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public final Boolean getTheme() {
        SharedPreferences preferences = this.prefs;
        h_2.b(preferences);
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
        h_2.b(preferences);
        int pos = preferences.getInt("ColorPos", 0);
        return pos;
    }

    public final int getMeterScale() {
        SharedPreferences preferences = this.prefs;
        h_2.b(preferences);
        return preferences.getInt("meterScale", 5);
    }

    /**
     * A missing key reads as "1", never null.
     */
    public final String getString(String key) {
        h_2.e("key", key);
        SharedPreferences preferences = this.prefs;
        h_2.b(preferences);
        return preferences.getString(key, "1");
    }

    public final int getSpeedUnit() {
        SharedPreferences preferences = this.prefs;
        h_2.b(preferences);
        return preferences.getInt("speedUnit", 2);
    }

    public final String getLanguage() {
        SharedPreferences preferences = this.prefs;
        h_2.b(preferences);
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
        h_2.b(sharedPrefs);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putInt("ColorPos", pos).apply();
    }

    public final void putString3(String key, String value) {
        SharedPreferences preferences = this.prefs;
        h_2.b(preferences);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString(key, value).apply();
    }
}
