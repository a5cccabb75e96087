/*
 * Saves the user's chosen place into Realm as a PrayersTimeSettingsData record, and fetches a city
 * list from the remote API service for a country id, reporting to a LocationContract.View on the
 * main thread. Both save methods open their own default Realm, write one record inside a
 * transaction and close it, and they swallow any exception. The city fetch switches the view's
 * loading indicator on and off around the request. deleteAllData is lazy: nothing is removed until
 * the returned Observable is subscribed, and it reuses a Realm kept in a field across calls.
 */
package io.tordavex.foryou.prayertimes.presenter;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.tordavex.api.ApiClient;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.foryou.prayertimes.data.PrayersTimeSettingsData;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationPresenter {
    public final static String TAG = LocationPresenter.class.getSimpleName();
    private final Context context;
    private final LocationContract.View view;
    /**
     * Handle of the most recent city-list request; each call to getCityFromAlbanianContry replaces
     * it.
     */
    private Subscription subscription;
    /**
     * Opened on the first deleteAllData subscription and reused afterwards, so it stays bound to
     * the thread that first opened it.
     */
    Realm realm;

    public LocationPresenter(Context context, LocationContract.View view) {
        this.context = context;
        this.view = view;

    }

    /**
     * Writes a settings record without the Albanian fields; insertOrUpdate stores a new object or
     * overwrites an existing one that Realm matches by primary key.
     */
    public void savePlaceData(String setings_id, String latitude, String longitude, String cityName) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            PrayersTimeSettingsData prayersTimeSettingsData = new PrayersTimeSettingsData();
            prayersTimeSettingsData.setSetings_id(setings_id);
            prayersTimeSettingsData.setLatitude(latitude);
            prayersTimeSettingsData.setLongitude(longitude);
            prayersTimeSettingsData.setCityName(cityName);
            realm.insertOrUpdate(prayersTimeSettingsData);
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            // Failures end here without being reported, so callers cannot tell whether the record
            // was written.
            e.getMessage();
        }
    }

    public void saveAlbanianPlaceData(String setings_id, String latitude, String longitude, String cityName, boolean albaniaCountry,String albanianCityId) {
        try {
            Realm realm = Realm.getDefaultInstance();
            // Begins a transaction only when this thread's instance has none open, so a call made
            // inside an outer transaction joins it; the commit below then ends that outer
            // transaction as well.
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            PrayersTimeSettingsData prayersTimeSettingsData = new PrayersTimeSettingsData();
            prayersTimeSettingsData.setSetings_id(setings_id);
            prayersTimeSettingsData.setLatitude(latitude);
            prayersTimeSettingsData.setLongitude(longitude);
            prayersTimeSettingsData.setCityName(cityName);
            prayersTimeSettingsData.setAlbanian_city_id(albanianCityId);
            // Also records whether the place is in Albania and which city id was chosen, alongside
            // the coordinates and name.
            prayersTimeSettingsData.setAlbanian_country(albaniaCountry);
            realm.insertOrUpdate(prayersTimeSettingsData);
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The loading indicator is cleared when a result or an error arrives. The dialog is shown only
     * for a non-empty list.
     */
    public void getCityFromAlbanianContry(String countryId) {
        view.setLoadingIndicator(true);
        subscription = ApiClient
                .getApiClientInstance()
                .getApiService()
                .getAlbanianCityListObservable(countryId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AlbanianCityModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(List<AlbanianCityModel> result) {
                        view.setLoadingIndicator(false);
                        if (result.size() > 0) {
                            view.showDialogAlbanianCity(result);
                        }
                    }
                });
    }

    /**
     * Subscribing deletes every PrayerTimesData row in one transaction, then emits true and
     * completes; a RealmException from the deletion goes to onError instead. No scheduler is
     * applied, so the work runs on whichever thread subscribes.
     */
    public Observable<Boolean> deleteAllData() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Initialising with the context first lets getDefaultInstance succeed even when no
                // other Realm setup has run yet.
                Realm.init(context);
                // Realm instances are confined to the thread that opened them, so later
                // subscriptions must come from the same thread as the first one.
                if (realm == null) {
                    realm = Realm.getDefaultInstance();
                }
                final RealmResults<PrayerTimesData> result = realm.where(PrayerTimesData.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        try {
                            result.deleteAllFromRealm();
                            // Emitted inside the transaction, so the subscriber sees true before
                            // the commit has finished.
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (RealmException e) {
                            subscriber.onError(e);
                        }
                    }
                });
            }
        });
    }
}
