/*
 * Persists one day of prayer times in Realm. The named times (Imsak, Fajr, Sunrise, Dhuhr, Asr,
 * Sunset, Maghrib, Isha, Midnight) are kept as strings, together with a timestamp, a readable date
 * string, and integer day-of-month, day-of-year, month and year. The class declares no primary
 * key, so rows for the same day can coexist as separate entries. Getters and setters route through
 * the realmGet$/realmSet$ accessors so they work on managed and unmanaged objects alike.
 * deleteAllData wraps removal of every stored row in an RxJava Observable that reports success and
 * completion, or an error, to its subscriber.
 */
package io.tordavex.ummahcore.foryou.model;

import android.content.Context;

import io.realm.exceptions.RealmException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmResults;

public class PrayerTimesData extends RealmObject implements io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxyInterface{
    /**
     * Like every accessor pair below, this goes through realmGet$ so a managed proxy reads the
     * stored column rather than the Java field.
     */
    public String getSunset() {
        return realmGet$Sunset();
    }

    public void setSunset(String sunset) {
        realmSet$Sunset(sunset);
    }

    public String getMaghrib() {
        return realmGet$Maghrib();
    }

    public void setMaghrib(String maghrib) {
        realmSet$Maghrib(maghrib);
    }

    public String getSunrise() {
        return realmGet$Sunrise();
    }

    public void setSunrise(String sunrise) {
        realmSet$Sunrise(sunrise);
    }

    public String getDhuhr() {
        return realmGet$Dhuhr();
    }

    public void setDhuhr(String dhuhr) {
        realmSet$Dhuhr(dhuhr);
    }

    public String getMidnight() {
        return realmGet$Midnight();
    }

    public void setMidnight(String midnight) {
        realmSet$Midnight(midnight);
    }

    public String getImsak() {
        return realmGet$Imsak();
    }

    public void setImsak(String imsak) {
        realmSet$Imsak(imsak);
    }

    public String getIsha() {
        return realmGet$Isha();
    }

    public void setIsha(String isha) {
        realmSet$Isha(isha);
    }

    public String getAsr() {
        return realmGet$Asr();
    }

    public void setAsr(String asr) {
        realmSet$Asr(asr);
    }

    public String getFajr() {
        return realmGet$Fajr();
    }

    public void setFajr(String fajr) {
        realmSet$Fajr(fajr);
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

    /**
     * The int date parts hold 0 on a new unmanaged object until they are set.
     */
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

    public int getMonthOfYear() {
        return realmGet$monthOfYear();
    }

    public void setMonthOfYear(int monthOfYear) {
        realmSet$monthOfYear(monthOfYear);
    }

    public int getYear() {
        return realmGet$year();
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    /**
     * Field names are capitalised as they stand and serve as the Realm column names, so renaming
     * one changes the stored schema.
     */
    public String Sunset;

    public String Maghrib;

    public String Sunrise;

    public String Dhuhr;

    public String Midnight;

    public String Imsak;

    public String Isha;

    public String Asr;

    public String Fajr;

    /**
     * Kept as text; nothing in this class parses it or ties it to the integer date fields below.
     */
    public String timestamp;

    public String readable;

    public int dayOfMonth;

    public int dayOfYear;

    public int monthOfYear;

    public int year;

    /**
     * Realm creates managed proxies through this constructor, so it must stay public and
     * argument-free.
     */
    public PrayerTimesData() {
        // a managed proxy attaches its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$Sunset() {
        return Sunset;
    }

    @Override
    public void realmSet$Sunset(String Sunset) {
        this.Sunset = Sunset;
    }

    @Override
    public String realmGet$Maghrib() {
        return Maghrib;
    }

    @Override
    public void realmSet$Maghrib(String Maghrib) {
        this.Maghrib = Maghrib;
    }

    @Override
    public String realmGet$Sunrise() {
        return Sunrise;
    }

    @Override
    public void realmSet$Sunrise(String Sunrise) {
        this.Sunrise = Sunrise;
    }

    @Override
    public String realmGet$Dhuhr() {
        return Dhuhr;
    }

    @Override
    public void realmSet$Dhuhr(String Dhuhr) {
        this.Dhuhr = Dhuhr;
    }

    @Override
    public String realmGet$Midnight() {
        return Midnight;
    }

    @Override
    public void realmSet$Midnight(String Midnight) {
        this.Midnight = Midnight;
    }

    @Override
    public String realmGet$Imsak() {
        return Imsak;
    }

    @Override
    public void realmSet$Imsak(String Imsak) {
        this.Imsak = Imsak;
    }

    @Override
    public String realmGet$Isha() {
        return Isha;
    }

    @Override
    public void realmSet$Isha(String Isha) {
        this.Isha = Isha;
    }

    @Override
    public String realmGet$Asr() {
        return Asr;
    }

    @Override
    public void realmSet$Asr(String Asr) {
        this.Asr = Asr;
    }

    @Override
    public String realmGet$Fajr() {
        return Fajr;
    }

    @Override
    public void realmSet$Fajr(String Fajr) {
        this.Fajr = Fajr;
    }

    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String realmGet$readable() {
        return readable;
    }

    @Override
    public void realmSet$readable(String readable) {
        this.readable = readable;
    }

    @Override
    public int realmGet$dayOfMonth() {
        return dayOfMonth;
    }

    @Override
    public void realmSet$dayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public int realmGet$dayOfYear() {
        return dayOfYear;
    }

    @Override
    public void realmSet$dayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    @Override
    public int realmGet$monthOfYear() {
        return monthOfYear;
    }

    @Override
    public void realmSet$monthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }

    /**
     * Nothing runs until subscription. Each subscribe opens its own default Realm on the
     * subscribing thread, queries all PrayerTimesData rows, deletes them in one transaction, and
     * emits a single true followed by completion.
     */
    public static Observable<Boolean> deleteAllData(final Context context) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> subscriber) throws Exception {
                // getDefaultInstance is reference counted per thread, so the close in the finally
                // block must pair with it on every path, including failures.
                Realm mRealm = Realm.getDefaultInstance();
                try {
                // The results are bound to mRealm, which is the same instance executeTransaction
                // passes to execute, so they can be deleted inside that transaction.
                final RealmResults<PrayerTimesData> result = mRealm.where(PrayerTimesData.class).findAll();
                // executeTransaction commits when execute returns normally and cancels the
                // transaction if execute throws.
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        try {
                            // With zero matching rows this deletes nothing and still emits true.
                            result.deleteAllFromRealm();
                            subscriber.onNext(true);
                            subscriber.onComplete();
                        }catch (RealmException exception) {
                            subscriber.onError(exception);
                        }
                    }
                });
                } finally {
                    mRealm.close();
                }
            }
        });
    }

}
