/*
 * Sends log entries to a remote service and supplies device and app details. The application
 * context and app version are held in static fields. initLogsHelper should run first so that the
 * version and context are set. saveLogsToServer checks connectivity with that context. It then
 * builds a Retrofit call on a new thread carrying the user id, log type, value and Android ID, and
 * enqueues it. Only the response status is logged. Network failures, thrown exceptions and the
 * offline case produce no result for the caller.
 */
package io.tordavex.ulogs;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import unnamed.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: This class is for helping us to store log data on the server.
 */

public class ULogsHelper {

    private static final String TAG = "ULogsHelper";
    public static ULogsHelper instance;
    /**
     * Shared by every instance; each constructor call overwrites it, so the newest context always
     * wins.
     */
    public static Context context;
    /**
     * Used until initLogsHelper replaces it with the version passed in.
     */
    private static String appVersion = "2.9.12";

   /*Constructor*/
    public ULogsHelper(Context context) {
        ULogsHelper.context = context;
    }

    /*Remembers the application context and the app version sent with the logs*/
    public static void initLogsHelper(Context appContext, String version) {
        // Replaces any earlier instance, so later getInstance calls return this one.
        context = appContext;
        appVersion = version;
        instance = new ULogsHelper(appContext);
    }

   /*Creating instance */
    public static ULogsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ULogsHelper(context);
        }
        return instance;
    }

    /*Function saves information to server*/
    public void saveLogsToServer(String userId, int logType, String logValue) {
        try {
            if (InternetConnectivityReceiver.isConnected(context)) {
                // The observable never emits; subscribing just runs the body on a new thread,
                // which enqueues the call so it runs asynchronously.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        Call<Boolean> call = ApiClient.getApiClientInstance().getApiService()
                                .saveLogsToServer(userId, logType, logValue,getDeviceId(context));
                        call.enqueue(new Callback<Boolean>() {
                            @Override
                            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                                if (response.isSuccessful()) {
                                    Log.d(TAG, "onResponse: successful");
                                } else {
                                    Log.d(TAG, "onResponse: failure");
                                }
                            }

                            @Override
                            public void onFailure(Call<Boolean> call, Throwable t) {

                            }
                        });
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            } else {
                Log.d(TAG, "saveLogsToServer: no internet conection");
            }
        } catch (Exception e) {
            // Any exception, such as a null context in the connectivity check, ends the method
            // silently.
            String message = e.getMessage();
        }
    }

    /*Returns device Id */
    public static String getDeviceId(Context context) {
        // Returns the platform ANDROID_ID value, which is sent with each server log.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /*Returns os Build vesion  */
    public static String getDeviceOsVersionNumberAndName() {
        // SDK_INT 30 with release "11" gives "30 / Android: 11".
        return String.valueOf(Build.VERSION.SDK_INT) + " / Android: " + Build.VERSION.RELEASE;
    }

    /*Returns Device name */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    /*Returns APP Version Name */
    public static String getAppVersion() {
        return appVersion;
    }

    /*Return Os Name */
    public static String getDeviceOs() {
        return "android";
    }

}
