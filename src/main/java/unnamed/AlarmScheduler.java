/*
 * Builds AlarmModel objects for prayer times and weekly reminders and hands them to AlarmUtil.
 * Every AlarmUtil call passes PrayerTimesIntentService and PrayerTimesBootReceiver as its classes.
 * Prayer alarms use the current PrayerTimesData: the prayer id picks a time field, and
 * PrayerTimesUtil splits it into hour and minute on the data's date. Ids 14355 to 14360 are the
 * prayers, 14361 is the daily re-check at isha, and 14362 and 14363 are the two reminders for the
 * next Friday at 10:00 and 10:30.
 */
package unnamed;

import android.content.Context;

import io.tordavex.R;
import io.tordavex.notification.alarms.AlarmModel;
import io.tordavex.notification.alarms.AlarmUtil;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.prayertimes.model.PreAdhanReminderModel;
import io.tordavex.ummahcore.foryou.prayertimes.prayerlocalnotification.PrayerTimesBootReceiver;
import io.tordavex.ummahcore.foryou.prayertimes.prayerlocalnotification.PrayerTimesIntentService;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.LanguageHelper;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.List;

public class AlarmScheduler {
    private static final String TAG = AlarmScheduler.class.getSimpleName();
    /**
     * Lazily created and shared. It keeps the application Context of the first call to
     * getInstance (not a screen that may finish), and later calls do not replace it.
     */
    public static AlarmScheduler instance;
    private Context context;

    public AlarmScheduler(Context context) {
        // The given context itself is kept only when it reports no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AlarmScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmScheduler(context);
        }
        return instance;
    }

    /**
     * Schedules only the prayers whose stored entry has notifications on, with
     * withPreAdhanReminders also their pre-adhan reminders. Any failure, including
     * one thrown partway through the list, is swallowed. Prayers already scheduled stay scheduled
     * and the rest are skipped without any notice.
     */
    public void setAlarmForAllPrayer(boolean withPreAdhanReminders) {
        try {
            List<PrayerNotificationData> prayerNotificationDataList = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerNotificationDataList();
            // Entries whose notifications are off are skipped here but not cancelled.
            for (PrayerNotificationData prayerNotificationData : prayerNotificationDataList) {
                if (prayerNotificationData.isNotificationEnable()) {
                    AlarmModel alarmModel = getAlarmModelForPrayer(prayerNotificationData.getPrayer_id());
                    AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
                    // A prayer's reminder is handled right after that prayer's own alarm is set.
                    setAlarmForSpecificePreAdhanReminder(prayerNotificationData.getPrayer_id(), withPreAdhanReminders);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void setAlarmForSpecifcePrayer(int prayerId) {
        // Schedules the prayer without checking its stored enabled flag.
        AlarmModel alarmModel = getAlarmModelForPrayer(prayerId);
        AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);

    }

    public void cancelAlarmForSpecificePrayer(int prayerId) {
        // The model is rebuilt from current times, so AlarmUtil receives the same id and action
        // the prayer was scheduled with. With no times available, nothing is cancelled.
        AlarmModel alarmModel = getAlarmModelForPrayer(prayerId);
        if (alarmModel != null) {
            AlarmUtil.getAlarmUtilInstance(context).cancelAlarm(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class);
        }
    }

    /**
     * Today's corrected times (tomorrow's once isha has passed), or null.
     */
    public PrayerTimesData getPrayerTimesData() {
        // Year and day of year arrive as strings; Integer.parseInt throws NumberFormatException if
        // either is not a plain integer.
        return PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections(
                Integer.parseInt(DateTimeSupportMethod.getYear()), Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear()));
    }

    /**
     * Arms the pre-adhan reminder of a prayer (with enable), when its stored reminder is on, at
     * the prayer time minus the reminder's minutes.
     */
    public void setAlarmForSpecificePreAdhanReminder(int prayerId, boolean enable) {
        AlarmModel alarmModel = enable ? getAlarmModelForPreAdhanReminder(prayerId) : null;
        AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
    }

    /**
     * The reminder alarm of a prayer, or null when the reminder is off or there are no times. Its
     * description is the prayer time the reminder announces.
     */
    public AlarmModel getAlarmModelForPreAdhanReminder(int prayerId) {
        // The reminder's alarm id is derived from the prayer id, so it does not clash with the
        // prayer's own alarm.
        int reminderId = PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(prayerId);
        PreAdhanReminderModel reminder = PrayerTimesUtil.getPreAdhanReminder(reminderId);
        PrayerTimesData prayerTimesData = getPrayerTimesData();
        if (reminder == null || !reminder.isEnable() || reminder.getPreAdhanReminderTime() <= 0 || prayerTimesData == null) {
            return null;
        }
        DateTime prayerTime = new DateTime(prayerTimesData.getYear(), prayerTimesData.getMonthOfYear(), prayerTimesData.getDayOfMonth(),
                getHourOfPrayer(prayerId, prayerTimesData), getMinuteOfPrayer(prayerId, prayerTimesData), 0, 0);
        // The subtraction is done on a full DateTime, so it carries across midnight. A prayer at
        // 00:10 with a 20-minute reminder gives 23:50 on the previous day, and the alarm's date
        // fields come from that result.
        DateTime at = prayerTime.minusMinutes(reminder.getPreAdhanReminderTime());
        return AlarmUtil.getAlarmModelFromDynamicVariable(reminderId, at.getYear(), at.getMonthOfYear(),
                at.getDayOfMonth(), at.getHourOfDay(), at.getMinuteOfHour(), getPrayerName(prayerId), prayerTime.toString("HH:mm"),
                "io.tordavexACTION_PRAYER_TIMES_PREADHAN_REMINDER_NOTIFICATION", true);
    }

    public void setAlarmForCheckAllPrayerNotificationsDaily() {
        PrayerTimesData prayerTimesData = getPrayerTimesData();
        if (prayerTimesData != null) {
            // Id 14361 is set at isha's hour and minute on the data's date, with empty title and
            // description. The last argument is 60000, where the other calls here pass 0.
            AlarmModel m = AlarmUtil.getAlarmModelFromDynamicVariable(14361, prayerTimesData.getYear(),
                    prayerTimesData.getMonthOfYear(), prayerTimesData.getDayOfMonth(),
                    PrayerTimesUtil.getPrayerTimesUtilInstance(context).getHourOfPrayer(prayerTimesData.getIsha()),
                    PrayerTimesUtil.getPrayerTimesUtilInstance(context).getMinuteOfPrayer(prayerTimesData.getIsha()),
                    "",
                    "",
                    "io.tordavexACTION_CHECK_ALL_NOTIFICATION",
                    true
            );
            AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(m, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 60000);
        }
    }

    /**
     * Returns null when no times are available. An unknown id still yields a model, with hour and
     * minute 0 and an empty name.
     */
    public AlarmModel getAlarmModelForPrayer(int prayerId) {
        AlarmModel alarmModel = null;
        PrayerTimesData prayerTimesData = getPrayerTimesData();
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
     * Ids outside 14355 to 14360 return an empty string.
     */
    public String getPrayerName(int prayerId) {
        String prayerName = "";
        switch (prayerId) {
            case 14355:
                prayerName = LanguageHelper.getLocaleStringResource(R.string.fajr, context);
                break;
            case 14356:
                prayerName = LanguageHelper.getLocaleStringResource(R.string.sunrise, context);
                break;
            case 14357:
                prayerName = LanguageHelper.getLocaleStringResource(R.string.dhuhr, context);
                break;
            case 14358:
                prayerName = LanguageHelper.getLocaleStringResource(R.string.asr, context);
                break;
            case 14359:
                prayerName = LanguageHelper.getLocaleStringResource(R.string.maghrib, context);
                break;
            case 14360:
                prayerName = LanguageHelper.getLocaleStringResource(R.string.ishaa, context);
                break;
        }
        return prayerName;
    }

    /**
     * The id is not used: every prayer, sunrise included, gets the same action string.
     */
    public String getPrayerAction(int prayerId) {
        return "io.tordavexACTION_PRAYER_TIMES_NOTIFICATION";
    }

    /**
     * For ids 14355 to 14360, prayerTimesData must be non-null; unknown ids return 0 without
     * reading it.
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
     * Mirrors getHourOfPrayer on the same time fields; unknown ids give minute 0.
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

    public AlarmModel getAlarmModelForSurahAlKahf() {
        // LocalDate.now() uses the device's default time zone. The date from calculetNextFriday,
        // at 10:00, becomes the alarm's date.
        LocalDate nextFriDay = DateTimeSupportMethod.calculetNextFriday(LocalDate.now());
        AlarmModel m = AlarmUtil.getAlarmModelFromDynamicVariable(14362,
                nextFriDay.getYear(),                              /*year*/
                nextFriDay.getMonthOfYear(),                       /*month*/
                nextFriDay.getDayOfMonth(),                        /*day*/
                10,                                           // hour
                0,                                           // minute
                context.getString(R.string.alkahf_reminder),                         //Title
                "",
                "io.tordavexACTION_SURAH_KAHF_NOTIFICATION",
                false
        );

        return m;
    }

    public AlarmModel getAlarmModelForSalawats() {
        // Uses the same Friday date as getAlarmModelForSurahAlKahf, but at 10:30 with its own id
        // 14363 and action.
        LocalDate nextFriDay = DateTimeSupportMethod.calculetNextFriday(LocalDate.now());
        AlarmModel m = AlarmUtil.getAlarmModelFromDynamicVariable(14363,
                nextFriDay.getYear(),                              /*year*/
                nextFriDay.getMonthOfYear(),                       /*month*/
                nextFriDay.getDayOfMonth(),                        /*day*/
                10,                                           // hour
                30,                                           // minute
                context.getString(R.string.sending_salawat),                         //Title
                "",
                "io.tordavexACTION_SALAWATS_NOTIFICATION",
                false
        );

        return m;
    }


    /**
     * Arms both reminders without checking any stored setting; each model's date is recomputed
     * from today.
     */
    public void setAllRemainders() {
        AlarmModel m = getAlarmModelForSurahAlKahf();
        AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(m, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);

        AlarmModel m2 = getAlarmModelForSalawats();
        AlarmUtil.getAlarmUtilInstance(context).scheduleAlarmDaily(m2, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
    }

}
