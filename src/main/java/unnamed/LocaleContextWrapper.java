package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the app language (pref "pref_settings_language_key", "en" or "sq") to a Context, so
 * screens read their strings in the chosen language.
 */
public class LocaleContextWrapper {

    public static final String LANGUAGE_KEY = "pref_settings_language_key";

    /** Wraps the base context of an activity or service in the saved language. */
    public static Context onAttach(Context context) {
        // Falls back to "en" when no language has been saved.
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, "en");
        return updateResources(context, language);
    }

    /** Stores the language and returns a context that uses it. */
    public static Context setLocale(Context context, String language) {
        // commit() writes synchronously, so the choice is on disk before the returned context is
        // used.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, language).commit();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the process-wide default locale too. Formatting elsewhere in the app
        // follows it, not only this context.
        Locale.setDefault(locale);
        // Works on a copy, so the base context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The layout direction follows the locale, so a right-to-left language would flip layouts.
        configuration.setLayoutDirection(locale);
        // Only the returned context uses the language, so callers must use it, for example in
        // attachBaseContext.
        return context.createConfigurationContext(configuration);
    }
}
