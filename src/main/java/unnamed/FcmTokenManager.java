package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Gives the device's Firebase Cloud Messaging token, which the server needs to send this device
 * push notifications; an empty string while no token is available.
 */
public class FcmTokenManager {

    private static FcmTokenManager instance;

    private final Context context;

    /**
     * volatile so a token stored by the success listener is seen by callers on other threads.
     */
    private volatile String token = "";

    private FcmTokenManager(Context context) {
        // Keeping the application context means the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized FcmTokenManager getInstance(Context context) {
        // synchronized so two threads cannot each create an instance. Later calls ignore their
        // context argument.
        if (instance == null) instance = new FcmTokenManager(context);
        return instance;
    }

    /**
     * Returns the token at once only when the task has already succeeded. Otherwise it returns the
     * last cached value, which is empty at first, and caches the result for a later call.
     */
    public String getFCMIDToken() {
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        if (task.isComplete() && task.isSuccessful() && task.getResult() != null) return task.getResult();
        task.addOnSuccessListener(result -> { if (result != null) token = result; });
        return token;
    }
}
