/*
 * Reads and deletes daily prayer-time rows in the default Realm. getPrayerTimesForNow picks
 * today's row, or tomorrow's once the clock is past today's isha (checked through
 * timeNowBiggerThanIshaa), and returns a detached copy of it. isDay uses that copy's sunrise and
 * maghrib, and falls back to a fixed daytime window when no row is found. The shared instance
 * opens a Realm at construction and keeps it in a public field for these lookups, while
 * getCityName and deleteAllPrayerData open their own. Most failures are caught and turned into
 * null, false or no effect.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.util.DateTimeSupportMethod;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Contains different support functions to work with Realm Database
 */

public class PrayerDataStore {
    public Realm realm;


    private Context context;
    private static final String TAG = PrayerDataStore.class.getSimpleName();
    public static PrayerDataStore instance;


    public PrayerDataStore(Context context) {
        this.context = context;

        // The field is always null at this point, so every new instance opens a Realm. Realm.init
        // must already have run, and because Realm instances are confined to their thread, later
        // lookups through this field must stay on the constructing thread.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * This is not synchronized, and only the first caller's Context is kept.
     */
    public static PrayerDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrayerDataStore(context);
        }
        return instance;
    }


    public boolean isDay() {

        DateTime dt = new DateTime();
        // setCopy changes only the hour and keeps the current minutes and seconds. The fallback
        // therefore counts as day for hours 7 through 18. For example, 18:59 gives a night bound
        // of 19:59, which is still ahead, while 19:00 gives 19:00, which is not.
        DateTime dateTimeNight = dt.hourOfDay().setCopy(19);
        DateTime dateTimeMorning = dt.hourOfDay().setCopy(7);
        PrayerTimesData prayerTimesData = getPrayerTimesForNow();
        if (prayerTimesData != null ) {
            // The times are placed on the row's own day and month. After isha the row is
            // tomorrow's, so its sunrise is still ahead and the method returns false.
            DateTime maghrib = DateTimeSupportMethod.getDateTimeFromString(prayerTimesData.getMaghrib(),prayerTimesData.getDayOfMonth(),prayerTimesData.getMonthOfYear());
            DateTime sunrise = DateTimeSupportMethod.getDateTimeFromString(prayerTimesData.getSunrise(),prayerTimesData.getDayOfMonth(),prayerTimesData.getMonthOfYear());
            if (maghrib.isAfterNow() && sunrise.isBeforeNow()) {
                return true;
            } else {
                return false;
            }

        } else {
            if (dateTimeNight.isAfterNow() && dateTimeMorning.isBeforeNow()) {
                return true;
            } else {
                return false;
            }
        }


    }

    public PrayerTimesData getPrayerTimesForNow() {
        try {
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            int dayOfYear = Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear());
            int year = Integer.parseInt(DateTimeSupportMethod.getYear());
            // The isha check reads today's row. With no row for today it yields false, today's row
            // is queried, none is found, and the method returns null.
            if ((timeNowBiggerThanIshaa(Integer.parseInt(DateTimeSupportMethod.getYear()), Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear())))){ // Get from next day
                // After isha on the last day of the year, this is the next year's first day.
                LocalDate tomorrow = new LocalDate(year, 1, 1).withDayOfYear(dayOfYear).plusDays(1); // Get Tomorrow's time
                dayOfYear = tomorrow.getDayOfYear();
                year = tomorrow.getYear();
            }

            // The match is on both day of year and year, and findFirst takes the first row if
            // several match.
            RealmQuery<PrayerTimesData> query = realm.where(PrayerTimesData.class).equalTo("dayOfYear", dayOfYear)
                    .equalTo("year", year);
            PrayerTimesData prayerTimesData = query.findFirst();
            // The log shows today's date even when tomorrow's row was fetched.
            Log.d(TAG, "getPrayerTimesForToday: " + DateTimeSupportMethod.getDayOfTheYear() + " : " + DateTimeSupportMethod.getYear());

            if (prayerTimesData != null) {
                // The copy is an unmanaged object, so callers can use it without the Realm or its
                // thread.
                return getPrayerTimesDataFromRealmResult(prayerTimesData);
            } else {
                return null;
            }


        } catch (Exception ex) {
            // Any parse or query failure leads to null, the same result as a missing row.
            ex.getMessage();
            return null;
        }


    }

    public boolean timeNowBiggerThanIshaa(int year, int dayOfYear){
        boolean isGreaterThanIshaa = false;
        try {
            DateTime dateTimeNow = new DateTime();
            // Realm.init runs on every call, while the Realm in the field is reused once it
            // exists.
            Realm.init(context);
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }

            RealmResults<PrayerTimesData> realmResults = realm.where(PrayerTimesData.class).equalTo("dayOfYear", dayOfYear)
                    .equalTo("year", year).findAll();

            // With no row for that day the result stays false.
            if (realmResults.size() > 0){

                // Only the first matching row's isha is compared.
                if (dateTimeNow.isAfter(DateTimeSupportMethod.getDateTimeFromString(realmResults.first().getIsha(), realmResults.first().getDayOfMonth(), realmResults.first().getMonthOfYear()))) {
                    isGreaterThanIshaa = true;
                } else {
                    isGreaterThanIshaa = false;
                }
            }
        } catch (Exception ex){
            ex.getMessage();
        }
        return  isGreaterThanIshaa;

    }

    /**
     * Copies fifteen fields into a new unmanaged object. A field added to PrayerTimesData must
     * also be copied here, or it reaches callers unset.
     */
    public PrayerTimesData getPrayerTimesDataFromRealmResult(PrayerTimesData prayerTimesData) {
        PrayerTimesData prayerTimesDataRealm = new PrayerTimesData();

        prayerTimesDataRealm.setFajr(prayerTimesData.getFajr());
        prayerTimesDataRealm.setSunrise(prayerTimesData.getSunrise());
        prayerTimesDataRealm.setDhuhr(prayerTimesData.getDhuhr());
        prayerTimesDataRealm.setAsr(prayerTimesData.getAsr());
        prayerTimesDataRealm.setMaghrib(prayerTimesData.getMaghrib());
        prayerTimesDataRealm.setIsha(prayerTimesData.getIsha());
        prayerTimesDataRealm.setSunset(prayerTimesData.getSunset());
        prayerTimesDataRealm.setMidnight(prayerTimesData.getMidnight());
        prayerTimesDataRealm.setImsak(prayerTimesData.getImsak());
        prayerTimesDataRealm.setTimestamp(prayerTimesData.getTimestamp());
        prayerTimesDataRealm.setReadable(prayerTimesData.getReadable());
        prayerTimesDataRealm.setMonthOfYear(prayerTimesData.getMonthOfYear());
        prayerTimesDataRealm.setDayOfMonth(prayerTimesData.getDayOfMonth());
        prayerTimesDataRealm.setDayOfYear(prayerTimesData.getDayOfYear());
        prayerTimesDataRealm.setYear(prayerTimesData.getYear());

        return prayerTimesDataRealm;

    }


    public String getCityName() {


        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        // Reads only the settings row whose id is "1", and returns "" when that row is missing.
        RealmResults<PrayersTimeSettingsData> realmResults = realm.where(PrayersTimeSettingsData.class).equalTo("setings_id", "1")
                .findAll();
        if (realmResults.size() > 0) {
            // A city name needs at least two characters. Otherwise both coordinate strings are cut
            // to four characters, so "51.5074" and "-0.1278" give "51.5, -0.1", which means each
            // coordinate string must have four or more characters.
            return realmResults.first().getCityName() != null && realmResults.first().getCityName().toCharArray().length > 1 ?
                    realmResults.first().getCityName()
                    : realmResults.first().getLatitude().substring(0, 4) + ", " + realmResults.first().getLongitude().substring(0, 4);
        }

        return "";


    }


    public void deleteAllPrayerData() {

        try {
            Realm realm = Realm.getDefaultInstance();
            // The live result set is queried before the transaction starts, and its rows are
            // deleted inside it.
            final RealmResults<PrayerTimesData> result = realm.where(PrayerTimesData.class).findAll();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        result.deleteAllFromRealm();
                    } catch (RealmException realmException){
                        realmException.getMessage();
                    }



                }
            });
        } catch (Exception ex){
            // Failures are caught without being reported, so a caller cannot tell whether any rows
            // were deleted.
            ex.getMessage();
        }

    }

}
