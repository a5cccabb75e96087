/*
 * Stores the server's feature flags as one Gson JSON string under ABILITIES_KEY in the default
 * shared preferences, and reads them back as an AbilitiesModel. getInstance hands out one instance
 * per application context. saveAbilities writes synchronously. getAbilities falls back to a fresh
 * AbilitiesModel, with its own defaults, whenever nothing usable is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import io.tordavex.ummahcore.model.AbilitiesModel;

/**
 * The server's feature flags (the same class as AbilitiesHelper), kept in the preferences so
 * they hold until the next main configuration arrives. Before the first one, the defaults of
 * AbilitiesModel apply.
 */
public class FeatureFlags {

    /**
     * Changing this key orphans the flags already saved, so reads would return defaults until the
     * next save.
     */
    static final String ABILITIES_KEY = "io.tordavexABILITIES_SHARED_KEY";

    private static FeatureFlags instance;
    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private FeatureFlags(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = app;
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    public static synchronized FeatureFlags getInstance(Context context) {
        // The comparison is by reference against the caller's application context. When
        // getApplicationContext returns null, the cached context is the caller's own and never
        // equals null, so every such call builds a new instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FeatureFlags(context);
        }
        return instance;
    }

    public void saveAbilities(AbilitiesModel abilities) {
        if (abilities == null) return;
        // commit blocks until the write is done and its boolean result is ignored. A null model
        // returns early, leaving the stored flags untouched.
        preferences.edit().putString(ABILITIES_KEY, gson.toJson(abilities)).commit();
    }

    public AbilitiesModel getAbilities() {
        String json = preferences.getString(ABILITIES_KEY, null);
        // Nothing has been saved yet, so the defaults apply.
        if (json == null) return new AbilitiesModel();
        try {
            AbilitiesModel model = gson.fromJson(json, AbilitiesModel.class);
            return model != null ? model : new AbilitiesModel();
        } catch (RuntimeException e) {
            return new AbilitiesModel();
        }
    }
}
