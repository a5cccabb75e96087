/*
 * Backs the Ramadan screen by reading stored prayer times from the local Realm database for a
 * given date, capturing a layout as a PNG and handing the view a send intent for it, and posting
 * engagement and view counts to the remote API through Retrofit. The Realm instance is opened on
 * the first lookup and kept in a field for later lookups. The share work is scheduled on the
 * Android main thread because it reads a view's drawing cache. Results reach the screen through
 * the RamadanContract.View callbacks shareItem, showProgress, showMessage and
 * disableFastingButton.
 */
package io.tordavex.foryou.ramadan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RelativeLayout;
import android.support.v4.content.FileProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.api.ApiClient;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.util.CreateFileFolderOnStorage;
import io.tordavex.util.TordavexApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RamadanPresenter implements RamadanContract.Presenter {

    private final Context context;
    private final RamadanContract.View view;
    private Bitmap tempBitmap;
    private Realm realm;

    public RamadanPresenter(Context context, RamadanContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public PrayerTimesData getPrayerTimesForSelectedDate(String year, String month, String dayOftheMonth) {
        // Realm.init runs on every lookup so that getDefaultInstance is usable, but only the first
        // call opens the instance kept in the field.
        Realm.init(context);
        if(realm == null){
            realm = Realm.getDefaultInstance();
        }

        // The string arguments are parsed with Integer.parseInt, so "2017", "06", "05" matches
        // year 2017, month 6, day 5; a non-numeric argument throws NumberFormatException out of
        // this method.
        RealmResults<PrayerTimesData> prayerTimesDatas = realm.where(PrayerTimesData.class)
                .equalTo("dayOfMonth", Integer.parseInt(dayOftheMonth))
                .equalTo("monthOfYear", Integer.parseInt(month))
                .equalTo("year", Integer.parseInt(year))
                .findAll();

        // Returns the first stored row for the date, or null when none exists, so callers must
        // handle null.
        if(prayerTimesDatas.size() > 0)
            return prayerTimesDatas.first();
        else
            return null;
    }

    @Override
    public void getShareIntent(RelativeLayout relativeLayout, int rId) {
        // The body runs once per call on the main thread; subscribe() passes no handlers, so
        // nothing observes the emitted value and the intent is delivered only through
        // view.shareItem.
        Observable.create(new Observable.OnSubscribe<Intent>() {
            @Override
            public void call(Subscriber<? super Intent> subscriber) {
                FileOutputStream fos = null;
                try {
                    // Frees the bitmap from the previous share before a new capture replaces it.
                    if(tempBitmap != null)
                        tempBitmap.recycle();

                    // Enabling and building the drawing cache makes getDrawingCache return a
                    // bitmap of the layout as currently drawn.
                    relativeLayout.setDrawingCacheEnabled(true);
                    relativeLayout.buildDrawingCache();

                    tempBitmap = relativeLayout.getDrawingCache();
                    Bitmap conv_bm = tempBitmap;

                    // The image always goes to the same file name in the app folder, so each share
                    // overwrites the previous image.
                    File file = new File(CreateFileFolderOnStorage.getCreateFileFolderOnStorageInstance(context).isExistsFolderApplication().getPath() + "/tordavex_temp.png");
                    fos = new FileOutputStream(file);
                    conv_bm.compress(Bitmap.CompressFormat.PNG, 100, fos);

                    // The text is the app name, the Ramadan label and rId on one line, then the
                    // message and the URL on their own lines, e.g. rId 5 gives "<app_name>
                    // <ramadan> 5".
                    String shareSubject = context.getString(R.string.app_name) + " "
                            + context.getString(R.string.ramadan) + " " + rId + "\n"
                            + context.getString(R.string.app_message) + "\n"
                            + context.getString(R.string.app_new_url);

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, shareSubject);
                    // The authority must match a FileProvider declared for package name plus
                    // ".contentprovider"; otherwise getUriForFile throws, the catch below prints
                    // it, and shareItem is not called.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".contentprovider", file));
                    intent.setType("image/*");
                    // Lets the receiving app read the content URI without holding storage
                    // permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    view.shareItem(intent);

                    Log.d("IMG-Server path", "t");
                    Log.d("IMG-Local path", "" + file);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed and the drawing cache disabled only when the stream was
                    // opened; a failure before that leaves the cache enabled.
                    if (fos != null) {
                        try {
                            fos.close();
                            relativeLayout.setDrawingCacheEnabled(false);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void ramadanEngage(String idRamadan, int userId) {
        // Without a network the progress indicator is hidden and a message shown, and no request
        // is sent.
        if(!TordavexApplication.hasNetwork()) {
            view.showProgress(false);
            view.showMessage(context.getString(R.string.check_internet_message));
            return;
        }

        Call<Boolean> ramadanEngageCall = ApiClient.getApiClientInstance()
                .getApiService()
                .ramadan_engage(idRamadan, userId);

        // Retrofit delivers these callbacks on the Android main thread, so the view can be updated
        // directly.
        ramadanEngageCall.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Only HTTP success is checked; the Boolean body is not read, and a non-success
                // response or a failure leaves the progress indicator unchanged.
                if(response.isSuccessful()) {
                    view.disableFastingButton(false);
                    view.showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Log.d("", "onFailure: "+ t.getMessage());
            }
        });
    }

    @Override
    public void countView(String idRamadan, int day) {
        // Sent without a network check; both callbacks are empty, so the outcome never reaches the
        // view.
        Call<Boolean> viewCountCall = ApiClient.getApiClientInstance()
                .getApiService()
                .ramadan_view(idRamadan, day);

        viewCountCall.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }
}
