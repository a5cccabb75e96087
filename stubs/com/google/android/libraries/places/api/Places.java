// Stand-in for Google Places (places SDK, not served here): the autocomplete screen finds a place
// by name through Android's Geocoder and hands back its name and coordinates as the real one does.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
