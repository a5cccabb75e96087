package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.foryou.prayertimes.model.PreAdhanReminderModel;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Prayer-times helper on the stored Realm data (port of the old
 * io.tordavex.foryou.prayertimes.util.PrayerTimesUtil to the ummahcore models): the day's times
 * with the manual minute corrections applied, the stored settings and city, and the pre-adhan
 * reminders.
 */
public class PrayerTimesUtil {

    public static PrayerTimesUtil prayerTimesUtilInstance;
    private final Context context;

    public PrayerTimesUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PrayerTimesUtil getPrayerTimesUtilInstance(Context context) {
        if (prayerTimesUtilInstance == null) {
            prayerTimesUtilInstance = new PrayerTimesUtil(context);
        }
        return prayerTimesUtilInstance;
    }

    /**
     * The default Realm, set up first when nothing in the process has done so yet.
     */
    static Realm openRealm() {
        if (Realm.getDefaultConfiguration() == null && prayerTimesUtilInstance != null) {
            Realm.init(prayerTimesUtilInstance.context);
        }
        return Realm.getDefaultInstance();
    }

    /**
     * The stored row of the given day, as a detached copy, or null. When the day asked for is
     * today and today's isha has passed, the next day's row is returned, so "next prayer" points
     * at tomorrow's fajr.
     */
    public PrayerTimesData getPrayerTimesData(int year, int dayOfYear) {
        try {
            Realm realm = openRealm();
            PrayerTimesData day = findDay(realm, year, dayOfYear);
            LocalDate today = LocalDate.now();
            if (day != null && year == today.getYear() && dayOfYear == today.getDayOfYear()
                    && isAfterIsha(day)) {
                LocalDate tomorrow = today.plusDays(1);
                day = findDay(realm, tomorrow.getYear(), tomorrow.getDayOfYear());
            }
            return day != null ? copy(day) : null;
        } catch (Exception ex) {
            return null;
        }
    }

    private PrayerTimesData findDay(Realm realm, int year, int dayOfYear) {
        return realm.where(PrayerTimesData.class).equalTo("dayOfYear", dayOfYear)
                .equalTo("year", year).findFirst();
    }

    /**
     * True when now is after the isha time of the given day.
     */
    public boolean isAfterIsha(PrayerTimesData day) {
        return new DateTime().isAfter(RamadanTimeCalculator.getDateTime(day, day.getIsha()));
    }

    /**
     * The day's times (see getPrayerTimesData) with the per-prayer minute corrections the user set
     * in the manual corrections screen.
     */
    public PrayerTimesData getPrayerTimesDataWithCorrrections(int year, int dayOfYear) {
        PrayerTimesData prayerTimesData = getPrayerTimesData(year, dayOfYear);
        if (prayerTimesData == null) {
            return null;
        }
        prayerTimesData.setFajr(getCorrectionPrayerTime(prayerTimesData.getFajr(), getCorrection("pref_prayer_time_corrections_fajr_key")));
        prayerTimesData.setDhuhr(getCorrectionPrayerTime(prayerTimesData.getDhuhr(), getCorrection("pref_prayer_time_corrections_dhuhr_key")));
        prayerTimesData.setAsr(getCorrectionPrayerTime(prayerTimesData.getAsr(), getCorrection("pref_prayer_time_corrections_asr_key")));
        prayerTimesData.setMaghrib(getCorrectionPrayerTime(prayerTimesData.getMaghrib(), getCorrection("pref_prayer_time_corrections_maghrib_key")));
        prayerTimesData.setIsha(getCorrectionPrayerTime(prayerTimesData.getIsha(), getCorrection("pref_prayer_time_corrections_ishaa_key")));
        return prayerTimesData;
    }

    private int getCorrection(String key) {
        try {
            return Integer.parseInt(AppSharedPref.getAppSharedPrefInstance(context).getString(key, "0").trim());
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Shifts an "HH:mm" time by a signed number of minutes, wrapping past midnight: "23:50" with
     * +15 gives "00:05". A correction of 0 returns the time unchanged.
     */
    public String getCorrectionPrayerTime(String prayerTime, int correction) {
        if (correction == 0 || prayerTime == null) {
            return prayerTime;
        }
        int minutes = getHourOfPrayer(prayerTime) * 60 + getMinuteOfPrayer(prayerTime) + correction;
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format("%02d", minutes / 60) + ":" + String.format("%02d", minutes % 60);
    }

    /**
     * Hour of an "HH:mm" time ("04:54" gives 4).
     */
    public int getHourOfPrayer(String prayerTime) {
        return Integer.parseInt(prayerTime.trim().substring(0, 2));
    }

    /**
     * Minute of an "HH:mm" time ("04:54" gives 54); anything after the minutes (a zone label) is
     * ignored.
     */
    public int getMinuteOfPrayer(String prayerTime) {
        return Integer.parseInt(prayerTime.trim().substring(3, 5));
    }

    public PrayerTimesData copy(PrayerTimesData source) {
        PrayerTimesData data = new PrayerTimesData();
        data.setFajr(source.getFajr());
        data.setSunrise(source.getSunrise());
        data.setDhuhr(source.getDhuhr());
        data.setAsr(source.getAsr());
        data.setMaghrib(source.getMaghrib());
        data.setIsha(source.getIsha());
        data.setSunset(source.getSunset());
        data.setMidnight(source.getMidnight());
        data.setImsak(source.getImsak());
        data.setTimestamp(source.getTimestamp());
        data.setReadable(source.getReadable());
        data.setMonthOfYear(source.getMonthOfYear());
        data.setDayOfMonth(source.getDayOfMonth());
        data.setDayOfYear(source.getDayOfYear());
        data.setYear(source.getYear());
        return data;
    }

    /**
     * The stored location and calculation settings (row "1"), or null when none is set.
     */
    public PrayersTimeSettingsData getPrayersTimeSettingsData() {
        try {
            Realm realm = openRealm();
            PrayersTimeSettingsData data = realm.where(PrayersTimeSettingsData.class)
                    .equalTo("setings_id", "1").findFirst();
            return data != null ? realm.copyFromRealm(data) : null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The stored city name; when it is empty, the coordinates ("41.3, 19.8").
     */
    public String getCityName() {
        PrayersTimeSettingsData data = getPrayersTimeSettingsData();
        if (data == null) {
            return "";
        }
        if (data.getCityName() != null && data.getCityName().length() > 1) {
            return data.getCityName();
        }
        return shortCoordinate(data.getLatitude()) + ", " + shortCoordinate(data.getLongitude());
    }

    private static String shortCoordinate(String value) {
        if (value == null) {
            return "";
        }
        return value.length() > 4 ? value.substring(0, 4) : value;
    }

    /**
     * Detached copies of the stored per-prayer notification settings, or null when none exist.
     */
    public List<PrayerNotificationData> getPrayerNotificationDataList() {
        try {
            Realm realm = openRealm();
            RealmResults<PrayerNotificationData> results = realm.where(PrayerNotificationData.class).findAll();
            if (results.size() > 0) {
                return realm.copyFromRealm(results);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return null;
    }

    /**
     * The stored notification settings of one prayer, or null.
     */
    public PrayerNotificationData getPrayerNotificationData(int prayerId) {
        try {
            Realm realm = openRealm();
            PrayerNotificationData data = realm.where(PrayerNotificationData.class)
                    .equalTo("prayer_id", prayerId).findFirst();
            return data != null ? realm.copyFromRealm(data) : null;
        } catch (Exception ex) {
            return null;
        }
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
            Realm realm = openRealm();
            PreAdhanReminderModel model = realm.where(PreAdhanReminderModel.class)
                    .equalTo("id", preAdhanReminderId).findFirst();
            return model != null ? realm.copyFromRealm(model) : null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Stores the reminder, replacing the one with the same id.
     */
    public static void savePreAdhanReminderData(final PreAdhanReminderModel preAdhanReminderModel) {
        try {
            Realm realm = openRealm();
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(preAdhanReminderModel));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
