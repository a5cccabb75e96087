/*
 * Fetches prayer timings from one of two sources, a Retrofit call built from request parameters or
 * an Rx endpoint keyed by an Albanian city id and a year, and stores each returned day as a
 * PrayerTimesData row in Realm. Saving runs on a new thread. Once every row is written, both paths
 * reschedule the prayer alarms, refresh the view, clear the loading status and post a sticky true
 * event. Reads go through a Realm kept in a field and opened lazily on the calling thread.
 * Looked-up rows are returned as unmanaged copies, and today's lookup moves to the next day of the
 * year once the current time is past that day's Isha.
 */
package io.tordavex.foryou.prayertimes.presenter;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.api.ApiClient;
import io.tordavex.foryou.prayertimes.api.PrayerTimesApiClient;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.foryou.prayertimes.data.PrayersTimeSettingsData;
import io.tordavex.foryou.prayertimes.model.PrayerTimesApiParamsModel;
import io.tordavex.foryou.prayertimes.model.PrayerTimesListModel;
import io.tordavex.foryou.prayertimes.model.ResultResponsPrayerTimes;
import io.tordavex.foryou.prayertimes.prayerlocalnotification.PrayerTimesAlarmHelper;
import io.tordavex.util.DateTimeSupportMethod;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrayerTimesPresenter implements PrayerTimesContract.Presenter {
    private static final String TAG = PrayerTimesPresenter.class.getSimpleName();
    private final Context context;
    private final PrayerTimesContract.View view;
    /**
     * Opened by the first read method that runs and reused afterwards; Realm confines it to that
     * thread, so every read method must be called from the same thread.
     */
    Realm realm;
    /**
     * Set only by the Albanian fetch; unsubscribe cancels it. The Retrofit call in the
     * parameterised fetch is not tracked here.
     */
    private Subscription subscription;

    public PrayerTimesPresenter(Context context, PrayerTimesContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * On success, saves every day, then reschedules all prayer alarms, refreshes the view and
     * posts a sticky event. On failure, or on a response that is not successful, the loading
     * status is cleared.
     */
    @Override
    public void getResultResponsPrayerTimesObservable(ArrayList<PrayerTimesApiParamsModel> prayerTimesApiParamsModelList) {
        view.loadingStatus(true);
        // Retrofit's enqueue sends the request off the calling thread and, on Android, delivers
        // the callbacks below on the main thread, where the view is touched.
        PrayerTimesApiClient prayerTimesApiClient = PrayerTimesApiClient.getPrayerTimesApiClientInstance(context, prayerTimesApiParamsModelList);

        prayerTimesApiClient
                .getPrayerTimesApi()
                .getPrayerTimesCall()
                .enqueue(new Callback<ResultResponsPrayerTimes>() {
                    @Override
                    public void onResponse(Call<ResultResponsPrayerTimes> call, Response<ResultResponsPrayerTimes> response) {
                        if (response.isSuccessful()) {
                            // Saving runs on a new thread and is observed on the main thread, so
                            // the alarm and view updates in onNext happen on the UI thread after
                            // all rows are stored.
                            savePrayerTimesResponsResult(response.body())
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {
                                            Log.d(TAG, "onCompleted: ");
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Boolean isDataUpdated) {
                                            // Alarms are rescheduled only after every row is
                                            // written, so they can be built from the newly stored
                                            // timings.
                                            PrayerTimesAlarmHelper.getInstance(context).setAlarmForAllPrayer();
                                            PrayerTimesAlarmHelper.getInstance(context).setAlarmForCheckAllPrayerNotificationsDaily();
                                            view.updatePrayerTimesDataOnView(false);
                                            view.loadingStatus(false);
                                            // Posted as sticky, so a subscriber that registers
                                            // later still receives this event.
                                            EventBus.getDefault().postSticky(true);
                                        }
                                    });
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

/**
 * Same flow as the parameterised fetch, but the request goes through the Rx API service with a
 * city id and year, and its handle is kept in subscription so unsubscribe can cancel it.
 */
public void getResultResponsPrayerTimesAlbanian(String albanianCityId,String year){
        view.loadingStatus(true);
    subscription = ApiClient
            .getApiClientInstance()
            .getApiService()
            .getPrayerTimesAlbanianCountry(albanianCityId,year)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ResultResponsPrayerTimes>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.loadingStatus(false);
                }

                @Override
                public void onNext(ResultResponsPrayerTimes resultResponsPrayerTimes) {
                    savePrayerTimesResponsResult(resultResponsPrayerTimes).subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            Log.d(TAG, "onCompleted: ");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean isDataUpdated) {
                            PrayerTimesAlarmHelper.getInstance(context).setAlarmForAllPrayer();
                            PrayerTimesAlarmHelper.getInstance(context).setAlarmForCheckAllPrayerNotificationsDaily();
                            view.updatePrayerTimesDataOnView(false);
                            view.loadingStatus(false);
                            EventBus.getDefault().postSticky(true);
                        }
                    });
                }
            });
}
    /**
     * Deferred: each API day is converted and saved only when the Observable is subscribed, and a
     * single true is emitted after the last row. The work runs on a new thread because save opens
     * and closes its own Realm there, and the result is observed on the main thread.
     */
    public Observable<Boolean> savePrayerTimesResponsResult(final ResultResponsPrayerTimes resultResponsPrayerTimes) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // An empty data list saves nothing but still emits true.
                for (PrayerTimesListModel prayerTimesListModel : resultResponsPrayerTimes.getData()) {
                    PrayerTimesData prayerTimesData = new PrayerTimesData();
                    // The timestamp string is parsed as a long before conversion; a non-numeric
                    // value throws NumberFormatException. Year, month and day fields stored below
                    // all come from this DateTime, not from the readable date.
                    DateTime dateTime = DateTimeSupportMethod.getConvertUnixTimeStampToDate(Long.parseLong(prayerTimesListModel.getDate().getTimestamp()));

                    // Each time keeps only its first five characters; for example "05:12 (+01)" is
                    // stored as "05:12". A string shorter than five characters throws.
                    prayerTimesData.setFajr(String.valueOf(prayerTimesListModel.getTimings().getFajr().subSequence(0, 5)));
                    prayerTimesData.setSunrise(String.valueOf(prayerTimesListModel.getTimings().getSunrise().subSequence(0, 5)));
                    prayerTimesData.setDhuhr(String.valueOf(prayerTimesListModel.getTimings().getDhuhr().subSequence(0, 5)));
                    prayerTimesData.setAsr(String.valueOf(prayerTimesListModel.getTimings().getAsr().subSequence(0, 5)));
                    prayerTimesData.setMaghrib(String.valueOf(prayerTimesListModel.getTimings().getMaghrib().subSequence(0, 5)));
                    prayerTimesData.setIsha(String.valueOf(prayerTimesListModel.getTimings().getIsha().subSequence(0, 5)));
                    prayerTimesData.setReadable(prayerTimesListModel.getDate().getReadable());
                    prayerTimesData.setTimestamp(prayerTimesListModel.getDate().getTimestamp());
                    // Midnight is optional: an empty string leaves the field unset, while every
                    // other time is always cut to five characters.
                    if (!prayerTimesListModel.getTimings().getMidnight().isEmpty()){
                        prayerTimesData.setMidnight(String.valueOf(prayerTimesListModel.getTimings().getMidnight().subSequence(0, 5)));
                    }
                    prayerTimesData.setSunset(String.valueOf(prayerTimesListModel.getTimings().getSunset().subSequence(0, 5)));
                    prayerTimesData.setImsak(String.valueOf(prayerTimesListModel.getTimings().getImsak().subSequence(0, 5)));
                    prayerTimesData.setYear(dateTime.getYear());
                    prayerTimesData.setMonthOfYear(dateTime.getMonthOfYear());
                    // Both day of year and day of month are stored; the lookups in this class
                    // query by dayOfYear and year.
                    prayerTimesData.setDayOfYear(dateTime.getDayOfYear());
                    prayerTimesData.setDayOfMonth(dateTime.getDayOfMonth());
                    // Each day is saved in its own transaction, so rows written before a failure
                    // stay stored.
                    save(prayerTimesData);
                }
                subscriber.onNext(true);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Opens a realm per call on the background thread and closes it when done.
     */
    public void save(PrayerTimesData prayerTimesData) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(prayerTimesData);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public PrayerTimesData getPrayerTimesForSelectedDate(String year, String monthOfYear, String dayOfYear) {
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }

        PrayerTimesData prayerTimesData = realm.where(PrayerTimesData.class)
                .equalTo("dayOfYear", Integer.parseInt(dayOfYear))
                .equalTo("monthOfYear", Integer.parseInt(monthOfYear))
                .equalTo("year", Integer.parseInt(year))
                .findFirst();
        if (prayerTimesData != null) {
            // Returns an unmanaged copy, so the result stays readable after the Realm changes or
            // closes; null when no row matches.
            return getPrayerTimesDataFromRealmResult(prayerTimesData);
        } else return null;
    }

    @Override
    public PrayersTimeSettingsData getPrayersTimeSettingsData() {
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<PrayersTimeSettingsData> result = realm.where(PrayersTimeSettingsData.class)
                .equalTo("setings_id", "1")
                .findAll();
        if (result.size() > 0) {
            return result.first();
        } else return null;
    }

    /**
     * Copies field by field into a new unmanaged object. A field added to PrayerTimesData must
     * also be copied here, or it will be missing from every lookup result.
     */
    public PrayerTimesData getPrayerTimesDataFromRealmResult(PrayerTimesData prayerTimesData) {
        PrayerTimesData prayerTimesDataresultList = new PrayerTimesData();
        prayerTimesDataresultList.setFajr(prayerTimesData.getFajr());
        prayerTimesDataresultList.setSunrise(prayerTimesData.getSunrise());
        prayerTimesDataresultList.setDhuhr(prayerTimesData.getDhuhr());
        prayerTimesDataresultList.setAsr(prayerTimesData.getAsr());
        prayerTimesDataresultList.setMaghrib(prayerTimesData.getMaghrib());
        prayerTimesDataresultList.setIsha(prayerTimesData.getIsha());
        prayerTimesDataresultList.setSunset(prayerTimesData.getSunset());
        prayerTimesDataresultList.setMidnight(prayerTimesData.getMidnight());
        prayerTimesDataresultList.setImsak(prayerTimesData.getImsak());
        prayerTimesDataresultList.setTimestamp(prayerTimesData.getTimestamp());
        prayerTimesDataresultList.setReadable(prayerTimesData.getReadable());
        prayerTimesDataresultList.setMonthOfYear(prayerTimesData.getMonthOfYear());
        prayerTimesDataresultList.setDayOfMonth(prayerTimesData.getDayOfMonth());
        prayerTimesDataresultList.setDayOfYear(prayerTimesData.getDayOfYear());
        prayerTimesDataresultList.setYear(prayerTimesData.getYear());
        return prayerTimesDataresultList;
    }

    @Override
    public PrayerTimesData getPrayerTimesForToday(String currentYear, String currentDay) {
        int dayOfYear = Integer.parseInt(currentDay);
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // After tonight's Isha the next day's times are used; for example, day 120 becomes 121
        // while the year stays the same.
        if (timeNowBiggerThanIshaa(currentYear, currentDay)) {
            dayOfYear = dayOfYear + 1;
        }
        Log.d(TAG, "getPrayerTimesForToday: " + dayOfYear);
        // Month is not filtered here: day of year together with year selects the row.
        PrayerTimesData prayerTimesData = realm.where(PrayerTimesData.class)
                .equalTo("dayOfYear", dayOfYear)
                .equalTo("year", Integer.parseInt(currentYear))
                .findFirst();

        Log.d(TAG, "getPrayerTimesForToday: " + currentDay + " : " + currentYear);
        if (prayerTimesData != null) {
            return getPrayerTimesDataFromRealmResult(prayerTimesData);
        } else return null;
    }

    /**
     * Compares the current moment with the stored Isha time of the given day, and returns false
     * when no row exists for that day. The comparison DateTime is built from the "HH:mm" Isha
     * string plus the row's day of month and month; currentYear only selects the row.
     */
    public boolean timeNowBiggerThanIshaa(String currentYear, String currentDay) {
        DateTime currentDataTime = new DateTime();
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<PrayerTimesData> result = realm.where(PrayerTimesData.class)
                .equalTo("dayOfYear", Integer.parseInt(currentDay))
                .equalTo("year", Integer.parseInt(currentYear))
                .findAll();
        if (result != null && result.size() > 0) {
            String prayerTime = result.first().getIsha();
            int day = result.first().getDayOfMonth();
            int month = result.first().getMonthOfYear();
            DateTime dateTimePrayerTime = DateTimeSupportMethod.getDateTimeFromString(prayerTime, day, month);
            // Strictly after: at exactly the Isha time this still returns false.
            if (currentDataTime.isAfter(dateTimePrayerTime)) {
                return true;
            } else return false;
        }
        return false;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels only the Albanian Rx request; a pending Retrofit callback, and any save already
        // running, still reach the view.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
