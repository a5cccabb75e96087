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
import io.tordavex.api.ApiClient;
import io.tordavex.userprofile.model.ResponseUserModel;
import io.tordavex.util.TordavexApplication;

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
     * Static, so it holds the context from the most recent constructor call.
     */
    public static Context context;

   /*Constructor*/
    public ULogsHelper(Context context) {
        ULogsHelper.context = context;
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
            // Nothing is sent or queued when there is no network; the log is dropped.
            if (TordavexApplication.hasNetwork()) {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        Call<ResponseUserModel> call = ApiClient.getApiClientInstance().getApiService()
                                .saveLogsToServer(userId, logType, logValue,getDeviceId(context));
                        // enqueue runs the request asynchronously; the result is only logged and
                        // failures are ignored.
                        call.enqueue(new Callback<ResponseUserModel>() {
                            @Override
                            public void onResponse(Call<ResponseUserModel> call, Response<ResponseUserModel> response) {
                                if (response.isSuccessful()) {
                                    Log.d(TAG, "onResponse: successful");
                                } else {
                                    Log.d(TAG, "onResponse: failure");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseUserModel> call, Throwable t) {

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
            String message = e.getMessage();
        }
    }

    /*Returns device Id */
    public static String getDeviceId(Context context) {
        // ANDROID_ID from secure settings identifies the device to the server.
        String deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceID;
    }


    /*Returns os Build vesion  */
    public static String getDeviceOsVersionNumberAndName() {
        String out = String.valueOf(Build.VERSION.SDK_INT) + " / Android: " + Build.VERSION.RELEASE;
        return out;
    }

    /*Returns Device name */
    public static String getDeviceName() {
        String out = Build.MODEL;
        return out;
    }

    /*Returns APP Version Name */
    public static String getAppVersion() {
        String versionName = "1.7.1";
        return versionName;
    }

    /*Return Os Name */
    public static String getDeviceOs() {
        String out = "android";
        return out;
    }

}
