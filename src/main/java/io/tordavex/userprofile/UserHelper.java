/*
 * Tracks the current user from two stores: the first UserModel row in the default Realm and a user
 * id string under a shared-preferences key. getInstance creates one helper and hands it back on
 * later calls. isUserSigIn and getUserModel look only at the Realm row. hasUserId also accepts a
 * stored id, such as the temporary one that getTempUserId fetches from the server. The two map
 * builders package that id with profile or device fields as request parameters.
 */
package io.tordavex.userprofile;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import io.realm.Realm;
import io.tordavex.api.ApiClient;
import io.tordavex.firebase.TordavexFirbase;
import io.tordavex.userprofile.model.ResponseUserModel;
import io.tordavex.userprofile.model.UserModel;
import io.tordavex.userprofile.ui.activity.SignInMainActivity;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserHelper {

    private static final String TAG = UserHelper.class.getSimpleName();
    public Realm realm;
    private Context context;
    public static UserHelper instance = null;


    public UserHelper(Context context) {
        this.context = context;
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * The first call creates the helper and keeps the context given then; later calls return the
     * same object and ignore the context they pass.
     */
    public static UserHelper getInstance(Context context) {
        if (instance == null)
            instance = new UserHelper(context);
        return instance;

    }

    /**
     * Returns the empty string when nothing is stored. The value may be the temporary id from
     * getTempUserId or the id saved after sign-in.
     */
    public String getUserId() {
        return AppSharedPref.getAppSharedPrefInstance(context).getString("io.tordavexUSER_ID_SHARED_PREF_KEY", "").toString();
    }

    /**
     * A row without a user_id counts as no user. The copy returned is unmanaged, so edits to it
     * are not saved to Realm.
     */
    public UserModel getUserModel() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        UserModel userModel = realm.where(UserModel.class).findFirst();

        if(userModel != null && userModel.getUser_id() != null){
            return realm.copyFromRealm(userModel);}
        else
        return null;
    }

    /**
     * Looks only at Realm, so a temporary id in shared preferences alone gives false.
     */
    public boolean isUserSigIn() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        UserModel userModel = realm.where(UserModel.class).findFirst();

        if (userModel != null && userModel.getUser_id() != null) {
            return true;
        }else
        return false;
    }

    /**
     * Falls back to the stored id, where an empty string counts as absent. After getTempUserId
     * succeeds this returns true while isUserSigIn is still false.
     */
    public boolean hasUserId() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        UserModel userModel = realm.where(UserModel.class).findFirst();

       if(userModel != null && userModel.getUser_id() != null){
           return true;
       }else if(!AppSharedPref.getAppSharedPrefInstance(context).getString("io.tordavexUSER_ID_SHARED_PREF_KEY", "").isEmpty()){
           return true;
       }
        else {return false;}
    }


    /**
     * userId comes from the stored id, or is empty if none is stored. update is sent as "true" or
     * "false", and username is always empty. Other arguments go in as given, nulls included.
     */
    public Map<String, String> getUserModelAsHashMap(String provider,
                                                  String provider_user_id,
                                                  String firebase_id,
                                                  boolean update,String email,String firstName,
                                                     String lastName,String gender,String img_url) {
        Map<String, String> userModeleHash = new HashMap<>();
        userModeleHash.put("userId", getUserId());
        userModeleHash.put("updateFromProfile", String.valueOf(update));
        userModeleHash.put("firebaseId", firebase_id);
        userModeleHash.put("email", email);
        userModeleHash.put("provider", provider);
        userModeleHash.put("providerUserId", provider_user_id);
        userModeleHash.put("username", "");
        userModeleHash.put("firstName", firstName);
        userModeleHash.put("lastName", lastName);
        userModeleHash.put("gender", gender);
        userModeleHash.put("imageUrl", img_url);
        return userModeleHash;
    }

    /**
     * deviceOs is fixed to "android" and deviceId is the platform ANDROID_ID; if geFirebaseUser()
     * returns null, getUid() throws.
     */
    public Map<String, String> getHashMapForRegisterFcmToken(String token, String userId) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Map<String, String> registerTokenMap = new HashMap<>();
        registerTokenMap.put("userId", userId);
        registerTokenMap.put("firebaseId", TordavexFirbase.getInstance(context).geFirebaseUser().getUid());
        registerTokenMap.put("deviceId", android_id);
        registerTokenMap.put("deviceOs", "android");
        registerTokenMap.put("token", token);
        return registerTokenMap;
    }

    // Requests a temporary user id from the server and stores it in the shared preferences
    public void getTempUserId() {
        // Runs when subscribe() is called below; the result is written to shared preferences, not
        // to Realm.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (realm == null) {
                    realm = Realm.getDefaultInstance();
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // enqueue returns at once, so the transaction ends before any reply
                        // arrives and the id is stored later from the Retrofit callback.
                        ApiClient.getApiClientInstance().getApiService()
                                .getGenerateUserIdModel()
                                .enqueue(new Callback<ResponseUserModel>() {
                                    @Override
                                    public void onResponse(Call<ResponseUserModel> call, Response<ResponseUserModel> response) {
                                        ResponseUserModel responseUserModel = response.body();
                                        // A null body, as Retrofit gives for a non-2xx status,
                                        // leaves the stored id unchanged.
                                        if (responseUserModel == null) {
                                            return;
                                        }
                                        // Overwrites any stored id with the server's temporary
                                        // one; null data here throws.
                                        AppSharedPref.getAppSharedPrefInstance(context).putString("io.tordavexUSER_ID_SHARED_PREF_KEY", responseUserModel.getData().getUser_id());
                                        Log.d(TAG, "onResponse: tempUserId " + response.body().getData().getUser_id());

                                    }

                                    // Network failures are dropped and the stored id stays as it
                                    // was.
                                    @Override
                                    public void onFailure(Call<ResponseUserModel> call, Throwable t) {

                                    }
                                });
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // This is the only emission, and it happens only when the Realm
                        // transaction itself fails.
                        subscriber.onNext(false);
                    }
                });
            }

        }).observeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe();

    }


    public void openSigIn() {
        context.startActivity(new Intent(context, SignInMainActivity.class));
    }
}
