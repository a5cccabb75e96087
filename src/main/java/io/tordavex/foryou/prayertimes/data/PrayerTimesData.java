/*
 * Realm row holding one day's prayer and sun times as strings, together with that day's calendar
 * position as integers. Public getters and setters forward to the realmGet$/realmSet$ pair, which
 * a managed proxy overrides to reach the database. The static deleteAllData wraps a full wipe of
 * these rows in an RxJava Observable: nothing happens until someone subscribes, and each
 * subscription opens its own Realm instance, deletes inside one write transaction, reports through
 * the subscriber and closes the instance. No primary key is declared, so rows for the same date
 * can coexist.
 */
package io.tordavex.foryou.prayertimes.data;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_tordavex_foryou_prayertimes_data_PrayerTimesDataRealmProxyInterface;

import rx.Observable;
import rx.Subscriber;

public class PrayerTimesData extends RealmObject
        implements io_tordavex_foryou_prayertimes_data_PrayerTimesDataRealmProxyInterface {


    /**
     * Times are kept as text exactly as set, with no parsing or validation here.
     */
    private String Fajr;

    private String Dhuhr;

    private String Asr;

    private String Maghrib;

    private String Isha;

    private String Midnight;

    private String Sunrise;

    private String Sunset;

    private String Imsak;

    /**
     * Kept as a String, so any numeric comparison must parse it first.
     */
    private String timestamp;

    private String readable;

    /**
     * Date parts are plain ints with no range check; callers decide the numbering, such as whether
     * months start at 0 or 1.
     */
    private int monthOfYear;

    private int dayOfMonth;

    private int dayOfYear;

    private int year;


    /**
     * Binds the object context only for Realm's proxy subclass; new PrayerTimesData() stays an
     * unmanaged, detached object until it is copied into Realm.
     */
    public PrayerTimesData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter and setter forwards to its realm accessor, never to the field, so it works on
     * both managed and unmanaged instances.
     */
    public String getFajr() {
        return realmGet$Fajr();
    }

    public void setFajr(String fajr) {
        realmSet$Fajr(fajr);
    }

    public String getDhuhr() {
        return realmGet$Dhuhr();
    }

    public void setDhuhr(String dhuhr) {
        realmSet$Dhuhr(dhuhr);
    }

    public String getAsr() {
        return realmGet$Asr();
    }

    public void setAsr(String asr) {
        realmSet$Asr(asr);
    }

    public String getMaghrib() {
        return realmGet$Maghrib();
    }

    public void setMaghrib(String maghrib) {
        realmSet$Maghrib(maghrib);
    }

    public String getIsha() {
        return realmGet$Isha();
    }

    public void setIsha(String isha) {
        realmSet$Isha(isha);
    }

    public String getMidnight() {
        return realmGet$Midnight();
    }

    public void setMidnight(String midnight) {
        realmSet$Midnight(midnight);
    }

    public String getSunset() {
        return realmGet$Sunset();
    }

    public void setSunset(String sunset) {
        realmSet$Sunset(sunset);
    }

    public String getSunrise() {
        return realmGet$Sunrise();
    }

    public void setSunrise(String sunrise) {
        realmSet$Sunrise(sunrise);
    }

    public String getImsak() {
        return realmGet$Imsak();
    }

    public void setImsak(String imsak) {
        realmSet$Imsak(imsak);
    }

    public String getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(String timestamp) {
        realmSet$timestamp(timestamp);
    }

    public String getReadable() {
        return realmGet$readable();
    }

    public void setReadable(String readable) {
        realmSet$readable(readable);
    }

    public int getMonthOfYear() {
        return realmGet$monthOfYear();
    }

    public void setMonthOfYear(int monthOfYear) {
        realmSet$monthOfYear(monthOfYear);
    }

    public int getDayOfMonth() {
        return realmGet$dayOfMonth();
    }

    public void setDayOfMonth(int dayOfMonth) {
        realmSet$dayOfMonth(dayOfMonth);
    }

    public int getDayOfYear() {
        return realmGet$dayOfYear();
    }

    public void setDayOfYear(int dayOfYear) {
        realmSet$dayOfYear(dayOfYear);
    }

    public int getYear() {
        return realmGet$year();
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    /**
     * Returns a cold Observable: the delete runs on whichever thread subscribes, once per
     * subscription, and emits true then completes, or calls onError if Realm raises a
     * RealmException while deleting.
     */
    public static Observable<Boolean> deleteAllData(final Context mContext) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Realm must already be initialised with a default configuration; the instance is
                // tied to this thread and is closed in the finally block below.
                final Realm realm = Realm.getDefaultInstance();
                try {

                // The query is built outside the transaction; the results are live, so they still
                // reflect the rows present when the delete runs.
                final RealmResults<PrayerTimesData> result = realm.where(PrayerTimesData.class).findAll();

                // executeTransaction runs the block synchronously and commits before returning; an
                // exception escaping the block would cancel the write.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        try {
                            // With no rows this deletes nothing, and the stream still emits true.
                            result.deleteAllFromRealm();
                            // These callbacks run synchronously inside the still-open write
                            // transaction, before it commits.
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (RealmException e) {
                            subscriber.onError(e);
                        }
                    }
                });
                } finally {
                    // Closing in finally releases the instance even when the transaction throws;
                    // the RealmResults taken from it are unusable afterwards.
                    realm.close();
                }
            }
        });

    }

    /**
     * Direct field accessors used by unmanaged instances; Realm's proxy overrides all of them for
     * managed rows.
     */
    @Override
    public String realmGet$Asr() {
        return Asr;
    }

    @Override
    public String realmGet$Dhuhr() {
        return Dhuhr;
    }

    @Override
    public String realmGet$Fajr() {
        return Fajr;
    }

    @Override
    public String realmGet$Imsak() {
        return Imsak;
    }

    @Override
    public String realmGet$Isha() {
        return Isha;
    }

    @Override
    public String realmGet$Maghrib() {
        return Maghrib;
    }

    @Override
    public String realmGet$Midnight() {
        return Midnight;
    }

    @Override
    public String realmGet$Sunrise() {
        return Sunrise;
    }

    @Override
    public String realmGet$Sunset() {
        return Sunset;
    }

    @Override
    public int realmGet$dayOfMonth() {
        return dayOfMonth;
    }

    @Override
    public int realmGet$dayOfYear() {
        return dayOfYear;
    }

    @Override
    public int realmGet$monthOfYear() {
        return monthOfYear;
    }

    @Override
    public String realmGet$readable() {
        return readable;
    }

    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$Asr(String asr) {
        this.Asr = asr;
    }

    @Override
    public void realmSet$Dhuhr(String dhuhr) {
        this.Dhuhr = dhuhr;
    }

    @Override
    public void realmSet$Fajr(String fajr) {
        this.Fajr = fajr;
    }

    @Override
    public void realmSet$Imsak(String imsak) {
        this.Imsak = imsak;
    }

    @Override
    public void realmSet$Isha(String isha) {
        this.Isha = isha;
    }

    @Override
    public void realmSet$Maghrib(String maghrib) {
        this.Maghrib = maghrib;
    }

    @Override
    public void realmSet$Midnight(String midnight) {
        this.Midnight = midnight;
    }

    @Override
    public void realmSet$Sunrise(String sunrise) {
        this.Sunrise = sunrise;
    }

    @Override
    public void realmSet$Sunset(String sunset) {
        this.Sunset = sunset;
    }

    @Override
    public void realmSet$dayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public void realmSet$dayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    @Override
    public void realmSet$monthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    @Override
    public void realmSet$readable(String readable) {
        this.readable = readable;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }
}
