package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen from the application context (the feature pad opens the calendar this way).
 */
public final class BaseApplication {
    private BaseApplication() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /** Starts the intent from the application context, in a new task. */
    public static void basestartActivity(Intent intent) {
        // Starting an activity from a non-Activity context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws if AppContext has not been registered yet.
        getContext().startActivity(intent);
    }
}
