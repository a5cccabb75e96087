/*
 * Schedules and cancels exact wake-up alarms described by AlarmModel. Each alarm is a
 * PendingIntent that starts the given service class with the model's fields as extras and is
 * matched by the model's id and action; scheduling also enables the given receiver component and
 * cancelling disables it. One shared instance holds the context and AlarmManager. Static helpers
 * turn a model into a Bundle and back with the same key strings, or build a model from separate
 * values.
 */
package io.tordavex.notification.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import io.tordavex.ulogs.LocalLogsEnum;
import io.tordavex.ulogs.ULocalLogsHelper;

import java.util.Calendar;

public class AlarmUtil {

    private static final String TAG = "AlarmUtil";

    public static AlarmUtil alarmUtilInstance;
    private final Context mContext;
    private final AlarmManager mAlarmManager;

    /**
     * The context of the first call is kept; later calls return the same instance whatever context
     * they pass.
     */
    public static AlarmUtil getAlarmUtilInstance(Context mContext) {
        if (alarmUtilInstance == null) {
            alarmUtilInstance = new AlarmUtil(mContext);
        }
        return alarmUtilInstance;
    }

    public AlarmUtil(Context mContext) {
        this.mContext = mContext;
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Trigger time is the model's date and time, moved one day ahead if already past, plus
     * millisecondsToFutureTime. Example: a model carrying today's date at 05:30, run at 06:00,
     * gives 05:30 tomorrow; with an offset of 60000 the alarm fires at 05:31. Only one day is
     * added, so a model date two or more days back still gives a past time.
     */
    public void scheduleAlarmDaily(AlarmModel alarmModel, Class<?> service_intent, Class<?> receiver_intent, long millisecondsToFutureTime) {

        if (alarmModel == null) {
            return;
        }

        try {
            Calendar calendar = Calendar.getInstance();
            Calendar calendarRight_Now = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            calendar.set(Calendar.YEAR, alarmModel.getYear());
            // Calendar months are zero-based while the model's month is one-based.
            calendar.set(Calendar.MONTH, alarmModel.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, alarmModel.getDay_of_month());

            calendar.set(Calendar.HOUR_OF_DAY, alarmModel.getHour());
            calendar.set(Calendar.MINUTE, alarmModel.getMinute());
            // Zeroing seconds and milliseconds puts the alarm on the exact minute and keeps the
            // past-time check below from depending on the current second.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            Intent alarm_intent = new Intent(mContext, service_intent);
            alarm_intent.putExtras(getAlarmModelAsBundle(alarmModel));
            if (alarmModel.getAlarm_action() != null) {
                alarm_intent.setAction(alarmModel.getAlarm_action());
            }

            // FLAG_UPDATE_CURRENT lets a reschedule with the same id and action reuse the pending
            // intent with fresh extras, and setting an alarm for an existing pending intent
            // replaces its earlier alarm.
            PendingIntent pendingIntent = PendingIntent.getService(mContext, alarmModel.getAlarm_id(), alarm_intent, PendingIntent.FLAG_UPDATE_CURRENT);
            ComponentName receiver = new ComponentName(mContext, receiver_intent);

            PackageManager pm = mContext.getPackageManager();
            // Enabled here and disabled in cancelAlarm; DONT_KILL_APP keeps the app running
            // through the change.
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            // a time already passed today is moved to tomorrow
            if (calendar.before(calendarRight_Now)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // From Android 6.0 setExactAndAllowWhileIdle is used so the alarm still fires while
            // the device idles in Doze; older versions use setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + millisecondsToFutureTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + millisecondsToFutureTime, pendingIntent);
            } else {
                mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + millisecondsToFutureTime, pendingIntent);
            }

            // The logged time is the calendar time without millisecondsToFutureTime, so it differs
            // from the trigger time when an offset is given.
            ULocalLogsHelper.getInstance(mContext).saveToFile(TAG, "SET ALARM", alarmModel.getAlarm_name() + "\n\n" + calendar.getTime().toString(), "", LocalLogsEnum.prayer_times_set_alarm);

            Log.d(TAG, "Set alarm" + alarmModel.getAlarm_name() + " / " + calendar.getTime());
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }

    }

    /**
     * Matching relies on the same service class, alarm id and action (Intent matching compares the
     * action but ignores extras), so the action is set as scheduleAlarmDaily sets it.
     */
    public void cancelAlarm(AlarmModel alarmModel, Class<?> service_intent, Class<?> receiver_intent) {

        Intent alarm_intent = new Intent(mContext, service_intent);
        if (alarmModel.getAlarm_action() != null) {
            alarm_intent.setAction(alarmModel.getAlarm_action());
        }
        PendingIntent pendingIntent = PendingIntent.getService(mContext, alarmModel.getAlarm_id(), alarm_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancels the alarm first, then the pending intent itself, so a later getService call
        // creates a new one.
        mAlarmManager.cancel(pendingIntent);
        pendingIntent.cancel();

        ComponentName receiver = new ComponentName(mContext, receiver_intent);
        PackageManager pm = mContext.getPackageManager();
        // Disabling applies to the receiver component as a whole, not to this alarm alone.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        Log.d(TAG, "cancelAlarm: " + alarmModel.getAlarm_name());
    }

    /**
     * Key strings must match those read in getAlarmModelFromIntent; a changed key reads back as 0,
     * null or false.
     */
    public static Bundle getAlarmModelAsBundle(AlarmModel ALARM_MODEL) {
        Bundle bundle = new Bundle();
        bundle.putInt("io.tordavexALARM_MODEL_ID_KEY", ALARM_MODEL.getAlarm_id());
        bundle.putInt("io.tordavexALARM_MODEL_YEAR_KEY", ALARM_MODEL.getYear());
        bundle.putInt("io.tordavexALARM_MODEL_MONTH_KEY", ALARM_MODEL.getMonth());
        bundle.putInt("io.tordavexALARM_MODEL_DAY_OF_MONTH_KEY", ALARM_MODEL.getDay_of_month());
        bundle.putInt("io.tordavexALARM_MODEL_HOURE_KEY", ALARM_MODEL.getHour());
        bundle.putInt("io.tordavexALARM_MODEL_MINUTE_KEY", ALARM_MODEL.getMinute());

        bundle.putString("io.tordavexALARM_MODEL_NAME_KEY", ALARM_MODEL.getAlarm_name());
        bundle.putString("io.tordavexALARM_MODEL_DESCRIPTION_KEY", ALARM_MODEL.getAlarm_description());
        bundle.putString("io.tordavexALARM_MODEL_ACTION_KEY", ALARM_MODEL.getAlarm_action());

        bundle.putBoolean("io.tordavexALARM_MODEL_IS_PRAYER_KEY", ALARM_MODEL.isPrayer_alarm());
        return bundle;
    }

    public static AlarmModel getAlarmModelFromIntent(Bundle alarm_bundle) {
        // An empty bundle gives null; a bundle missing some keys still yields a model holding
        // Bundle defaults for them, and a null bundle throws NullPointerException here.
        if (!alarm_bundle.isEmpty()) {
            AlarmModel alarmModel = new AlarmModel();
            alarmModel.setAlarm_id(alarm_bundle.getInt("io.tordavexALARM_MODEL_ID_KEY"));
            alarmModel.setYear(alarm_bundle.getInt("io.tordavexALARM_MODEL_YEAR_KEY"));
            alarmModel.setMonth(alarm_bundle.getInt("io.tordavexALARM_MODEL_MONTH_KEY"));
            alarmModel.setDay_of_month(alarm_bundle.getInt("io.tordavexALARM_MODEL_DAY_OF_MONTH_KEY"));
            alarmModel.setHour(alarm_bundle.getInt("io.tordavexALARM_MODEL_HOURE_KEY"));
            alarmModel.setMinute(alarm_bundle.getInt("io.tordavexALARM_MODEL_MINUTE_KEY"));

            alarmModel.setAlarm_name(alarm_bundle.getString("io.tordavexALARM_MODEL_NAME_KEY"));
            alarmModel.setAlarm_description(alarm_bundle.getString("io.tordavexALARM_MODEL_DESCRIPTION_KEY"));
            alarmModel.setAlarm_action(alarm_bundle.getString("io.tordavexALARM_MODEL_ACTION_KEY"));

            alarmModel.setPrayer_alarm(alarm_bundle.getBoolean("io.tordavexALARM_MODEL_IS_PRAYER_KEY"));
            return alarmModel;
        } else {
            return null;
        }
    }

    /**
     * Copies the arguments into a new model unchanged; scheduleAlarmDaily treats month as
     * one-based.
     */
    public static AlarmModel getAlarmModelFromDynamicVariable(int alarm_id, int year, int month, int day_of_month, int hour, int minute,
                                                              String alarm_name, String alarm_description, String alarm_action, boolean isPrayerAlarm) {

        AlarmModel alarmModel = new AlarmModel();
        alarmModel.setAlarm_id(alarm_id);
        alarmModel.setYear(year);
        alarmModel.setMonth(month);
        alarmModel.setDay_of_month(day_of_month);
        alarmModel.setHour(hour);
        alarmModel.setMinute(minute);

        alarmModel.setAlarm_name(alarm_name);
        alarmModel.setAlarm_description(alarm_description);
        alarmModel.setAlarm_action(alarm_action);

        alarmModel.setPrayer_alarm(isPrayerAlarm);
        return alarmModel;
    }

}
