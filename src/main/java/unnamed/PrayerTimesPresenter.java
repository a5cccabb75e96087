/*
 * Two fetch paths end in the same place. A Retrofit callback serves the calendar API and an RxJava
 * subscription serves the Albanian-country endpoint, and each hands a successful body to
 * onPrayerTimes. A failure, an unsuccessful status or an empty body only stops the loader and
 * stores nothing. unsubscribe reaches only the Rx request; the enqueued calendar call is not held.
 */
package unnamed;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.tordavex.foryou.prayertimes.model.PrayerTimesListModel;
import io.tordavex.foryou.prayertimes.model.PrayerTimesResultModel;
import io.tordavex.foryou.prayertimes.model.ResultResponsPrayerTimes;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches prayer times and stores them day by day (port of the old PrayerTimesPresenter to the
 * ummahcore models): a month from the prayer-times calendar, or a year of a Balkan city. After a
 * save the prayer alarms are armed again from the new times, the view is told, and a sticky
 * event tells the other prayer screens.
 */
public class PrayerTimesPresenter implements BasePrayerTimesPresenter {

    /** Day of year of the last fetch; the feed fetches again when it is more than five days old. */
    public static final String FORCE_UPDATE_KEY = "io.tordavexFORCE_UPDATE_PRAYER_TIMES_IN_OPEN_APP";

    private final Context context;
    private final PrayerTimesView view;
    /**
     * Holds only the latest Albanian request. A second call replaces it, so unsubscribe disposes
     * that one alone.
     */
    private Disposable disposable;

    public PrayerTimesPresenter(Context context, PrayerTimesView view) {
        // Keeps the application context when there is one, so storage, alarms and preferences do
        // not hold the calling screen after it closes.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.view = view;
    }

    @Override
    public void getResultResponsPrayerTimesObservable(ArrayList<ApiParamsModel> params) {
        view.loadingStatus(true);
        // Each request builds a new client with these params. Retrofit runs the callback on
        // Android's main thread, so the view is touched directly.
        PrayerTimesApiClient.getPrayerTimesApiClientInstance(params).getPrayerTimesApi().getPrayerTimesCall()
                .enqueue(new Callback<ResultResponsPrayerTimes>() {
                    @Override
                    public void onResponse(Call<ResultResponsPrayerTimes> call, Response<ResultResponsPrayerTimes> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            onPrayerTimes(response.body());
                        } else {
                            view.loadingStatus(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultResponsPrayerTimes> call, Throwable t) {
                        view.loadingStatus(false);
                    }
                });
    }

    @Override
    public void getResultResponsPrayerTimesAlbanian(String year, String cityId) {
        view.loadingStatus(true);
        // The request runs on the io scheduler and is delivered on the main thread; an error only
        // stops the loader.
        disposable = ApiClient.getApiClientInstance().getApiService()
                .getPrayerTimesAlbanianCountry(year, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPrayerTimes, e -> view.loadingStatus(false));
    }

    private void onPrayerTimes(ResultResponsPrayerTimes result) {
        // Saving comes before the alarms and the view refresh, so anything they read from Realm
        // already sees the new days.
        savePrayerTimesResponsResult(result);
        AlarmScheduler.getInstance(context).setAlarmForAllPrayer(true);
        AlarmScheduler.getInstance(context).setAlarmForCheckAllPrayerNotificationsDaily();
        // commit() writes synchronously, so the day of this fetch is stored before the view is
        // refreshed. Integer.parseInt throws if the helper returns anything but an integer string.
        AppSharedPref.getAppSharedPrefInstance(context).sharedPreferences.edit().putInt(FORCE_UPDATE_KEY,
                Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear())).commit();
        view.updatePrayerTimesDataOnView(false);
        view.loadingStatus(false);
        // The event is sticky, so a screen that registers with EventBus later still receives this
        // Boolean.
        EventBus.getDefault().postSticky(true);
    }

    /**
     * Stores each day of the answer (times cut to "HH:mm"), replacing a day already stored.
     */
    public void savePrayerTimesResponsResult(ResultResponsPrayerTimes result) {
        // An answer without data leaves the stored days untouched.
        if (result.getData() == null) {
            return;
        }
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (PrayerTimesListModel day : result.getData()) {
                PrayerTimesResultModel timings = day.getTimings();
                // Year, month and day come from the Unix timestamp, not the readable text. A
                // timestamp that is not a whole number throws NumberFormatException inside the
                // transaction, Realm cancels it, and no day of that answer is kept.
                DateTime date = DateTimeSupportMethod.getConvertUnixTimeStampToDate(Long.parseLong(day.getDate().getTimestamp()));
                PrayerTimesData data = new PrayerTimesData();
                data.setFajr(hhmm(timings.getFajr()));
                data.setSunrise(hhmm(timings.getSunrise()));
                data.setDhuhr(hhmm(timings.getDhuhr()));
                data.setAsr(hhmm(timings.getAsr()));
                data.setMaghrib(hhmm(timings.getMaghrib()));
                data.setIsha(hhmm(timings.getIsha()));
                data.setSunset(hhmm(timings.getSunset()));
                data.setMidnight(hhmm(timings.getMidnight()));
                data.setImsak(hhmm(timings.getImsak()));
                data.setReadable(day.getDate().getReadable());
                data.setTimestamp(day.getDate().getTimestamp());
                data.setYear(date.getYear());
                data.setMonthOfYear(date.getMonthOfYear());
                data.setDayOfYear(date.getDayOfYear());
                data.setDayOfMonth(date.getDayOfMonth());
                // Deleting by year and day of year before inserting keeps one row per day.
                // Refetching a month overwrites its days, and a day repeated within one answer
                // keeps its last copy.
                r.where(PrayerTimesData.class).equalTo("year", data.getYear())
                        .equalTo("dayOfYear", data.getDayOfYear()).findAll().deleteAllFromRealm();
                r.insert(data);
            }
        });
    }

    /**
     * Keeps the first five characters, so "05:12 (CET)" becomes "05:12". Null, or a string shorter
     * than five characters, is returned as is.
     */
    private static String hhmm(String time) {
        return time == null || time.length() < 5 ? time : time.substring(0, 5);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
