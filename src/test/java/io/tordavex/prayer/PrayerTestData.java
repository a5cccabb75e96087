package io.tordavex.prayer;

import android.content.Context;

import io.realm.Realm;
import io.tordavex.notification.alarms.AlarmUtil;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;

import unnamed.PrayerDataStore;
import unnamed.PrayerTimesUtil;

/**
 * Shared set-up of the prayer tests: a clean store and singletons bound to this test's
 * application, and stored days, settings and notification choices as the app stores them.
 */
final class PrayerTestData {

    private PrayerTestData() {
    }

    static void reset(Context context) {
        DateTimeUtils.setCurrentMillisSystem();
        PrayerTimesUtil.prayerTimesUtilInstance = null;
        PrayerDataStore.instance = null;
        AlarmUtil.alarmUtilInstance = null;
        AppSharedPref.appSharedPrefInstance = null;
        AppSharedPref.getAppSharedPrefInstance(context);
        resetScheduler();
        Realm.init(context);
        Realm.getDefaultInstance().executeTransaction(r -> r.deleteAll());
    }

    static void resetScheduler() {
        try {
            Class.forName("unnamed.AlarmScheduler").getField("instance").set(null, null);
        } catch (Exception | LinkageError e) {
            // the scheduler is not part of the build yet
        }
    }

    static PrayerTimesData day(LocalDate date, String fajr, String sunrise, String dhuhr, String asr, String maghrib, String isha) {
        PrayerTimesData data = new PrayerTimesData();
        data.setFajr(fajr);
        data.setSunrise(sunrise);
        data.setDhuhr(dhuhr);
        data.setAsr(asr);
        data.setMaghrib(maghrib);
        data.setIsha(isha);
        data.setImsak(fajr);
        data.setSunset(maghrib);
        data.setYear(date.getYear());
        data.setMonthOfYear(date.getMonthOfYear());
        data.setDayOfMonth(date.getDayOfMonth());
        data.setDayOfYear(date.getDayOfYear());
        data.setReadable(date.toString());
        return data;
    }

    static void store(Object... objects) {
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (Object o : objects) {
                r.copyToRealmOrUpdate((io.realm.RealmModel) o);
            }
        });
    }

    static PrayersTimeSettingsData settings(String city) {
        PrayersTimeSettingsData settings = new PrayersTimeSettingsData();
        settings.setSetings_id("1");
        settings.setLatitude("41.3275");
        settings.setLongitude("19.8187");
        settings.setCityName(city);
        settings.setAlbanian_city_id("0");
        settings.setCountry_code("AL");
        return settings;
    }

    static PrayerNotificationData notification(int prayerId, boolean enabled) {
        PrayerNotificationData data = new PrayerNotificationData();
        data.setPrayer_id(prayerId);
        data.setAdhan_id(3);
        data.setPrayer_notification_status(3);
        data.setNotificationEnable(enabled);
        return data;
    }

    /** Fixes joda's clock at this local moment. */
    static void now(int year, int month, int day, int hour, int minute) {
        DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(year, month, day, hour, minute).getMillis());
    }
}
