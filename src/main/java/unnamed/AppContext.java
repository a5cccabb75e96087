package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context and the classes of the key screens, registered once by the
 * Application, so shared code can reach them without a compile-time link.
 */
public class AppContext {

    @SuppressLint("StaticFieldLeak")
    private static AppContext instance;

    private final Context context;
    private final Class<?> mainActivity;
    private final Class<?> signInActivity;
    private final Class<?> editProfileActivity;

    private AppContext(Context context, Class<?> mainActivity, Class<?> signInActivity, Class<?> editProfileActivity) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mainActivity = mainActivity;
        this.signInActivity = signInActivity;
        this.editProfileActivity = editProfileActivity;
    }

    public static AppContext getInstance(Context context, Class<?> mainActivity, Class<?> signInActivity,
                                         Class<?> editProfileActivity) {
        instance = new AppContext(context, mainActivity, signInActivity, editProfileActivity);
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.context;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Class<?> getMainActivity() {
        return instance == null ? null : instance.mainActivity;
    }

    public static Class<?> getSignInActivity() {
        return instance == null ? null : instance.signInActivity;
    }

    public static Class<?> getEditProfileActivity() {
        return instance == null ? null : instance.editProfileActivity;
    }
}
