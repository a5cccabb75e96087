/*
 * Restores the app's scheduled work after the device boots. Every broadcast is logged, but only
 * ACTION_BOOT_COMPLETED does any work. That work initialises a NotificationHelper, has
 * AlarmScheduler re-arm the daily check, every prayer alarm and the reminders, and shows the
 * ongoing status-bar notification again when its preference is on.
 */
package io.tordavex.ummahcore.foryou.prayertimes.prayerlocalnotification;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.tordavex.ummahcore.foryou.prayertimes.notification.NotificationStatusBarService;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.tordavex.ulogs.LocalLogsEnum;
import io.tordavex.ulogs.ULocalLogsHelper;
import io.tordavex.notification.NotificationHelper;
import unnamed.AlarmScheduler;
import io.tordavex.R;

public class PrayerTimesBootReceiver extends BroadcastReceiver {

    public String TAG = PrayerTimesBootReceiver.class.getSimpleName();

    public PrayerTimesBootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This entry is written before the action check, so any broadcast delivered to this
        // receiver is logged, not only the boot one.
        ULocalLogsHelper.getInstance(context).saveToFile(TAG, "BroadcastReceiver", "PrayerTimesBootReceiver: onReceive", "", LocalLogsEnum.start_service_on_boot);
        // After boot, reschedule all prayer alarms and reminders
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // One try wraps every step. If any scheduling call throws, the steps after it are
            // skipped and only the "enable failed" entry is written.
            try {
                NotificationHelper notificationHelper = new NotificationHelper(context);
                notificationHelper.init();
                ULocalLogsHelper.getInstance(context).saveToFile(TAG, "BroadcastReceiver", "PrayerTimesBootReceiver: onReceive intent not null", "", LocalLogsEnum.start_service_on_boot);
                // AlarmScheduler is called three times in a set order: the daily check alarm
                // first, then all prayer alarms with true passed, then the reminders.
                AlarmScheduler.getInstance(context).setAlarmForCheckAllPrayerNotificationsDaily();

                AlarmScheduler.getInstance(context).setAlarmForAllPrayer(true);
                AlarmScheduler.getInstance(context).setAllRemainders();

                // The preference defaults to false, so an unset key leaves the ongoing
                // notification off.
                boolean isEnabledOngoingNotification = AppSharedPref.getAppSharedPrefInstance().getBoolean(context.getString(R.string.pref_ongoing_notification_key), false);
                if (isEnabledOngoingNotification) {
                    Intent serviceIntent = new Intent(context, Notification.class);
                    NotificationStatusBarService.Companion.showOngoing(context);
                }

                ULocalLogsHelper.getInstance(context).saveToFile(TAG, "BroadcastReceiver", "PrayerTimesBootReceiver: enable successfuly", "", LocalLogsEnum.start_service_on_boot);
            } catch (Exception ex) {
                ULocalLogsHelper.getInstance(context).saveToFile(TAG, "BroadcastReceiver", "PrayerTimesBootReceiver: enable failed", "", LocalLogsEnum.start_service_on_boot);
                ex.getMessage();
            }
        }
    }
}
