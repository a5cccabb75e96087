package io.tordavex.foryou.prayertimes.prayerlocalnotification;

import android.content.Context;

import io.tordavex.foryou.prayertimes.data.PrayerNotificationData;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.foryou.prayertimes.util.PrayerTimesUtil;
import io.tordavex.notification.alarms.AlarmModel;
import io.tordavex.notification.alarms.AlarmUtil;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.LanguageHelper;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Builds and schedules the daily alarms for each prayer, for the nightly recheck alarm and for the
 * two weekly Friday reminders. All alarms use PrayerTimesIntentService as the target and
 * PrayerTimesBootReceiver as the boot receiver.
 */
public class PrayerTimesAlarmHelper {
    private static final String TAG = PrayerTimesAlarmHelper.class.getSimpleName();
    /**
     * Lazily created and shared. It keeps the Context from the first call to getInstance, and
     * later calls that pass another Context do not replace it.
     */
    public static PrayerTimesAlarmHelper prayerTimesAlarmHelperInstance;
    private Context context;

    public PrayerTimesAlarmHelper(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized, so two threads calling this at the same time on first use can each build
     * an instance.
     */
    public static PrayerTimesAlarmHelper getInstance(Context context) {
        if (prayerTimesAlarmHelperInstance == null) {
            prayerTimesAlarmHelperInstance = new PrayerTimesAlarmHelper(context);
        }
        return prayerTimesAlarmHelperInstance;
    }

    /**
     * Schedules only the prayers whose stored entry has notifications on. Any failure, including
     * one thrown partway through the list, is swallowed. Prayers already scheduled stay scheduled
     * and the rest are skipped without any notice.
     */
    public void setAlarmForAllPrayer() {
        try {
            List<PrayerNotificationData> prayerNotificationDataList = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerNotificationDataList();
            for (PrayerNotificationData prayerNotificationData : prayerNotificationDataList) {
                if (prayerNotificationData.isNotificationEnable()) {
                    // The model can be null when there is no prayer-time data for today. That null
                    // goes straight to scheduleAlarmDaily, and the catch below absorbs whatever
                    // follows.
                    AlarmModel alarmModel = getAlarmModelForPrayer(prayerNotificationData.getPrayer_id());
                    AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Unlike setAlarmForAllPrayer, this has no null check and no catch. When there is no
     * prayer-time data, the null model reaches scheduleAlarmDaily directly.
     */
    public void setAlarmForSpecificePrayer(int prayerId) {
        AlarmModel alarmModel = getAlarmModelForPrayer(prayerId);
        AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);

    }

    /**
     * Rebuilds the same model the alarm was scheduled with, so the cancel matches on the same id
     * and action. When there is no data, nothing is cancelled.
     */
    public void cancelAlarmForSpecificePrayer(int prayerId) {
        AlarmModel alarmModel = getAlarmModelForPrayer(prayerId);
        if (alarmModel != null) {
            AlarmUtil.getAlarmUtilInstance(context).cancelAlarm(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class);
        }
    }

    /**
     * Schedules the recheck at today's Isha time. When it fires, the service reschedules every
     * prayer from fresh data, and that keeps the daily times in step as prayer times drift from
     * day to day.
     */
    public void setAlarmForCheckAllPrayerNotificationsDaily() {
        PrayerTimesData prayerTimesData = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections();
        if (prayerTimesData != null) {
            // The id 14361 has to stay distinct from the prayer ids 14355 to 14360 and the
            // reminder ids 14362 and 14363.
            AlarmModel m = AlarmUtil.getAlarmModelFromDynamicVariable(14361, prayerTimesData.getYear(),
                    prayerTimesData.getMonthOfYear(), prayerTimesData.getDayOfMonth(),
                    PrayerTimesUtil.getPrayerTimesUtilInstance(context).getHourOfPrayer(prayerTimesData.getIsha()),
                    PrayerTimesUtil.getPrayerTimesUtilInstance(context).getMinuteOfPrayer(prayerTimesData.getIsha()),
                    "",
                    "",
                    "io.tordavexACTION_CHECK_ALL_NOTIFICATION",
                    true
            );
            // The only alarm scheduled with 60000 ms, one minute, as the last argument. All others
            // pass 0.
            AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(m, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 60000);
        }
    }

    /**
     * Returns null when getPrayerTimesDataWithCorrrections gives no data. The date is taken from
     * the data, not from the clock.
     */
    public AlarmModel getAlarmModelForPrayer(int prayerId) {
        AlarmModel alarmModel = null;
        PrayerTimesData prayerTimesData = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections();
        if (prayerTimesData != null) {
            alarmModel = AlarmUtil.getAlarmModelFromDynamicVariable(prayerId,
                    prayerTimesData.getYear(),
                    prayerTimesData.getMonthOfYear(),
                    prayerTimesData.getDayOfMonth(),
                    getHourOfPrayer(prayerId, prayerTimesData),
                    getMinuteOfPrayer(prayerId, prayerTimesData),
                    getPrayerName(prayerId),
                    "",
                    getPrayerAction(prayerId),
                    true
            );
        }

        return alarmModel;
    }

    /**
     * Ids outside 14355 to 14360 give an empty name.
     */
    public String getPrayerName(int prayerId) {
        String prayerName = "";
        switch (prayerId) {
            case 14355:
                prayerName = LanguageHelper.getLocaleStringResource(2131755169, context);
                break;
            case 14356:
                prayerName = LanguageHelper.getLocaleStringResource(2131755394, context);
                break;
            case 14357:
                prayerName = LanguageHelper.getLocaleStringResource(2131755156, context);
                break;
            case 14358:
                prayerName = LanguageHelper.getLocaleStringResource(2131755073, context);
                break;
            case 14359:
                prayerName = LanguageHelper.getLocaleStringResource(2131755259, context);
                break;
            case 14360:
                prayerName = LanguageHelper.getLocaleStringResource(2131755211, context);
                break;
        }
        return prayerName;
    }

    /**
     * Every prayer shares one action, and prayerId is ignored. The service tells prayers apart
     * only by alarm id.
     */
    public String getPrayerAction(int prayerId) {
        return "io.tordavexACTION_PRAYER_TIMES_NOTIFICATION";
    }

    /**
     * Ids outside 14355 to 14360 give 0, meaning the alarm is set at midnight.
     */
    public int getHourOfPrayer(int prayerId, PrayerTimesData prayerTimesData) {
        int hourOfPrayer = 0;
        switch (prayerId) {
            case 14355:
                hourOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getHourOfPrayer(prayerTimesData.getFajr());
                break;
            case 14356:
                hourOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getHourOfPrayer(prayerTimesData.getSunrise());
                break;
            case 14357:
                hourOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getHourOfPrayer(prayerTimesData.getDhuhr());
                break;
            case 14358:
                hourOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getHourOfPrayer(prayerTimesData.getAsr());
                break;
            case 14359:
                hourOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getHourOfPrayer(prayerTimesData.getMaghrib());
                break;
            case 14360:
                hourOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getHourOfPrayer(prayerTimesData.getIsha());
                break;
        }
        return hourOfPrayer;
    }

    /**
     * Ids outside 14355 to 14360 give minute 0.
     */
    public int getMinuteOfPrayer(int prayerId, PrayerTimesData prayerTimesData) {
        int minuteOfPrayer = 0;
        switch (prayerId) {
            case 14355:
                minuteOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getMinuteOfPrayer(prayerTimesData.getFajr());
                break;
            case 14356:
                minuteOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getMinuteOfPrayer(prayerTimesData.getSunrise());
                break;
            case 14357:
                minuteOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getMinuteOfPrayer(prayerTimesData.getDhuhr());
                break;
            case 14358:
                minuteOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getMinuteOfPrayer(prayerTimesData.getAsr());
                break;
            case 14359:
                minuteOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getMinuteOfPrayer(prayerTimesData.getMaghrib());
                break;
            case 14360:
                minuteOfPrayer = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getMinuteOfPrayer(prayerTimesData.getIsha());
                break;
        }
        return minuteOfPrayer;
    }

    /**
     * Targets 10:00 on the date returned by calculetNextFriday. Because the model is built once,
     * the service has to rebuild it after each fire to move on to the following week.
     */
    public AlarmModel getAlarmModelForSurahAlKahf() {
        LocalDate nextFriDay = DateTimeSupportMethod.calculetNextFriday(LocalDate.now());
        AlarmModel m = AlarmUtil.getAlarmModelFromDynamicVariable(14362,
                nextFriDay.getYear(),                              /*year*/
                nextFriDay.getMonthOfYear(),                       /*month*/
                nextFriDay.getDayOfMonth(),                        /*day*/
                10,                                           // hour
                0,                                           // minute
                context.getString(2131755061),                         //Title
                "",
                "io.tordavexACTION_SURAH_KAHF_NOTIFICATION",
                false
        );

        return m;
    }

    /**
     * Same as the Surah al-Kahf reminder but at 10:30, with its own id and action, so the two
     * alarms do not replace each other.
     */
    public AlarmModel getAlarmModelForSalawats() {
        LocalDate nextFriDay = DateTimeSupportMethod.calculetNextFriday(LocalDate.now());
        AlarmModel m = AlarmUtil.getAlarmModelFromDynamicVariable(14363,
                nextFriDay.getYear(),                              /*year*/
                nextFriDay.getMonthOfYear(),                       /*month*/
                nextFriDay.getDayOfMonth(),                        /*day*/
                10,                                           // hour
                30,                                           // minute
                context.getString(2131755377),                         //Title
                "",
                "io.tordavexACTION_SALAWATS_NOTIFICATION",
                false
        );

        return m;
    }


    /**
     * The reminders are always scheduled and are not gated by any preference here.
     */
    public void setAllRemainders() {
        AlarmModel m = getAlarmModelForSurahAlKahf();
        AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(m, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);

        AlarmModel m2 = getAlarmModelForSalawats();
        AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(m2, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
    }

}
