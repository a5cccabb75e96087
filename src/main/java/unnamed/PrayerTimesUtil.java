package unnamed;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.foryou.prayertimes.model.PreAdhanReminderModel;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Util that contains functionality that is related to Prayer Times Feature
 */

public class PrayerTimesUtil {
    /**
     * Lazily created shared helper; the first caller's Context is held for the life of the
     * instance.
     */
    private String TAG = PrayerTimesUtil.class.getSimpleName();
    private Context context;
    public static PrayerTimesUtil prayerTimesUtilInstance;

    public PrayerTimesUtil(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized, so two threads on first use can each build an instance; later calls ignore
     * the Context they pass in.
     */
    public static PrayerTimesUtil getPrayerTimesUtilInstance(Context context) {
        if (prayerTimesUtilInstance == null) {
            prayerTimesUtilInstance = new PrayerTimesUtil(context);
        }

        return prayerTimesUtilInstance;
    }

    /**
     * get {@link PrayerTimesData} from {@link Realm}
     * using the given year and day of the year
     *
     * @return PrayerTimesData
     */
    public PrayerTimesData getPrayerTimesData(int currentYear, int currentDay) {
        // Returns a detached copy of the stored row of the given day, or of the next day when the
        // given day is today and tonight's Ishaa has passed; null when no row matches.
        PrayerTimesData prayerTimesData = null;
        Realm realmDb;

        realmDb = Realm.getDefaultInstance();
        LocalDate queryDate = new LocalDate().withYear(currentYear).withDayOfYear(currentDay);

//        When TimeNow is bigger than Ishaa Time of the current day, the next day is queried
//        Ex: Time is 21:50 while Ishaa Time will be 21:15
        if (queryDate.equals(new LocalDate()) && timeNowBiggerThanIshaa(currentYear, currentDay)) {
            queryDate = queryDate.plusDays(1);
        }

        // The copy is made because the managed row is tied to this Realm instance and thread.
        PrayerTimesData dataRealm = realmDb.where(PrayerTimesData.class).equalTo
                ("dayOfYear", queryDate.getDayOfYear()).
                equalTo("year", queryDate.getYear()).findFirst();

        Log.i(TAG, "getPrayerTimesData: ");
        if (dataRealm != null) {
            prayerTimesData = getPrayerTimesDataFromRealmResult(dataRealm);
        }
        realmDb.close();

        return prayerTimesData;
    }

    /**
     * True only when a row exists for the given day and the current moment is after that day's
     * Isha time with its manual correction; with no row it returns false.
     */
    public boolean timeNowBiggerThanIshaa(int currentYear, int currentDay) {
        DateTime timeNow = new DateTime();
        boolean timeString = false;
        // Realm is initialised here because this can run before anything else in the process has
        // done so.
        io.realm.Realm.init(context);

        Realm realm = Realm.getDefaultInstance();
        RealmResults<PrayerTimesData> resultFind = realm.where(PrayerTimesData.class)
                .equalTo("dayOfYear", currentDay)
                .equalTo("year", currentYear)
                .findAll();

        if (resultFind.size() > 0) {
            // Only the first matching row is used; later duplicates for the same day are ignored.
            DateTime IshaaDateTime = DateTimeSupportMethod.
                    getDateTimeFromString(resultFind.first().getIsha(), resultFind.first().
                            getDayOfMonth(), resultFind.first().getMonthOfYear())
                    .plusMinutes(Integer.parseInt(AppSharedPref.getAppSharedPrefInstance(context).
                            getString("pref_prayer_time_corrections_ishaa_key", "0")));

            if (timeNow.isAfter(IshaaDateTime)) {
                timeString = true;
            }
        }
        realm.close();
        Log.i(TAG, "timeNowBiggerThanIshaa: ");
        return timeString;
    }


    /**
     * Copy of a prayertimesData
     *
     * @param prayerTimesData
     * @return
     */
    public PrayerTimesData getPrayerTimesDataFromRealmResult(PrayerTimesData prayerTimesData) {
        // Field-by-field copy into a new unmanaged object, so callers can change it without a
        // Realm transaction.
        PrayerTimesData PrayerTimesData = new PrayerTimesData();
        PrayerTimesData.setFajr(prayerTimesData.getFajr());
        PrayerTimesData.setSunrise(prayerTimesData.getSunrise());
        PrayerTimesData.setDhuhr(prayerTimesData.getDhuhr());
        PrayerTimesData.setAsr(prayerTimesData.getAsr());
        PrayerTimesData.setMaghrib(prayerTimesData.getMaghrib());
        PrayerTimesData.setIsha(prayerTimesData.getIsha());
        PrayerTimesData.setSunset(prayerTimesData.getSunset());
        PrayerTimesData.setMidnight(prayerTimesData.getMidnight());
        PrayerTimesData.setImsak(prayerTimesData.getImsak());
        PrayerTimesData.setTimestamp(prayerTimesData.getTimestamp());
        PrayerTimesData.setReadable(prayerTimesData.getReadable());
        PrayerTimesData.setMonthOfYear(prayerTimesData.getMonthOfYear());
        PrayerTimesData.setDayOfMonth(prayerTimesData.getDayOfMonth());
        PrayerTimesData.setDayOfYear(prayerTimesData.getDayOfYear());
        PrayerTimesData.setYear(prayerTimesData.getYear());

        return PrayerTimesData;
    }

    /**
     * Retrieve the hour value from the formatted string
     * PrayerTime is in the format 04:54
     *
     * @param prayerTime
     * @return
     */
    public int getHourOfPrayer(String prayerTime) {
        // Expects a zero-padded "HH:mm" string: "04:54" gives 4; "4:54" would fail to parse.
        String hour = prayerTime.substring(0, 2);
        return Integer.parseInt(hour);
    }

    /**
     * Retrieve the minute value from the formatted string
     * PrayerTime is in the format 04:54
     *
     * @param prayerTime
     * @return
     */
    public int getMinuteOfPrayer(String prayerTime) {
        // Takes everything after the colon, so "04:54" gives 54; a trailing suffix such as a zone
        // label would break parseInt.
        String minute = prayerTime.substring(3);
        return Integer.parseInt(minute);
    }

    /**
     * Check if there are any time corrections.
     * If there are any corrections make the necessary changes to {@PrayerTimesData} object
     */
    public PrayerTimesData getPrayerTimesDataWithCorrrections(int currentYear, int currentDay) {
        // Applies per-prayer minute offsets held as strings in preferences, defaulting to "0"; a
        // non-numeric value throws NumberFormatException.
        PrayerTimesData prayerTimesData = getPrayerTimesData(currentYear, currentDay);
        if (prayerTimesData != null) {
            String prayerTimesCorrectionFajr = AppSharedPref.getAppSharedPrefInstance(context).
                    getString("pref_prayer_time_corrections_fajr_key", "0");
            String prayerTimesCorrectionDhuhr = AppSharedPref.getAppSharedPrefInstance(context).
                    getString("pref_prayer_time_corrections_dhuhr_key", "0");
            String prayerTimesCorrectionAsr = AppSharedPref.getAppSharedPrefInstance(context).
                    getString("pref_prayer_time_corrections_asr_key", "0");
            String prayerTimesCorrectionMagrib = AppSharedPref.getAppSharedPrefInstance(context).
                    getString("pref_prayer_time_corrections_maghrib_key", "0");
            String prayerTimesCorrectionIsha = AppSharedPref.getAppSharedPrefInstance(context).
                    getString("pref_prayer_time_corrections_ishaa_key", "0");

            int correctionFajr = Integer.parseInt(prayerTimesCorrectionFajr);
            int correctionDhuhr = Integer.parseInt(prayerTimesCorrectionDhuhr);
            int correctionAsr = Integer.parseInt(prayerTimesCorrectionAsr);
            int correctionMagrib = Integer.parseInt(prayerTimesCorrectionMagrib);
            int correctionIsha = Integer.parseInt(prayerTimesCorrectionIsha);

            if (correctionFajr != 0) {
                String correctedFajrTime = getCorrectionPrayerTime(prayerTimesData.getFajr(), correctionFajr);
                prayerTimesData.setFajr(correctedFajrTime);
            }
            if (correctionDhuhr != 0) {
                String correctedDhuhrTime = getCorrectionPrayerTime(prayerTimesData.getDhuhr(), correctionDhuhr);
                prayerTimesData.setDhuhr(correctedDhuhrTime);
            }
            if (correctionAsr != 0) {
                String correctedAsrTime = getCorrectionPrayerTime(prayerTimesData.getAsr(), correctionAsr);
                prayerTimesData.setAsr(correctedAsrTime);
            }
            if (correctionMagrib != 0) {
                String correctedMagribTime = getCorrectionPrayerTime(prayerTimesData.getMaghrib(), correctionMagrib);
                prayerTimesData.setMaghrib(correctedMagribTime);
            }
            if (correctionIsha != 0) {
                String correctedIshaTime = getCorrectionPrayerTime(prayerTimesData.getIsha(), correctionIsha);
                prayerTimesData.setIsha(correctedIshaTime);
            }
            return prayerTimesData;
        }
        return null;
    }

    /**
     * Shifts an "HH:mm" time by a signed number of minutes and returns it as "HH:mm", wrapping
     * past midnight: "23:50" with +15 gives "00:05".
     */
    public String getCorrectionPrayerTime(String prayerTime, int correction) {
        // Today's date serves only as a carrier; the hour and minute are replaced, and seconds
        // stay at their current value.
        DateTime dateTime = new DateTime();
        if (correction > 0) {
            DateTime dateTimePrayerTime = dateTime.hourOfDay().setCopy
                    (getHourOfPrayer(prayerTime))
                    .minuteOfHour().setCopy(getMinuteOfPrayer(prayerTime));

            dateTimePrayerTime = dateTimePrayerTime.plusMinutes(correction);
            dateTime = dateTimePrayerTime;
        } else if (correction < 0) {
            DateTime dateTimePrayerTime = dateTime.hourOfDay().setCopy
                    (getHourOfPrayer(prayerTime))
                    .minuteOfHour().setCopy(getMinuteOfPrayer(prayerTime));
            // Strips the minus sign to get the magnitude: -10 becomes "10", and 10 minutes are
            // then subtracted.
            String minuteToRemove = String.valueOf(correction).substring(1);
            dateTimePrayerTime = dateTimePrayerTime.minusMinutes(Integer.parseInt(minuteToRemove));
            dateTime = dateTimePrayerTime;
        }
        // With a correction of zero the current wall-clock time is returned, not the prayer time.
        return String.format("%02d", dateTime.getHourOfDay()) + ":" +
                   String.format("%02d", dateTime.getMinuteOfHour());
    }

    /**
     * retrieve the list of {@link PrayerNotificationData} saved previously
     */
    public List<PrayerNotificationData> getPrayerNotificationDataList() {
        // Returns detached copies of every stored notification entry, or null when none exist or
        // the query throws.
        List<PrayerNotificationData> prayerNotificationDatas = null;
        try {
            Realm realm = Realm.getDefaultInstance();

            RealmResults<PrayerNotificationData> prayerNotificationDataResultList = realm.where(PrayerNotificationData.class).findAll();

            if (prayerNotificationDataResultList.size() > 0) {
               prayerNotificationDatas = realm.copyFromRealm(prayerNotificationDataResultList);
            }
            realm.close();
        } catch (Exception ex) {
            // The exception is dropped and null is returned.
            ex.getMessage();
        }
        return  prayerNotificationDatas;
    }

    /**
     * The stored location and calculation settings (row "1"), or null when none is set.
     */
    public PrayersTimeSettingsData getPrayersTimeSettingsData() {
        try {
            Realm realm = Realm.getDefaultInstance();
            PrayersTimeSettingsData data = realm.where(PrayersTimeSettingsData.class)
                    .equalTo("setings_id", "1").findFirst();
            PrayersTimeSettingsData result = data != null ? realm.copyFromRealm(data) : null;
            realm.close();
            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The stored city name; when it is empty, the coordinates (see PrayerDataStore).
     */
    public String getCityName() {
        return PrayerDataStore.getInstance(context).getCityName();
    }

    /**
     * Pre-adhan reminder ids: 14364 fajr, 14365 dhuhr, 14366 asr, 14367 maghrib, 14368 isha,
     * 14369 sunrise; 0 for any other prayer id.
     */
    public static int getPreAdhanReminderIdBasedOnPrayerId(int prayerId) {
        switch (prayerId) {
            case 14355:
                return 14364;
            case 14357:
                return 14365;
            case 14358:
                return 14366;
            case 14359:
                return 14367;
            case 14360:
                return 14368;
            case 14356:
                return 14369;
        }
        return 0;
    }

    /**
     * The stored reminder with this id, as a detached copy, or null.
     */
    public static PreAdhanReminderModel getPreAdhanReminder(int preAdhanReminderId) {
        try {
            Realm realm = Realm.getDefaultInstance();
            PreAdhanReminderModel model = realm.where(PreAdhanReminderModel.class)
                    .equalTo("id", preAdhanReminderId).findFirst();
            PreAdhanReminderModel result = model != null ? realm.copyFromRealm(model) : null;
            realm.close();
            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Stores the reminder, replacing the one with the same id.
     */
    public static void savePreAdhanReminderData(final PreAdhanReminderModel preAdhanReminderModel) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(preAdhanReminderModel));
            realm.close();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
