/*
 * Turns a saved language choice into a Locale and applies it. It either returns a new context with
 * that configuration or updates a context's resources in place. Every path goes through toLocale,
 * so null, empty and unmatched input all fall back to English. Both paths also change the
 * process-wide default Locale.
 */
package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.talvovan.fast.speed.test.meter.dph.R;

import java.util.Locale;

import app.model.Language;
import app.network.AppUtil;

/**
 * Applies the app language: the code saved under "LangStringAbr" (or a language name from
 * AppUtil.languages) becomes the locale of a context. Screens wrap their base context with it in
 * attachBaseContext, and the language screens apply a new choice with setLocale/setLanguage.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    // Returns base wrapped in a configuration with the saved language; "en" when none is saved.
    public static Context wrap(Context base) {
        String saved = null;
        try {
            // The preference read is guarded, so any failure still yields a usable context, in
            // English.
            SharedPreferences preferences = base.getSharedPreferences(base.getString(R.string.app_name), 0);
            saved = preferences.getString("LangStringAbr", null);
        } catch (Exception ignored) {
        }
        Locale locale = toLocale(saved);
        // setDefault changes the locale for the whole process, so formatting done anywhere
        // afterwards follows it, not just this context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so a right-to-left language mirrors the layout.
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }

    /**
     * Same as wrap; both names lead to one implementation.
     */
    public static Context wrapContext(Context base) {
        return wrap(base);
    }

    // Applies the language to the context's resources at once (the next screens wrap it again).
    public static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // updateConfiguration changes the resources in place, so strings loaded from this context
        // after the call come in the new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void setLocale(Context context, String language) {
        setLocale(context, toLocale(language));
    }

    public static void setLanguage(Context context, String language) {
        setLocale(context, toLocale(language));
    }

    // A language code, or a language name from AppUtil.languages, as a Locale.
    static Locale toLocale(String language) {
        if (language == null || language.isEmpty()) {
            return new Locale("en");
        }
        // Input of up to three characters is taken as a code as it stands: "fr" becomes
        // Locale("fr") without checking the list.
        if (language.length() <= 3) {
            return new Locale(language);
        }
        // Longer input is matched against each entry's abbr exactly or its name ignoring case, and
        // the first match wins. Any error while reading the list drops to English.
        try {
            for (Language entry : AppUtil.languages) {
                if (language.equals(entry.abbr) || language.equalsIgnoreCase(entry.name)) {
                    return Locale.forLanguageTag(entry.abbr);
                }
            }
        } catch (Throwable ignored) {
        }
        return new Locale("en");
    }
}
