package io.tordavex.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.Locale;

public class LanguageHelper {

    public static final String LN_EN_KEY = "en";
    public static final String LN_SQ_KEY = "sq";

    public static String getLanguagApp(final Context context) {
        return AppSharedPref.getAppSharedPrefInstance(context).getString("pref_settings_language_key", "en");
    }

    public static String getLocaleStringResource(final int resourceId, Context context) {
        final String language = getLanguagApp(context);
        final Locale locale = new Locale(language);
        String result;

        // From API 17 a separate configuration context is used, leaving the shared resources
        // untouched.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { //API 17+ only.
            // Get the current configuration and create a same one

            Configuration config = new Configuration(context.getResources().getConfiguration());
            // Set the config to the second language and get the string out

            config.setLocale(locale);
            result = context.createConfigurationContext(config).getText(resourceId).toString();
        } else { // Updating Configuration for API < 17
            // Get current configuration
            Resources res = context.getResources();
            // This mutates the live configuration, so the original locale must be restored after
            // the lookup.
            Configuration config = res.getConfiguration();
            // Save the current language for restoration
            Locale saveLocale = config.locale;
            // Update the configuration with desired language and get using that configuration


            config.locale = locale;
            // The string is read while the requested locale is applied; a missing resource id
            // throws before the restore.
            res.updateConfiguration(config, null);
            result = res.getString(resourceId);
            // Restore the current language configuration
            config.locale = saveLocale;
            res.updateConfiguration(config, null);
        }
        return result;
    }
}
