/*
 * Refreshes the prayer-times details widget each time the service is started. updateWidgetData
 * reads the current prayer times through PrayerTimesHelper and builds one RemoteViews from them.
 * It fills in the countdown, the next-prayer text and five prayer times, then pushes the views to
 * every PTDetailsWidget instance. The binding overrides log and refuse binding.
 */
package io.tordavex.widget

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import io.tordavex.R
import io.tordavex.foryou.prayertimes.PrayerTimesHelper
import io.tordavex.foryou.prayertimes.TellMeNextPrayer
import io.tordavex.foryou.prayertimes.data.PrayerTimesData
import io.tordavex.util.LocaleHelper

import org.joda.time.DateTime

class WidgetUpdateServiceMinut : Service() {

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        updateWidgetData(getApplicationContext())
        Log.d(TAG, "onStartcommand")
        // The system does not restart the service after killing it; each refresh needs a new
        // start.
        return START_NOT_STICKY
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the service's base context through LocaleHelper.onAttach before the framework
        // stores it.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    private fun updateWidgetData(context: Context) {

        // One RemoteViews is filled and sent at once; any view not set here keeps the layout's
        // default.
        val views = RemoteViews(context.packageName, R.layout.pt_details_widget)
        var prayerTimesHelper = PrayerTimesHelper.getInstance(context)
        // The let block runs only when the helper returns prayer times, and its last expression
        // returns them, so prayerTimes is null exactly when nothing was found.
        val prayerTimes: PrayerTimesData? = prayerTimesHelper.getPrayerTimesForNow()?.let {
            val test: TellMeNextPrayer = TellMeNextPrayer(it, context)
            views.setTextViewText(R.id.tt_next_prayer_time, "")
            val dt: DateTime = test.getDateTimeNow()
            // The countdown is computed from the current time in milliseconds, taken from
            // TellMeNextPrayer itself.
            views.setTextViewText(R.id.tt_next_prayer_time, test.calculateTime(dt.millis))
            views.setTextViewText(R.id.tt_prayerLeftWithName, test.getPrayerTimesNameLeftUntilePlusCityName())
               it

        }


        if (prayerTimes != null) {
            // Only the five prayers are filled here; sunrise is not set.
            views.setTextViewText(R.id.fajr, prayerTimes.fajr)
            views.setTextViewText(R.id.duhr, prayerTimes.dhuhr)
            views.setTextViewText(R.id.asr, prayerTimes.asr)
            views.setTextViewText(R.id.maghrib, prayerTimes.maghrib)
            views.setTextViewText(R.id.isha, prayerTimes.isha)
        }

        val widget: ComponentName = ComponentName(this, PTDetailsWidget::class.java)
        val manager: AppWidgetManager = AppWidgetManager.getInstance(this)
        manager.updateAppWidget(widget, views)
        Log.d(TAG, "updateWidgetData: ")
    }

    override fun onDestroy() {
        Log.d(TAG, "+onDestroy()")
        super.onDestroy()
        // Passing true removes any foreground notification this service posted.
        stopForeground(true)
        Log.d(TAG, "-onDestroy()")
    }

    override fun onBind(intent: Intent?): IBinder? {
        try {
            Log.d(TAG, "+onBind(...)")

            return null
        } finally {
            Log.d(TAG, "-onBind(...)")
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        try {
            Log.d(TAG, "+onUnbind(...)")
            // Returning true asks the system to call onRebind when clients bind again later.
            return true
        } finally {
            Log.d(TAG, "-onUnbind(...)")
        }
    }

    companion object {
        private val TAG: String = "WidgetUpdateServiceMinut"

        private var array: Array<String> = arrayOf(
                "https://cdn.example/quote/image1.png",
                "https://cdn.example/hadith/image2.png",
                "https://cdn.example/hadith/image3.png",
                "https://cdn.example/quote/image4.png"
        )

    }


}
