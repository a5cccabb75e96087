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
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Arms and cancels the prayer alarms (port of the old PrayerTimesAlarmHelper plus the pre-adhan
 * reminders): one alarm a prayer at its stored, corrected time (ids 14355-14360), the pre-adhan
 * reminders (ids 14364-14369), the daily re-check one minute after isha (14361) and the Friday
 * Surah al-Kahf (14362, 10:00) and Salawat (14363, 10:30) reminders. Every alarm starts
 * PrayerTimesIntentService through AlarmUtil; PrayerTimesBootReceiver re-arms them after a reboot.
 */
public class AlarmScheduler {

    public static final String ACTION_PRAYER = "io.tordavexACTION_PRAYER_TIMES_NOTIFICATION";
    public static final String ACTION_PRE_ADHAN = "io.tordavexACTION_PRAYER_TIMES_PREADHAN_REMINDER_NOTIFICATION";
    public static final String ACTION_CHECK_ALL = "io.tordavexACTION_CHECK_ALL_NOTIFICATION";
    public static final String ACTION_SURAH_KAHF = "io.tordavexACTION_SURAH_KAHF_NOTIFICATION";
    public static final String ACTION_SALAWATS = "io.tordavexACTION_SALAWATS_NOTIFICATION";

    public static AlarmScheduler instance;
    private final Context context;

    public AlarmScheduler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AlarmScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmScheduler(context);
        }
        return instance;
    }

    private PrayerTimesUtil util() {
        return PrayerTimesUtil.getPrayerTimesUtilInstance(context);
    }

    private AlarmUtil alarmUtil() {
        return AlarmUtil.getAlarmUtilInstance(context);
    }

    /**
     * Today's corrected times (tomorrow's once isha has passed), or null.
     */
    public PrayerTimesData getPrayerTimesData() {
        return util().getPrayerTimesDataWithCorrrections(Integer.parseInt(DateTimeSupportMethod.getYear()),
                Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear()));
    }

    /**
     * Arms the alarm of every prayer whose notification is on; with withPreAdhanReminders, also
     * the enabled pre-adhan reminders.
     */
    public void setAlarmForAllPrayer(boolean withPreAdhanReminders) {
        try {
            List<PrayerNotificationData> list = util().getPrayerNotificationDataList();
            if (list == null) {
                return;
            }
            for (PrayerNotificationData data : list) {
                if (data.isNotificationEnable()) {
                    setAlarmForSpecifcePrayer(data.getPrayer_id());
                    if (withPreAdhanReminders) {
                        setAlarmForSpecificePreAdhanReminder(data.getPrayer_id(), true);
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void setAlarmForSpecifcePrayer(int prayerId) {
        AlarmModel alarmModel = getAlarmModelForPrayer(prayerId);
        if (alarmModel != null) {
            alarmUtil().scheduleAlarmDaily(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
        }
    }

    public void cancelAlarmForSpecificePrayer(int prayerId) {
        AlarmModel alarmModel = AlarmUtil.getAlarmModelFromDynamicVariable(prayerId, 0, 0, 0, 0, 0,
                getPrayerName(prayerId), "", ACTION_PRAYER, true);
        alarmUtil().cancelAlarm(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class);
    }

    /**
     * Arms (enable) or cancels the pre-adhan reminder of a prayer. It is armed only when the
     * stored reminder is on, at the prayer time minus the reminder's minutes.
     */
    public void setAlarmForSpecificePreAdhanReminder(int prayerId, boolean enable) {
        int reminderId = PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(prayerId);
        if (reminderId == 0) {
            return;
        }
        if (!enable) {
            alarmUtil().cancelAlarm(AlarmUtil.getAlarmModelFromDynamicVariable(reminderId, 0, 0, 0, 0, 0,
                    "", "", ACTION_PRE_ADHAN, true), PrayerTimesIntentService.class, PrayerTimesBootReceiver.class);
            return;
        }
        AlarmModel alarmModel = getAlarmModelForPreAdhanReminder(prayerId);
        if (alarmModel != null) {
            alarmUtil().scheduleAlarmDaily(alarmModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
        }
    }

    /**
     * The reminder alarm of a prayer, or null when the reminder is off or there are no times. Its
     * description is the prayer time the reminder announces.
     */
    public AlarmModel getAlarmModelForPreAdhanReminder(int prayerId) {
        int reminderId = PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(prayerId);
        PreAdhanReminderModel reminder = PrayerTimesUtil.getPreAdhanReminder(reminderId);
        PrayerTimesData data = getPrayerTimesData();
        if (reminder == null || !reminder.isEnable() || reminder.getPreAdhanReminderTime() <= 0 || data == null) {
            return null;
        }
        String prayerTime = getTimeOfPrayer(prayerId, data);
        if (prayerTime == null) {
            return null;
        }
        DateTime at = RamadanTimeCalculator.getDateTime(data, prayerTime).minusMinutes(reminder.getPreAdhanReminderTime());
        return AlarmUtil.getAlarmModelFromDynamicVariable(reminderId, at.getYear(), at.getMonthOfYear(),
                at.getDayOfMonth(), at.getHourOfDay(), at.getMinuteOfHour(), getPrayerName(prayerId), prayerTime,
                ACTION_PRE_ADHAN, true);
    }

    /**
     * The re-check alarm, one minute after the isha of the current times: it re-arms every prayer
     * from the next day's times and then itself.
     */
    public void setAlarmForCheckAllPrayerNotificationsDaily() {
        PrayerTimesData data = getPrayerTimesData();
        if (data != null) {
            AlarmModel m = AlarmUtil.getAlarmModelFromDynamicVariable(14361, data.getYear(),
                    data.getMonthOfYear(), data.getDayOfMonth(),
                    util().getHourOfPrayer(data.getIsha()), util().getMinuteOfPrayer(data.getIsha()),
                    "", "", ACTION_CHECK_ALL, true);
            alarmUtil().scheduleAlarmDaily(m, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 60000);
        }
    }

    /**
     * The alarm of one prayer at its corrected time, or null without stored times.
     */
    public AlarmModel getAlarmModelForPrayer(int prayerId) {
        PrayerTimesData data = getPrayerTimesData();
        if (data == null) {
            return null;
        }
        String time = getTimeOfPrayer(prayerId, data);
        if (time == null) {
            return null;
        }
        return AlarmUtil.getAlarmModelFromDynamicVariable(prayerId, data.getYear(), data.getMonthOfYear(),
                data.getDayOfMonth(), util().getHourOfPrayer(time), util().getMinuteOfPrayer(time),
                getPrayerName(prayerId), "", ACTION_PRAYER, true);
    }

    public String getTimeOfPrayer(int prayerId, PrayerTimesData data) {
        switch (prayerId) {
            case 14355:
                return data.getFajr();
            case 14356:
                return data.getSunrise();
            case 14357:
                return data.getDhuhr();
            case 14358:
                return data.getAsr();
            case 14359:
                return data.getMaghrib();
            case 14360:
                return data.getIsha();
        }
        return null;
    }

    public String getPrayerName(int prayerId) {
        switch (prayerId) {
            case 14355:
                return LanguageHelper.getLocaleStringResource(R.string.fajr, context);
            case 14356:
                return LanguageHelper.getLocaleStringResource(R.string.sunrise, context);
            case 14357:
                return LanguageHelper.getLocaleStringResource(R.string.dhuhr, context);
            case 14358:
                return LanguageHelper.getLocaleStringResource(R.string.asr, context);
            case 14359:
                return LanguageHelper.getLocaleStringResource(R.string.maghrib, context);
            case 14360:
                return LanguageHelper.getLocaleStringResource(R.string.ishaa, context);
        }
        return "";
    }

    /**
     * Next Friday at 10:00.
     */
    public AlarmModel getAlarmModelForSurahAlKahf() {
        LocalDate nextFriday = DateTimeSupportMethod.calculetNextFriday(LocalDate.now());
        return AlarmUtil.getAlarmModelFromDynamicVariable(14362, nextFriday.getYear(), nextFriday.getMonthOfYear(),
                nextFriday.getDayOfMonth(), 10, 0, context.getString(R.string.alkahf_reminder), "",
                ACTION_SURAH_KAHF, false);
    }

    /**
     * Next Friday at 10:30.
     */
    public AlarmModel getAlarmModelForSalawats() {
        LocalDate nextFriday = DateTimeSupportMethod.calculetNextFriday(LocalDate.now());
        return AlarmUtil.getAlarmModelFromDynamicVariable(14363, nextFriday.getYear(), nextFriday.getMonthOfYear(),
                nextFriday.getDayOfMonth(), 10, 30, context.getString(R.string.sending_salawat), "",
                ACTION_SALAWATS, false);
    }

    /**
     * Arms the Friday reminders that are switched on in the prayer-times settings (on by default).
     */
    public void setAllRemainders() {
        AppSharedPref pref = AppSharedPref.getAppSharedPrefInstance(context);
        if (pref.getBoolean(context.getString(R.string.pref_al_kahf_key), true)) {
            alarmUtil().scheduleAlarmDaily(getAlarmModelForSurahAlKahf(), PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
        }
        if (pref.getBoolean(context.getString(R.string.pref_salawat_key), true)) {
            alarmUtil().scheduleAlarmDaily(getAlarmModelForSalawats(), PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
        }
    }
}
