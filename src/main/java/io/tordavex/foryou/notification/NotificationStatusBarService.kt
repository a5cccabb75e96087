/*
 * Runs a foreground service that keeps an ongoing notification showing the next prayer's name, its
 * icon, the city and an hours:minutes countdown. onStartCommand registers a broadcast receiver,
 * held in the companion object, for date, time, screen-on and minute-tick broadcasts. Each
 * broadcast rebuilds the notification and reposts it under id 100. getOngoingNotification checks a
 * preference, loads the matching day's PrayerTimesData from Realm, copies it, and fills a
 * RemoteViews layout from TellMeNextPrayer. showOngoing and stopOngoing start and stop the
 * service, and onDestroy unregisters the receiver.
 */
package io.tordavex.foryou.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import android.util.Log
import android.widget.RemoteViews

import io.realm.Realm
import io.tordavex.R
import io.tordavex.foryou.prayertimes.TellMeNextPrayer
import io.tordavex.foryou.prayertimes.data.PrayerTimesData
import io.tordavex.home.ui.activity.MainActivity
import io.tordavex.ulogs.LocalLogsEnum
import io.tordavex.ulogs.ULocalLogsHelper
import io.tordavex.util.DateTimeSupportMethod
import io.tordavex.util.LanguageHelper
import io.tordavex.util.sharedpreferences.AppSharedPref

import org.joda.time.DateTime

class NotificationStatusBarService : Service() {

  /**
   * Plain copy of the day's prayer times, filled inside the Realm transaction. It is only assigned
   * when a matching row is found.
   */
  private var prayerTimesData: PrayerTimesData? = null
  private var nextPrayer = ""
  /**
   * Scratch values written by calculateTime.
   */
  private var mHours: Long = 0
  private var mSeconds: Long = 0
  private var mMinutes: Long = 0
  /**
   * Written by calculateTime before being read, then zero-padded in getOngoingNotification.
   */
  private lateinit var hour: String
  private lateinit var min: String
  override fun onCreate() {
    super.onCreate()
    Log.d(TAG, "onCreate")
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    try {
      val filter = IntentFilter()
      filter.addAction(Intent.ACTION_DATE_CHANGED)
      filter.addAction(Intent.ACTION_TIME_CHANGED)
      filter.addAction(Intent.ACTION_SCREEN_ON)
      filter.addAction(Intent.ACTION_TIME_TICK)
      // The receiver lives in the companion object and outlasts a single start command.
      // Unregistering the previous one first keeps repeated starts from stacking receivers.
      if (sendBroadcastReceiver != null) {
        applicationContext.unregisterReceiver(sendBroadcastReceiver)
      }
      sendBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
          val notification = getOngoingNotification(context)
          if (notification != null) {
            // Reusing id 100 replaces the existing notification instead of adding another.
            startForeground(100, notification)
          }
        }
      }

      applicationContext.registerReceiver(sendBroadcastReceiver, filter)
      val notification = getOngoingNotification(applicationContext)
      if (notification != null) {
        startForeground(100, notification)
      } else {
        startForeground(100, NotificationCompat.Builder(applicationContext, "io.tordavexNOTIFICATION_CHANNEL_PRAYER_ONGOING_ID")
            .setSmallIcon(R.mipmap.ic_stat_name).setContentTitle(applicationContext.getString(R.string.action_twomin)).build())
        stopForeground(true)
      }
      Log.d("PrayerAlarmService", "onStartcommand")
    } catch (e: Exception) {
      e.message
    }

    // START_STICKY asks the system to recreate the service after it is killed.
    return Service.START_STICKY
  }

  override fun stopService(name: Intent): Boolean {
    return super.stopService(name)
  }


  override fun onDestroy() {
    Log.d(TAG, "+onDestroy()")
    super.onDestroy()

    // Passing true also removes the ongoing notification.
    stopForeground(true)

    if (sendBroadcastReceiver != null) {
      applicationContext.unregisterReceiver(sendBroadcastReceiver)
      sendBroadcastReceiver = null
    }
    Log.d(TAG, "-onDestroy()")
  }

  override fun onBind(intent: Intent?): IBinder? {
    try {
      Log.d(TAG, "+onBind(...)")
    } finally {
      Log.d(TAG, "-onBind(...)")
    }

    return null
  }

  override fun onUnbind(intent: Intent?): Boolean {
    try {
      Log.d(TAG, "+onUnbind(...)")
    } finally {
      Log.d(TAG, "-onUnbind(...)")
    }

    return true
  }

  private var myContext: Context? = null
  fun getOngoingNotification(context: Context): Notification? {

    myContext = context
    // A missing preference counts as enabled.
    val active = AppSharedPref.getAppSharedPrefInstance(myContext).getBoolean(myContext!!.getString(R.string.prayer_times_unseen_notification_permission), true)!!
    if (active) {
      val db = Realm.getDefaultInstance()
      // Declared var because it moves to the next day once isha has passed.
      var dayOfYear = Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear())
      val year = Integer.parseInt(DateTimeSupportMethod.getYear())
      val now = DateTime()
      db.executeTransaction { realm ->

        val t = realm.where(PrayerTimesData::class.java).equalTo("dayOfYear", dayOfYear).equalTo("year", year).findAll()

        // Worked example: if today's isha is 19:45 and now is 21:00, dayOfYear is incremented and
        // the second query reads tomorrow's row. The year value is left as it is.
        if (t.size > 0) {

          val isha = t.first()!!.isha
          val ishaStringTime = DateTimeSupportMethod.getDateTimeFromString(isha, t.first()!!.dayOfMonth, t.first()!!.monthOfYear)
          if (now.isAfter(ishaStringTime)) {
            // after isha the next prayer belongs to the following day
            dayOfYear++

          }

        }
        val data = realm.where(PrayerTimesData::class.java).equalTo("dayOfYear", dayOfYear).equalTo("year", year).findFirst()


        if (data != null) {
          // Fields are copied into a new PrayerTimesData built with its constructor, so later code
          // reads a plain object rather than the query result.
          this@NotificationStatusBarService.prayerTimesData = getPrayerTimesDataFromRealmResult(data)
        }
      }
      if (prayerTimesData == null) return null

      val tellMeNextPrayer = TellMeNextPrayer(prayerTimesData, myContext)
      val nextPrayer = tellMeNextPrayer.getPrayerTimesNameForLockScreeWidget();
      val nextTitle = getNextPrayerString()
      val packageName = myContext!!.packageName
      val contentView = RemoteViews(packageName, R.layout.ongoing_status_bar_notification)
      contentView.setImageViewResource(R.id.holy_image_noti, tellMeNextPrayer.iconForPrayerTime)
      contentView.setTextViewText(R.id.prayer_time_text, nextPrayer)
      contentView.setTextViewText(R.id.prayer_location_noti, tellMeNextPrayer.cityName)
      val countDownDateNow = tellMeNextPrayer.getDateTimeNow()
      // Countdown is the instant from getDateTimeNow minus the current time. For example,
      // 5,430,000 ms yields 1 hour and 30 minutes.
      val millis = countDownDateNow.millis - now.millis
      calculateTime(millis)
      // Single digits are padded, so 1 and 5 become "01h:05m".
      if (hour.length < 2) {
        hour = "0" + hour
      }
      if (min.length < 2) {
        min = "0" + min
      }
      contentView.setTextViewText(R.id.timeCountdown, "$hour" + "h:$min" + "m")
      contentView.setTextViewText(R.id.nextPrayerText, nextTitle)
      // Opens MainActivity in a cleared, new task. With request code 100 and FLAG_UPDATE_CURRENT,
      // each rebuild reuses the same PendingIntent.
      val pendingIntent = PendingIntent.getActivity(context, 100, Intent(context, MainActivity::class.java).setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK), PendingIntent.FLAG_UPDATE_CURRENT)
      return NotificationCompat.Builder(context, "io.tordavexNOTIFICATION_CHANNEL_PRAYER_ONGOING_ID").setOngoing(true).setSound(null)
          .setVisibility(Notification.VISIBILITY_PUBLIC)
          .setGroup("io.tordavexNOTIFICATION_GROUP_PRAYER_TIMES")
          .setContentTitle(context.getString(R.string.action_twomin)).setSmallIcon(R.mipmap.ic_stat_name).setContentTitle(context.getString(R.string.action_twomin)).setCustomContentView(contentView).setContentIntent(pendingIntent).build()
    }
    return null
  }

  /**
   * Copies every field one by one into a fresh object. A null argument throws at result!!.
   */
  fun getPrayerTimesDataFromRealmResult(result: PrayerTimesData?): PrayerTimesData {
    var prayerTimesData = PrayerTimesData()
    prayerTimesData.fajr = result!!.fajr
    prayerTimesData.sunrise = result.sunrise
    prayerTimesData.dhuhr = result.dhuhr
    prayerTimesData.asr = result.asr
    prayerTimesData.maghrib = result.maghrib
    prayerTimesData.isha = result.isha
    prayerTimesData.sunset = result.sunset
    prayerTimesData.midnight = result.midnight
    prayerTimesData.imsak = result.imsak
    prayerTimesData.timestamp = result.timestamp
    prayerTimesData.readable = result.readable
    prayerTimesData.monthOfYear = result.monthOfYear
    prayerTimesData.dayOfMonth = result.dayOfMonth
    prayerTimesData.dayOfYear = result.dayOfYear
    prayerTimesData.year = result.year
    return prayerTimesData
  }

  companion object {

    private val TAG = NotificationStatusBarService::class.simpleName
    /**
     * Stored statically so onStartCommand and onDestroy see the same registration across service
     * instances.
     */
    private var sendBroadcastReceiver: BroadcastReceiver? = null

    fun showOngoing(context: Context) {
      val service = Intent(context, NotificationStatusBarService::class.java)
      startOngoingService(context, service)
    }

    fun stopOngoing(context: Context) {
      val service = Intent(context, NotificationStatusBarService::class.java)
      context.stopService(service)
    }

    private fun startOngoingService(context: Context, service: Intent) {
      try {
        // A service started this way must call startForeground, which onStartCommand does on every
        // path. Success or failure is written to the local log file.
        ContextCompat.startForegroundService(context, service)
        ULocalLogsHelper.getInstance(context).saveToFile(TAG, "Ongoing notification", "Ongoing notification Service ", "", LocalLogsEnum.prayer_times_ongoing_notification)
      } catch (e: Exception) {
        ULocalLogsHelper.getInstance(context).saveToFile(TAG, "Ongoing notification", "Ongoing notification Service start faild :" + e.message, "", LocalLogsEnum.prayer_times_ongoing_notification)
      }

    }
  }

  /**
   * Worked example: 5,430,000 ms gives 5430 seconds, which is 90 minutes with 30 seconds left
   * over, which is 1 hour with 30 minutes left over. Only hours and minutes are exposed.
   */
  private fun calculateTime(millisUntilLastInterval: Long) {
    mSeconds = millisUntilLastInterval / 1000 // calculating the seconds in digits
    mMinutes = mSeconds / 60 //calculating the minutes in digits
    mSeconds = mSeconds % 60 //getting the remaining seconds after separating minutes

    mHours = mMinutes / 60 //calculating the hour in digits
    mMinutes = mMinutes % 60


    hour = mHours.toString()
    min = mMinutes.toString()

  }

  /**
   * Uses myContext, so it depends on getOngoingNotification having set that field first.
   */
  fun getNextPrayerString(): String {
    val nextString = LanguageHelper.getLocaleStringResource(R.string.left_untel, myContext)
    return nextString
  }
}
