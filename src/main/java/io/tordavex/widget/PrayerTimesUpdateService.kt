/*
 * Fills the normal prayer-times widget from prayer times stored in Realm. onStartCommand sets
 * mContext, then calls getPrayerTimesForToday. That method asks timeNowBiggerThanIshaa whether to
 * read today's record or the next day's record. Both methods share the lazily opened Realm held in
 * the companion. The six localized labels and six times go into one RemoteViews, which is pushed
 * to every instance of PrayerTimesWidgetNormal.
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

import io.realm.Realm
import io.realm.RealmResults
import io.tordavex.R
import io.tordavex.foryou.prayertimes.data.PrayerTimesData
import io.tordavex.util.DateTimeSupportMethod
import io.tordavex.util.LanguageHelper
import io.tordavex.util.sharedpreferences.AppSharedPref

import org.joda.time.DateTime
import org.joda.time.LocalDate

class PrayerTimesUpdateService : Service() {

    /**
     * Set from the application context at the start of onStartCommand; the Realm methods
     * dereference it with !!, so they throw if called before it is set.
     */
    private var mContext: Context? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d("onUpdate", "onStartCommand: ")
        mContext = applicationContext
        // If no record is found, this layout is still pushed without texts set here, so the widget
        // shows the layout's own text.
        var views: RemoteViews = RemoteViews(packageName, R.layout.prayer_times_widget_normal)
        val year: String = DateTimeSupportMethod.getYear()
        val dayOfYear: String = DateTimeSupportMethod.getDayOfYear()
        val prayerTimes: PrayerTimesData? = getPrayerTimesForToday(year, dayOfYear)
        if (prayerTimes != null) {
            val mAppSharedPref: AppSharedPref = AppSharedPref.getAppSharedPrefInstance(mContext)
            val languageCode: String = mAppSharedPref.getString(mContext!!.getString(R.string.LANGUAGE_KEY), "en")

            views.setTextViewText(R.id.fajrT, LanguageHelper.getLocaleStringResource(R.string.fajr, mContext))
            views.setTextViewText(R.id.IshaT, LanguageHelper.getLocaleStringResource(R.string.isha, mContext))
            views.setTextViewText(R.id.MaghribT, LanguageHelper.getLocaleStringResource(R.string.maghrib, mContext))
            views.setTextViewText(R.id.AsrT, LanguageHelper.getLocaleStringResource(R.string.asr, mContext))
            views.setTextViewText(R.id.DuhrT, LanguageHelper.getLocaleStringResource(R.string.title_duhr, mContext))
            views.setTextViewText(R.id.SunriseT, LanguageHelper.getLocaleStringResource(R.string.sunrise, mContext))

            // Times are shown as the stored strings, with no reformatting.
            views.setTextViewText(R.id.Fajr, prayerTimes.fajr)
            views.setTextViewText(R.id.Sunrise, prayerTimes.sunrise)
            views.setTextViewText(R.id.Duhr, prayerTimes.dhuhr)
            views.setTextViewText(R.id.Asr, prayerTimes.asr)
            views.setTextViewText(R.id.Maghrib, prayerTimes.maghrib)
            views.setTextViewText(R.id.Isha, prayerTimes.isha)
        }

        // Naming the provider class updates every placed instance of that widget at once with the
        // same views.
        val widget: ComponentName = ComponentName(this, PrayerTimesWidgetNormal::class.java)
        val manager: AppWidgetManager = AppWidgetManager.getInstance(this)
        manager.updateAppWidget(widget, views)

        // The system does not restart the service after killing it; the widget waits for the next
        // start request.
        return START_NOT_STICKY


    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Reads the record for the given day, or for the following day once isha has passed; returns
     * null when no record exists for the chosen day.
     */
    fun getPrayerTimesForToday(year: String, dayOfYear: String): PrayerTimesData? {
        var tempDayOfYear: Int = dayOfYear.toInt()
        var tempYear: Int = year.toInt()

        Realm.init(mContext!!)
        // The Realm instance is kept in the companion and shared with timeNowBiggerThanIshaa, so
        // it is opened once and reused on later calls.
        if (realm == null)
            realm = Realm.getDefaultInstance()

        //case ishaa time has passed get prayer times for next day
        if (timeNowBiggerThanIshaa(year, dayOfYear)) {
            // After isha on the last day of the year this is day 1 of the next year.
            val nextDay = LocalDate(tempYear, 1, 1).withDayOfYear(tempDayOfYear).plusDays(1)
            // For example, year 2023 and day 365 after isha give 2024-01-01, so tempYear becomes
            // 2024 and tempDayOfYear becomes 1.
            tempDayOfYear = nextDay.dayOfYear
            tempYear = nextDay.year
        }

        //get prayer times from store
        val result: RealmResults<PrayerTimesData> = realm!!.where(PrayerTimesData::class.java).equalTo("dayOfYear", tempDayOfYear).equalTo("year", tempYear).findAll()

        // If more than one record has the same year and day, only the first match is used.
        return if (result.size > 0) {
            result.first()
        } else
            return null
    }

    /**
     * True only when today's record exists and the current time is after its isha; a missing
     * record gives false, so getPrayerTimesForToday keeps the requested day.
     */
    fun timeNowBiggerThanIshaa(year: String, dayOfYear: String): Boolean {
        val timeNow: DateTime = DateTime()

        Realm.init(mContext!!)
        if (realm == null)
            realm = Realm.getDefaultInstance()

        val result: RealmResults<PrayerTimesData> = realm!!.where(PrayerTimesData::class.java).equalTo("dayOfYear", dayOfYear.toInt()).equalTo("year", year.toInt()).findAll()
        if (result.size > 0) {
            val ishaTimeString: String = result.first()!!.isha
            val dayOfMonth: Int = result.first()!!.dayOfMonth
            // Isha is stored as a time string; the day and month from the same record place it on
            // a date so it can be compared with now.
            val ishaTime: DateTime = DateTimeSupportMethod.getDateTimeFromString(ishaTimeString, dayOfMonth, result.first()!!.monthOfYear)
            if (timeNow.isAfter(ishaTime))
                return true
            else
                return false
        }
        return false

    }

    companion object {
        private val TAG: String? = PrayerTimesUpdateService::class.simpleName
        private var realm: Realm? = null
    }
}
