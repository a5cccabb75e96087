package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model;

import android.content.Context;

import java.util.Locale;

/**
 * Picks the text of the app's language: Albanian where the app runs in Albanian, else English.
 */
final class FortressText {
    private FortressText() {
    }

    static String pick(Context context, String en, String sq) {
        Locale locale = context != null ? context.getResources().getConfiguration().locale : Locale.getDefault();
        // An empty or missing Albanian text falls back to English. If English is missing, the
        // Albanian text is returned, which may be null.
        if (locale != null && "sq".equals(locale.getLanguage()) && sq != null && !sq.isEmpty()) {
            return sq;
        }
        return en != null ? en : sq;
    }
}
