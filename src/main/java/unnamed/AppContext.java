package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context and the main screen's class, registered once by the Application
 * (which also names the sign-in and edit-profile screens), so shared code can reach them without a compile-time link.
 */
public class AppContext {

    @SuppressLint("StaticFieldLeak")
    private static AppContext instance;

    private final Context context;
    private final Class<?> mainActivity;

    private AppContext(Context context, Class<?> mainActivity) {
        // Keeps the application context rather than a screen, so the static field holds no
        // Activity alive. Uses the given context where none exists.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mainActivity = mainActivity;
    }

    public static AppContext getInstance(Context context, Class<?> mainActivity, Class<?> signInActivity,
                                         Class<?> editProfileActivity) {
        // Every call replaces the registered instance, so the last caller wins.
        instance = new AppContext(context, mainActivity);
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Null until the four-argument getInstance has run. Callers such as ApiClient check for that.
     */
    public static Context getContext() {
        return instance == null ? null : instance.context;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Class<?> getMainActivity() {
        // Null before registration, as with getContext.
        return instance == null ? null : instance.mainActivity;
    }
}
