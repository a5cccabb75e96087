package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's launches and the user's main actions (sharing a halal card, offering on an item),
 * kept across runs. The tooltip count drives the first-use hints: the Shop tab on the first launch
 * after the walkthrough, the qibla on the third, the prayer-times details on the fifth.
 */
public final class LaunchCounter {

    static final String PREFS = "io.tordavexLAUNCH_COUNTER";
    static final String LAUNCH_COUNT = "launch_count";
    static final String LAUNCH_COUNT_TOOLTIP = "launch_count_tooltip";
    static final String ACTION_COUNT = "action_count";

    /**
     * The preferences are cached on the first prefs(context) call. Until app_launched has run in
     * this process, getLaunch_count_tooltip returns 0 whatever is stored.
     */
    private static SharedPreferences prefs;

    private LaunchCounter() {
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so the static cache never holds on to an activity.
        if (prefs == null) prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * A launch of the app when {@code fromAction} is false, one of the user's main actions when
     * it is true.
     */
    public static void app_launched(Context context, boolean fromAction) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor editor = p.edit();
        if (fromAction) {
            // Actions count separately: an action leaves both launch counts unchanged.
            editor.putInt(ACTION_COUNT, p.getInt(ACTION_COUNT, 0) + 1);
        } else {
            editor.putInt(LAUNCH_COUNT, p.getInt(LAUNCH_COUNT, 0) + 1);
            // The tooltip count rises together with the launch count but under its own key.
            editor.putInt(LAUNCH_COUNT_TOOLTIP, p.getInt(LAUNCH_COUNT_TOOLTIP, 0) + 1);
        }
        // apply() updates the in-memory values at once, so a read right after sees the new count.
        // The disk write happens later.
        editor.apply();
    }

    /** How many launches have counted so far; 0 before the first. */
    public static int getLaunch_count_tooltip() {
        return prefs == null ? 0 : prefs.getInt(LAUNCH_COUNT_TOOLTIP, 0);
    }
}
