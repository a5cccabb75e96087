/*
 * Keeps a status bar notification that counts down to a prayer, built from the day's prayer times.
 * The companion's showOngoing starts the service, and onStartCommand registers one broadcast
 * receiver on the application context and posts the first notification in the foreground. Each
 * later date, time, screen-on or minute-tick broadcast runs getOngoingNotification again and
 * reposts the result under the same id, 100, so the notification is updated in place. The receiver
 * is held in the companion object, so it is shared by every service instance and is unregistered
 * before it is replaced and again in onDestroy. getOngoingNotification writes the instance fields
 * as it goes, so calculateTime must run before hour and min are read.
 */
package io.tordavex.ummahcore.foryou.prayertimes.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import io.tordavex.ummahcore.foryou.model.PrayerTimesData
import org.joda.time.DateTime
import org.joda.time.base.BaseDateTime
import unnamed.AppContext
import io.tordavex.util.DateTimeSupportMethod
import io.tordavex.ulogs.LocalLogsEnum
import io.tordavex.ulogs.ULocalLogsHelper
import io.tordavex.util.LanguageHelper
import io.tordavex.R
import unnamed.PrayerTimesUtil
import unnamed.RamadanTimeCalculator
import io.tordavex.util.sharedpreferences.AppSharedPref

/**
 * Foreground service that shows an ongoing status bar notification with the time left until the
 * next prayer. The notification is rebuilt on date change, time set, screen on and time tick broadcasts.
 */

class NotificationStatusBarService() : Service() {

    /**
     * Replaced on every call to getOngoingNotification, so it holds only the most recent day's
     * lookup.
     */
    private var prayerTimesData: PrayerTimesData? = null
    /**
     * Set at the start of getOngoingNotification and read by getNextPrayerString, so that method
     * needs a prior build to have run.
     */
    private var myContext: Context? = null
    /**
     * Scratch values filled by calculateTime, each a whole unit left after integer division.
     */
    private var mHours: Long = 0
    private var mMinutes: Long = 0
    private var mSeconds: Long = 0
    /**
     * Unpadded digits; getOngoingNotification adds the leading zero.
     */
    private var hour: String? = null
    private var min: String? = null

    /**
     * Splits the given milliseconds into hours and minutes for display
     */
    private fun calculateTime(milliSeconds: Long) {
        // Integer division drops the sub-second part, for example 5,430,999 ms becomes 5430 s.
        mSeconds = milliSeconds / 1000

        mMinutes = mSeconds / 60

        // Continuing the example: 5430 s gives 90 total minutes, and 5430 % 60 leaves 30 seconds,
        // which are never displayed.
        mSeconds = mSeconds % 60

        mHours = mMinutes / 60

        // 90 minutes gives 1 hour with 30 left, so hour is "1" and min is "30". Days are not split
        // out, so a gap over a day shows 24 or more hours.
        mMinutes = mMinutes % 60

        this.hour = "" + mHours
        this.min = "" + mMinutes
    }

    /**
     * Returns the ongoing notification for the upcoming prayer, or null when it is disabled
     * or no prayer times are available
     */
    fun getOngoingNotification(context: Context): Notification? {
        myContext = context
        val appSharedPrefService = AppSharedPref.getAppSharedPrefInstance()

        // Check if the ongoing notification preference is enabled by the user
        val isOngoingEnabled: Boolean = appSharedPrefService.getBoolean(myContext!!.getString(R.string.pref_ongoing_notification_key), true)!!

        if (isOngoingEnabled) {
            // Taken before the lookups, so the countdown is measured from this instant.
            val today = DateTime()
            // Looked up by the current year and day of year on every call, so a date-change
            // broadcast picks up the new day's times.
            prayerTimesData = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections(DateTimeSupportMethod.getYear().toInt(), DateTimeSupportMethod.getDayOfYear().toInt())

            // With no prayer data for today, no notification is built; onStartCommand then enters
            // and leaves the foreground with a placeholder, and the receiver skips the update.
            if (prayerTimesData == null) return null
            val ramadanTimeCalculator = RamadanTimeCalculator(prayerTimesData!!, myContext)
            val currentPrayerName = ramadanTimeCalculator.prayerTimesNameForLockScreeWidget
            val prayerName: String = getNextPrayerString()
            val mainLayoutName = myContext!!.packageName
            val layout = R.layout.custom_notification_ongoing
            val remoteView = RemoteViews(mainLayoutName, layout)
            remoteView.setImageViewResource(R.id.image_notification_ongoing, ramadanTimeCalculator.getIconForPrayerTime())
            remoteView.setTextViewText(R.id.name_notification_ongoing, currentPrayerName)
            remoteView.setTextViewText(R.id.textView_tordavex_web, ramadanTimeCalculator.cityName)

            // Calculate remaining time phrase
            val nextTime: BaseDateTime = ramadanTimeCalculator.dateTimeNow
            // The remaining time is the calculator's time minus now.
            calculateTime(nextTime.millis - today.millis)
            // Pads to two digits only, so 1 h 30 m is shown as "01h:30m", while three-digit hours
            // are shown unchanged.
            if (hour!!.length < 2) hour = "0$hour"
            if (min!!.length < 2) min = "0$min"
            val RemainingTime = "${hour}h:${min}m"
            remoteView.setTextViewText(R.id.time_notification_ongoing, RemainingTime)
            remoteView.setTextViewText(R.id.title_notification_ongoing, prayerName)

            // Create an intent to open the main activity
            val targetIntentClass = AppContext.getMainActivity() as Class<*>
            val resultIntent = Intent(context, targetIntentClass)
            // A fixed request code with FLAG_UPDATE_CURRENT makes every rebuild reuse one
            // PendingIntent instead of creating a new one.
            val resultPendingIntent = PendingIntent.getActivity(context, 100, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            // Create an ongoing notification
            val mOngoingNotificationBuilder = NotificationCompat.Builder(context, "io.tordavexNOTIFICATION_CHANNEL_PRAYER_ONGOING_ID")
            // Ongoing notifications cannot be swiped away by the user, so this one stays until
            // stopForeground removes it.
            mOngoingNotificationBuilder.setOngoing(true)
            mOngoingNotificationBuilder.setSound(null)
            mOngoingNotificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
            mOngoingNotificationBuilder.setGroup("io.tordavexNOTIFICATION_GROUP_PRAYER_TIMES")
            mOngoingNotificationBuilder.setContentTitle(context.getString(R.string.pref_title_ongoing_notification))
            mOngoingNotificationBuilder.setSmallIcon(R.drawable.ic_tordavex_icon_notification)
            mOngoingNotificationBuilder.setContentTitle(context.getString(R.string.pref_title_ongoing_notification))
            mOngoingNotificationBuilder.setContent(remoteView)
            mOngoingNotificationBuilder.setContentIntent(resultPendingIntent)
            return mOngoingNotificationBuilder.build()
        } else {
            return null
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Returns the localized label shown above the remaining time
     */
    fun getNextPrayerString(): String {
        return LanguageHelper.getLocaleStringResource(R.string.left_untel, myContext)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            val filter: IntentFilter = IntentFilter()
            filter.addAction(Intent.ACTION_DATE_CHANGED)
            filter.addAction(Intent.ACTION_TIME_CHANGED)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_TIME_TICK)

            // Without this step, each repeated start command would add another receiver and
            // multiply the rebuilds per broadcast.
            if (sendBroadcastReceiver != null) {
                applicationContext.unregisterReceiver(sendBroadcastReceiver)
            }
            // Runs on each broadcast. A null build leaves the current notification as it is rather
            // than removing it.
            sendBroadcastReceiver = object: BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val notif = getOngoingNotification(context)
                    if (notif != null) startForeground(100, notif)
                }
            }
            // ACTION_TIME_TICK is delivered only to receivers registered in code, about once a
            // minute, and this tick drives the countdown.
            applicationContext.registerReceiver(sendBroadcastReceiver, filter)

            val notif = getOngoingNotification(applicationContext)
            if (notif != null) {
                startForeground(100, notif)
            } else {
                // A service started through startForegroundService must call startForeground soon
                // after, so a bare placeholder meets that requirement before stopForeground(true)
                // removes it.
                startForeground(100, NotificationCompat.Builder(applicationContext, "io.tordavexNOTIFICATION_CHANNEL_PRAYER_ONGOING_ID")
                        .setSmallIcon(R.drawable.ic_tordavex_icon_notification).setContentTitle(getString(R.string.pref_title_ongoing_notification)).build())
                stopForeground(true)
            }
        } catch (e: Exception) {
            e.message
        }

        // START_STICKY lets the system recreate the service after it is killed. The intent may
        // then be null, which this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the ongoing notification, which is otherwise pinned by setOngoing.
        stopForeground(true)
        // The receiver is null if registration never happened, for example when onStartCommand
        // threw before creating it.
        if (sendBroadcastReceiver != null) {
            applicationContext.unregisterReceiver(sendBroadcastReceiver)
            // Cleared so a later start or destroy does not try to unregister the same receiver
            // again.
            sendBroadcastReceiver = null
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return true
    }

    override fun stopService(name: Intent): Boolean {
        return super.stopService(name)
    }

    /**
     * Starts and stops the ongoing notification service
     */
    companion object {
        @JvmField
        var sendBroadcastReceiver: BroadcastReceiver? = null

        @JvmField
        val TAG = NotificationStatusBarService::class.simpleName

        /**
         * Start the ongoing notification service
         */
        fun showOngoing(context: Context) {
            startOngoingService(context, Intent(context, NotificationStatusBarService::class.java))
        }

        fun startOngoingService(context: Context, intent: Intent) {
            try {
                // Exceptions from starting the service are caught and written to the local log
                // instead of being thrown to the caller.
                ContextCompat.startForegroundService(context, intent)
                ULocalLogsHelper.getInstance(context).saveToFile(TAG,
                        "Ongoing notification",
                        "Ongoing notification Service ",
                        "",
                        LocalLogsEnum.prayer_times_ongoing_notification)
            } catch (e: Exception) {
                ULocalLogsHelper.getInstance(context).saveToFile(TAG,
                        "Ongoing notification",
                        "Ongoing notification Service start faild :" + e.message,
                        "",
                        LocalLogsEnum.prayer_times_ongoing_notification)
            }

        }

        /**
         * Stop the current ongoing service
         */
        fun stopOngoing(context: Context) {
            // Stopping the service leads to onDestroy, which removes both the receiver and the
            // notification.
            context.stopService(Intent(context, NotificationStatusBarService::class.java))
        }
    }
}
