package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.realm.Realm;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user of this install. Every install has a user id: a temporary one the server hands out
 * (POST user/generateUserId) until the user signs in, then the signed-in user's. The id lives in
 * the preferences (key io.tordavexUSER_ID_SHARED_PREF_KEY); the signed-in user's record lives in
 * Realm (UserModel). Template: the old io.tordavex.userprofile.UserHelper.
 */
public class UserSession {

    private static final String TAG = "UserSession";
    public static final String USER_ID_KEY = "io.tordavexUSER_ID_SHARED_PREF_KEY";

    /**
     * The held context is the application context whenever one exists, not the caller's Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static UserSession instance;
    private final Context context;

    private UserSession(Context context) {
        Context app = context.getApplicationContext();
        // getApplicationContext() can be null for a context that is not yet attached; the given
        // context is then kept.
        this.context = app != null ? app : context;
    }

    public static synchronized UserSession getInstance(Context context) {
        // A new instance is made whenever the caller's application context is not the held one.
        // When that application context is null, every call makes a new instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UserSession(context);
        }
        return instance;
    }

    /** Makes a fresh session, e.g. after the user or the language changed. */
    public static synchronized UserSession getNewInstance(Context context) {
        // All state lives in the preferences and Realm, so older references to the previous
        // instance still read and write the same data.
        instance = new UserSession(context);
        return instance;
    }

    /** The stored user id (temporary or signed-in); "" when there is none yet. */
    public String getUserId() {
        // Read from the preferences on every call; nothing is cached.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(USER_ID_KEY, "");
    }

    private void setUserId(String userId) {
        // commit() writes to disk before returning, on the calling thread.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(USER_ID_KEY, userId).commit();
    }

    /** The signed-in user, detached from Realm; null when signed out. */
    public UserModel getUser() {
        // A Realm instance is opened and closed on every call, on the calling thread.
        // copyFromRealm detaches the record so it stays usable after close().
        Realm realm = Realm.getDefaultInstance();
        try {
            UserModel userModel = realm.where(UserModel.class).findFirst();
            // A stored record without user_id counts as signed out.
            if (userModel != null && userModel.getUser_id() != null) {
                return realm.copyFromRealm(userModel);
            }
            return null;
        } finally {
            realm.close();
        }
    }

    /** The signed-in user as an observable; it completes without a value when signed out. */
    public Observable<UserModel> getUserModel() {
        // getUser, and so Realm, runs on whichever thread subscribes.
        return Observable.create(emitter -> {
            UserModel user = getUser();
            if (user != null) emitter.onNext(user);
            emitter.onComplete();
        });
    }

    /** Only a stored user record counts as signed in; a temporary id does not. */
    public boolean isUserSigIn() {
        return getUser() != null;
    }

    /** True with a signed-in user or a temporary id. */
    public boolean hasUserId() {
        return getUser() != null || !getUserId().isEmpty();
    }

    public Observable<Boolean> checkUserId() {
        // hasUserId runs at subscription time, not when this method is called.
        return Observable.fromCallable(this::hasUserId);
    }

    public String getUserName() {
        UserModel user = getUser();
        return user == null ? "" : user.getUsername();
    }

    public String getImageUrl() {
        UserModel user = getUser();
        return user == null ? "" : user.getImage_url();
    }

    /** The signed-in user's currency id (1 EUR, 2 USD, ...); 1 when unknown. */
    public int getProfileCurrency() {
        UserModel user = getUser();
        return user == null || user.getCurrency_id() == null ? 1 : user.getCurrency_id();
    }

    /** Stores the signed-in user (replacing any earlier one) and makes its id the session's id. */
    public void saveUserOnRealm(UserModel userModel) {
        if (userModel == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            // The delete and the copy happen in one transaction, so at most one UserModel exists
            // and getUser's findFirst returns this one.
            realm.executeTransaction(r -> {
                r.delete(UserModel.class);
                r.copyToRealmOrUpdate(userModel);
            });
        } finally {
            realm.close();
        }
        // A user stored without user_id leaves the preference id unchanged, and getUser treats
        // that user as signed out.
        if (userModel.getUser_id() != null) {
            setUserId(userModel.getUser_id());
        }
    }

    /** Forgets the signed-in user and the id. */
    public void signOut() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // After this and the cleared id, hasUserId is false until a new temporary id is
            // fetched.
            realm.executeTransaction(r -> r.delete(UserModel.class));
        } finally {
            realm.close();
        }
        setUserId("");
    }

    /** Asks the server for a temporary user id and stores it; the result is not awaited. */
    public void getTempUserId() {
        // The subscription is not kept, so this request cannot be cancelled.
        getTempUserId("").subscribe(id -> Log.d(TAG, "temporary user id " + id),
                error -> Log.d(TAG, "getTempUserId: " + error.getMessage()));
    }

    /**
     * Asks the server for a temporary user id (sending the push token, may be ""), stores it and
     * emits it.
     */
    public Observable<String> getTempUserId(String firebaseToken) {
        // execute() blocks; subscribeOn moves it to the io scheduler. An exception thrown here,
        // such as a network error, reaches subscribers as onError.
        return Observable.<String>create(emitter -> {
            Response<UserResponse> response = ApiClient.getApiClientInstance().getApiService()
                    .getGenerateUserIdModel(firebaseToken).execute();
            UserResponse body = response.body();
            // Any missing piece ends in an error carrying the HTTP code. For example, a 200 answer
            // with null data gives "generateUserId: HTTP 200".
            if (response.isSuccessful() && body != null && body.getData() != null
                    && body.getData().getUser_id() != null) {
                String userId = body.getData().getUser_id();
                setUserId(userId);
                emitter.onNext(userId);
                emitter.onComplete();
            } else {
                emitter.onError(new IllegalStateException("generateUserId: HTTP " + response.code()));
            }
        }).subscribeOn(SchedulersIo.io());
    }

    /** The body of PUT user (sign-in or profile update). username is always sent empty. */
    public Map<String, String> getUserModelAsHashMap(String provider, String providerUserId, String firebaseId,
                                                     boolean update, String email, String firstName,
                                                     String lastName, String gender, String imageUrl) {
        Map<String, String> map = new HashMap<>();
        // Taken from the preferences, so before sign-in this is the temporary id.
        map.put("userId", getUserId());
        // Sent as the text "true" or "false".
        map.put("updateFromProfile", String.valueOf(update));
        map.put("firebaseId", firebaseId);
        map.put("email", email);
        map.put("provider", provider);
        map.put("providerUserId", providerUserId);
        map.put("username", "");
        map.put("firstName", firstName);
        map.put("lastName", lastName);
        map.put("gender", gender);
        map.put("imageUrl", imageUrl);
        return map;
    }

    /** The body of PUT user/firebaseToken: the push token of this device for the user. */
    public Map<String, Object> getHashMapForRegisterFcmToken(String token, String userId) {
        Map<String, Object> map = new HashMap<>();
        UserModel user = getUser();
        map.put("userId", userId);
        // The stored user's firebase_id. It is "" when signed out or when the user has none.
        map.put("firebaseId", user == null || user.firebase_id == null ? "" : user.firebase_id);
        // The device's ANDROID_ID, read at call time.
        map.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("deviceOs", "android");
        map.put("token", token);
        return map;
    }

    /** Sends a new push token for this user; the answer is only logged. */
    public void updteFirebaseToken(String token) {
        ApiClient.getApiClientInstance().getApiService()
                .registerUpdateFirebaseToken(getHashMapForRegisterFcmToken(token, getUserId()))
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        Log.d(TAG, "updteFirebaseToken: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        Log.d(TAG, "updteFirebaseToken: " + t.getMessage());
                    }
                });
    }

    /** Opens the sign-in screen from anywhere. */
    public static void startSigInActivity() {
        Context context = AppContext.getContext();
        // With no application context, nothing is opened.
        if (context == null) return;
        Intent intent = IntentFactory.intentTo(LoginScreen.INSTANCE);
        // Starting an activity from a non-Activity context needs a new task; without this flag
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
