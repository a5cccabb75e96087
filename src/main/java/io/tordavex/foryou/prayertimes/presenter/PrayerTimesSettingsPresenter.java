/*
 * Clears stored prayer times and reads the location settings record for the settings screen. Both
 * operations use a Realm kept in a field, opened on first use by the calling thread and reused
 * afterwards. The deletion is deferred behind an Observable, while the settings read is
 * synchronous. The view is stored, but none of the shown methods call it.
 */
package io.tordavex.foryou.prayertimes.presenter;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;

import rx.Observable;
import rx.Subscriber;

public class PrayerTimesSettingsPresenter {
    private final PrayerTimesSettingsContract.View view;
    private final Context context;
    /**
     * Opened lazily by either method and then reused; Realm confines it to that thread, so both
     * methods must run on the thread that first used it.
     */
    Realm realm;

    public PrayerTimesSettingsPresenter(Context context, PrayerTimesSettingsContract.View view) {
        this.context = context;
        this.view = view;

    }

    /**
     * Subscribing deletes every PrayerTimesData row in one transaction, then emits true and
     * completes, or passes a RealmException to onError. No scheduler is set, so the deletion runs
     * on the subscribing thread.
     */
    public Observable<Boolean> deleteAllPrayerTimesOnChangeConventions() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                Realm.init(context);
                if (realm == null) {
                    realm = Realm.getDefaultInstance();
                }
                final RealmResults<PrayerTimesData> result = realm.where(PrayerTimesData.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        try {
                            result.deleteAllFromRealm();
                            // Emitted from inside the transaction, before the commit completes.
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

    /**
     * Returns the managed record with id "1", or null when none is stored; it is usable only on
     * this Realm's thread while the Realm is open.
     */
    public PrayersTimeSettingsData getPrayersTimeSettingsData() {
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<PrayersTimeSettingsData> realmResults = realm.where(PrayersTimeSettingsData.class).equalTo("setings_id", "1").findAll();
        if (realmResults.size() > 0) {
            return realmResults.first();
        } else return null;

    }
}
