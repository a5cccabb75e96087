/*
 * Maps a local preference key to its server field name and sends the new value with an RxJava
 * request on the IO thread, telling the caller at once only whether the request started. Requests
 * stay in a shared CompositeDisposable until unsubscribe clears them, and neither the result nor
 * an error reaches any screen.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ummahcore.InternetConnectivityReceiver;

/**
 * Sends one changed notification preference to the server ({@code PUT Notifications/preferences/field}).
 * The screen has already stored the value locally; offline nothing is sent.
 */
public class PushNotificationSettingsPresenter {

    /** Local keys whose server field has another name. */
    static final Map<String, String> SERVER_FIELDS = new HashMap<>();

    static {
        // Only these two keys are renamed; every other key goes to the server under its own name.
        SERVER_FIELDS.put(PreferenceKeys.SURAH_KAHF_ID, "readSurahKahf");
        SERVER_FIELDS.put(PreferenceKeys.SALAWAT_ID, "remindToSendSalawat");
    }

    protected final Context context;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public PushNotificationSettingsPresenter(Context context, PushNotificationSettingsView view) {
        this.context = context;
    }

    protected PushNotificationSettingsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Returns the mapped name, or the key itself when there is none; e.g. SALAWAT_ID gives
     * remindToSendSalawat.
     */
    public static String serverField(String key) {
        String field = SERVER_FIELDS.get(key);
        return field != null ? field : key;
    }

    /** True when the change was sent. */
    public boolean updatePreference(String key, boolean value) {
        // Offline, nothing is sent and false is returned, so the caller knows the server was not
        // told.
        if (!InternetConnectivityReceiver.isConnected(context)) return false;
        disposables.add(ApiClient.getApiClientInstance().getApiService()
                .updatePushNotificationPreference(serverField(key), value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                }, error -> {
                    String message = "updatePreference: " + error.getMessage();
                }));
        // True means the request was started, not that the server accepted it.
        return true;
    }

    public void unsubscribe() {
        disposables.clear();
    }
}
