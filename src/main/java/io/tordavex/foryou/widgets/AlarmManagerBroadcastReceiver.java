/*
 * Redraws the home-screen widget with one day's prayer times each time its broadcast arrives.
 * onReceive holds a partial wake lock while it builds a RemoteViews from the widget layout and
 * asks getPrayerTimesForToday for the stored PrayerTimesData row. When a row exists it fills
 * localized labels and the six time values, then attaches a tap that opens MainActivity and pushes
 * the views to every instance of MyWidgetProvider. The two query methods share a Realm opened on
 * first use and kept in a field, and both need the context field that onReceive sets first.
 */
package io.tordavex.foryou.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;
import android.widget.RemoteViews;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.R;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.home.ui.activity.MainActivity;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.LanguageHelper;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import org.joda.time.DateTime;

/*
  Refreshes the prayer times widget each time the repeating alarm set up in
  MyWidgetProvider.onEnabled fires.
*/

public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {

    private String TAG = AlarmManagerBroadcastReceiver.class.getSimpleName();
    /**
     * Opened by whichever query method runs first and reused after that on this receiver object.
     */
    Realm realm;
    /**
     * Set at the top of onReceive; both query methods pass it to Realm.init, so they must not run
     * before onReceive.
     */
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        Log.d("widget - a", "onReceive: old");

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running, while the screen may stay off, for the
        // database read and widget update; it is released at the end of onReceive.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WidgetTag");
        wl.acquire();

        // A fresh RemoteViews is built on each broadcast; if no row is found, only the click
        // intent is set and the widget is updated with that alone.
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget);

        // Year and day of year arrive as strings and are parsed to ints in the query methods,
        // where a non-numeric value would throw NumberFormatException.
        PrayerTimesData data = getPrayerTimesForToday(DateTimeSupportMethod.getYear(), DateTimeSupportMethod
                .getDayOfYear());

        if (data != null) {

            String lang = AppSharedPref.getAppSharedPrefInstance(context).
                    getString(context.getString(R.string
                            .app_language_key), "en");

            // Each label comes from a string resource through LanguageHelper, and the matching
            // time text below comes from the row.
            updateViews.setTextViewText(R.id.widget_textview_prayer_adhan_you_prayer, LanguageHelper.getLocaleStringResource(R.string
                    .prayer_time_adhan_youprayer, context));

            updateViews.setTextViewText(R.id.widget_textview_prayer_adhan_sunrise, LanguageHelper.getLocaleStringResource(R.string
                    .prayer_time_adhan_sunrise, context));

            updateViews.setTextViewText(R.id.widget_textview_prayer_adhan_asr, LanguageHelper.getLocaleStringResource(R.string
                    .prayer_time_adhan_asr, context));

            updateViews.setTextViewText(R.id.widget_textview_prayer_adhan_duhr, LanguageHelper.getLocaleStringResource(R.string
                    .prayer_time_adhan_duhr, context));

            updateViews.setTextViewText(R.id.widget_textview_prayer_adhan_magrib, LanguageHelper.getLocaleStringResource(R.string
                    .prayer_time_adhan_magrib, context));

            updateViews.setTextViewText(R.id.widget_textview_prayer_adhan_isha, LanguageHelper.getLocaleStringResource(R.string
                    .prayer_time_adhan_isha, context));


            // The fajr time goes into the view whose id says you_prayer, matching the label set
            // above from prayer_time_adhan_youprayer.
            updateViews.setTextViewText(R.id.widget_textView_prayertimes_you_prayer, data.getFajr());
            updateViews.setTextViewText(R.id.widget_textView_prayertimes_sunrise, data.getSunrise());
            updateViews.setTextViewText(R.id.widget_textView_prayertimes_duhr, data.getDhuhr());
            updateViews.setTextViewText(R.id.widget_textView_prayertimes_asr, data.getAsr());
            updateViews.setTextViewText(R.id.widget_textView_prayertimes_magrib, data.getMaghrib());
            updateViews.setTextViewText(R.id.widget_textView_prayertimes_isha, data.getIsha());
        }

        Intent appIntent = new Intent(context, MainActivity.class);
        // Request code 0 and flags 0; a tap anywhere on the frame layout opens MainActivity.
        PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, appIntent, 0);
        updateViews.setOnClickPendingIntent(R.id.linear_layout_frame_prayertimes, appPendingIntent);

        // Updating by ComponentName replaces the views of all placed instances of this widget at
        // once.
        ComponentName thisWidget = new ComponentName(context, MyWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(thisWidget, updateViews);

        // Release the lock
        wl.release();

    }

    /**
     * Returns today's row, or the next day's once today's Isha has passed. For example, on day 45
     * at a time after that day's Isha, timeNowBiggerThanIshaa returns true, so the query asks for
     * dayOfYear 46 with the same year. Returns the first matching row, or null when none is
     * stored.
     */
    public PrayerTimesData getPrayerTimesForToday(String year, String date_of_year) {

        int dateOfYear = Integer.parseInt(date_of_year);

        // Realm.init runs on every query, but the instance is fetched only once per receiver
        // object.
        Realm.init(context);
        if (this.realm == null) {
            this.realm = Realm.getDefaultInstance();
        }

        // After today's Isha the widget shows the next day's times
        if (timeNowBiggerThanIshaa(year, date_of_year)) {
            dateOfYear += 1;
        }

        Log.d(TAG, "getPrayerTimesForToday: " + dateOfYear);

        // Both dayOfYear and year must match; if several rows share them, first() takes the first
        // in result order.
        RealmResults<PrayerTimesData> realmResults = realm.where(PrayerTimesData.class).
                equalTo("dayOfYear", dateOfYear).equalTo("year", Integer.parseInt(year)).findAll();
        if (realmResults.size() > 0) {
            return realmResults.first();
        } else {
            return null;
        }
    }

    /**
     * True only when a row exists for the given day and the current time is after that row's Isha,
     * which is built from its Isha string plus its own day and month. With no row it returns
     * false, so getPrayerTimesForToday keeps the given day.
     */
    public boolean timeNowBiggerThanIshaa(String year, String dayOfYear) {

        // Taken once in the default time zone, before the query.
        DateTime now = new DateTime();

        Realm.init(context);
        if (this.realm == null) {
            this.realm = Realm.getDefaultInstance();
        }

        RealmResults<PrayerTimesData> realmResults = realm.where(PrayerTimesData.class).
                equalTo("dayOfYear", Integer.parseInt(dayOfYear)).equalTo("year", Integer.parseInt
                        (year)).findAll();
        if (realmResults.size() > 0 && now.isAfter(DateTimeSupportMethod.getDateTimeFromString
                (realmResults
                        .first().getIsha(), realmResults
                        .first().getDayOfMonth(), realmResults.first().getMonthOfYear()))) {
            return true;
        } else {
            return false;
        }
    }
}
