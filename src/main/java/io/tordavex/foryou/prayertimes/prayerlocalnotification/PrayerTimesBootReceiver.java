/*
 * Re-arms the app's scheduled work after the device restarts. On a boot-completed broadcast it
 * initialises notifications and asks PrayerTimesAlarmHelper to set the daily re-check alarm, every
 * prayer alarm and the reminders. It can then restore the ongoing status bar notification. Every
 * broadcast is logged first, and the step's success or failure goes to the same local log
 * category.
 */
package io.tordavex.foryou.prayertimes.prayerlocalnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.tordavex.foryou.notification.NotificationStatusBarService;
import io.tordavex.notification.NotificationHelper;
import io.tordavex.ulogs.LocalLogsEnum;
import io.tordavex.ulogs.ULocalLogsHelper;
import io.tordavex.util.TordavexApplication;
import io.tordavex.util.sharedpreferences.AppSharedPref;

public class PrayerTimesBootReceiver extends BroadcastReceiver {
    private String TAG = PrayerTimesBootReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, android.content.Intent intent) {
        ULocalLogsHelper.getInstance(context).saveToFile(TAG, "BroadcastReceiver", "PrayerTimesBootReceiver: onReceive", "", LocalLogsEnum.start_service_on_boot);
        // Only the boot action does anything; other actions delivered to this receiver are logged
        // above and then ignored.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            try {
                NotificationHelper notificationHelper = new NotificationHelper(context);
                // Notifications are initialised before any alarm is set. An exception from any
                // step jumps to the catch, so the later steps are skipped and "enable failed" is
                // logged instead.
                notificationHelper.init();
                ULocalLogsHelper.getInstance(context).saveToFile(TAG, "BroadcastReceiver", "PrayerTimesBootReceiver: onReceive intent not null", "", LocalLogsEnum.start_service_on_boot);
                PrayerTimesAlarmHelper.getInstance(context).setAlarmForCheckAllPrayerNotificationsDaily();
                PrayerTimesAlarmHelper.getInstance(context).setAlarmForAllPrayer();
                PrayerTimesAlarmHelper.getInstance(context).setAllRemainders();
                // The preference key comes from a string resource; a missing value counts as
                // false, so the ongoing notification is restored only when that flag was stored as
                // true.
                if (AppSharedPref.getAppSharedPrefInstance(context).getBoolean(context.getString(2131755320), false)) {
                    Intent serviceIntent = new Intent(context, NotificationStatusBarService.class);
                    // The application context is used because the receiver's context is valid only
                    // during onReceive.
                    NotificationStatusBarService.Companion.showOngoing(TordavexApplication.getTordavexApplicationInstance().getApplicationContext());
                }
                ULocalLogsHelper.getInstance(context).saveToFile(TAG, "BroadcastReceiver", "PrayerTimesBootReceiver: enable successfuly", "", LocalLogsEnum.start_service_on_boot);
            } catch (Exception ex) {
                ULocalLogsHelper.getInstance(context).saveToFile(TAG, "BroadcastReceiver", "PrayerTimesBootReceiver: enable failed", "", LocalLogsEnum.start_service_on_boot);
                ex.getMessage();
            }
        }
    }

}
