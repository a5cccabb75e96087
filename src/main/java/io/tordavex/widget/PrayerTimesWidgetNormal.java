/*
 * Shows today's prayer times in a home-screen widget, and after Isha it shows the next day's
 * times, read from Realm rows keyed by year and day of year. onUpdate calls updateAppWidget for
 * each widget id, which fills the RemoteViews, wires the header click and calls setAlarmAgain to
 * keep a 60-second repeating alarm aimed at PrayerTimesUpdateService. onEnabled starts that alarm
 * and onDisabled cancels it. A header tap sends a broadcast back to this provider, and onReceive
 * turns it into a launch of MainActivity. The static context and Realm instance are shared by all
 * calls.
 */
package io.tordavex.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.R;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.foryou.widgets.MyWidgetProvider;
import io.tordavex.home.ui.activity.MainActivity;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.LanguageHelper;

import org.joda.time.DateTime;

/**
 * Implementation of App Widget functionality.
 */
public class PrayerTimesWidgetNormal extends AppWidgetProvider {

    private static final String TAG = PrayerTimesWidgetNormal.class.
            getSimpleName();

    /**
     * Set by updateAppWidget and onEnabled, and read by the Realm lookups, so those lookups need
     * one of the two to have run first in this process.
     */
    static Context _context;
    /**
     * Opened once on first use and then reused by both query methods for the rest of the process.
     */
    static Realm realm;

    /**
     * Rebuilds the whole widget layout for one widget id and pushes it to the manager.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        _context=context;

        // Construct the RemoteViews object
        ComponentName widget = new ComponentName(context, MyWidgetProvider.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_normal);

//        set values
        PrayerTimesData prayerTimesDataForToday = getPrayerTimesForToday(DateTimeSupportMethod.getYear(),
                DateTimeSupportMethod.getDayOfYear());

        // With no row for the shown day, the labels and times keep whatever the layout itself
        // holds.
        if (prayerTimesDataForToday != null){
            views.setTextViewText(R.id.fajr, LanguageHelper.getLocaleStringResource(R.string.prayerTimeFajrFragment, _context));
            views.setTextViewText(R.id.sunrise, LanguageHelper.getLocaleStringResource(R.string.prayerTimeSunriseFragment, _context));
            views.setTextViewText(R.id.dhuhr, LanguageHelper.getLocaleStringResource(R.string.prayerTimeDuhrFragment, _context));
            views.setTextViewText(R.id.asr, LanguageHelper.getLocaleStringResource(R.string.prayerTimeAsrtFragment, _context));
            views.setTextViewText(R.id.maghrib, LanguageHelper.getLocaleStringResource(R.string.prayerTimeMaghribFragment, _context));
            views.setTextViewText(R.id.isha, LanguageHelper.getLocaleStringResource(R.string.prayerTimeAshaFragment, _context));

            // Times are stored as strings and shown exactly as stored.
            views.setTextViewText(R.id.fragment_fajr_prayer_time_county, prayerTimesDataForToday.getFajr());
            views.setTextViewText(R.id.fragment_sunrise_prayer_time_county, prayerTimesDataForToday.getSunrise());
            views.setTextViewText(R.id.fragment_duhr_prayer_time_county, prayerTimesDataForToday.getDhuhr());
            views.setTextViewText(R.id.fragment_asr_prayer_time_county, prayerTimesDataForToday.getAsr());
            views.setTextViewText(R.id.fragment_maghrib_prayer_time_county, prayerTimesDataForToday.getMaghrib());
            views.setTextViewText(R.id.fragment_ashaa_prayer_time_county, prayerTimesDataForToday.getIsha());
        }

        Intent intentSync = new Intent(context, PrayerTimesWidgetNormal.class);

        //Identifies the particular widget...
        intentSync.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The custom action makes the broadcast come back into onReceive, which opens
        // MainActivity.
        intentSync.setAction(ACTION_OPEN_MAIN_ACTIVITY);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every widget instance the same
        // PendingIntent, so the id extra holds whichever widget was updated last.
        PendingIntent pendingSync = PendingIntent.getBroadcast(context, 0, intentSync, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.header, pendingSync);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);

        // Every update schedules the repeating alarm again. setRepeating drops any earlier alarm
        // that uses the same PendingIntent, so no duplicates build up.
        setAlarmAgain(context);


        Log.d("UpdatingWidget: ", "onUpdate");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class sends the standard widget broadcasts on to onUpdate, onEnabled and
        // onDisabled, so the custom action is checked only after that.
        super.onReceive(context, intent);
        if(ACTION_OPEN_MAIN_ACTIVITY.equals(intent.getAction())){
            // Wraps the activity launch in a PendingIntent and sends it at once. If it has been
            // cancelled, the error is logged and nothing opens.
            PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
            try {
                pendingIntent1.send();
            } catch (PendingIntent.CanceledException e) {
                Log.e(getClass().getSimpleName(), "Exception handled",e);
            }
        }
        Log.d("UpdatingWidget: ", "onReceive");
    }

    @Override
    public void onDisabled(Context context)
    {

        Intent alarmIntent = new Intent(context, PrayerTimesUpdateService.class);
        // Must match the service PendingIntent scheduled in setAlarmAgain
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, alarmIntent, 0);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(context.ALARM_SERVICE);

        //dont want to trigger it anymore
        alarmManager.cancel(pendingIntent);

        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Stored before setAlarmAgain so later Realm lookups have a context even when no update
        // has run yet.
        _context=context;
        setAlarmAgain(context);
    }

    /**
     * Both arguments must be numeric strings or parseInt throws. The method returns the matching
     * row, or null when none exists.
     */
    public static PrayerTimesData getPrayerTimesForToday(String yearOfYear, String dayOfYearStr) {
        int dayOfYear = Integer.parseInt(dayOfYearStr);

        Realm.init(_context);
        if (realm == null)
            realm = Realm.getDefaultInstance();

        // After Isha the widget shows the next day's times
        int dayOfYearNew = dayOfYear;
        int yearNew = Integer.parseInt(yearOfYear);
        // After Isha, the date moves on one day through Joda so the year boundary is handled. For
        // example, day 365 of a non-leap year becomes day 1 of the next year.
        if (timeNowBiggerThanIshaa(yearOfYear, dayOfYearStr)) {
            DateTime nextDay = new DateTime(yearNew, 1, 1, 0, 0).withDayOfYear(dayOfYear).plusDays(1);
            dayOfYearNew = nextDay.getDayOfYear();
            yearNew = nextDay.getYear();
        }

        RealmResults<PrayerTimesData> result1 = realm.where(PrayerTimesData.class)
                .equalTo("dayOfYear", dayOfYearNew)
                .equalTo("year", yearNew)
                .findAll();

        // If several rows share a year and day, only the first is used.
        if (result1.size() > 0) {
            return result1.first();
        } else {
            return null;
        }
    }

    /**
     * Returns false when there is no row for the given day. Otherwise it compares the current time
     * with the DateTime built from that row's Isha string, day of month and month.
     */
    public static boolean timeNowBiggerThanIshaa(String yearOfYear, String dayOfYearStr) {

        DateTime dateTimeNow = new DateTime();

        Realm.init(_context);
        if (realm == null)
            realm = Realm.getDefaultInstance();

        RealmResults<PrayerTimesData> result = realm.where(PrayerTimesData.class)
                .equalTo("dayOfYear", Integer.parseInt(dayOfYearStr))
                .equalTo("year", Integer.parseInt(yearOfYear))
                .findAll();

        // The && stops early, so result.first() is read only when a row exists.
        if (result.size() > 0
                && dateTimeNow.isAfter(DateTimeSupportMethod.getDateTimeFromString(result.first().getIsha(),
                result.first().getDayOfMonth(), result.first().getMonthOfYear()))) {
            return true;
        }
        return false;

    }

    /**
     * 60 × 1000 = 60000 ms between alarm fires.
     */
    private static final long SERVICE_INTERVAL = 60 * 1000; // = 60 seconds
    static final String ACTION_OPEN_MAIN_ACTIVITY = "io.tordavex.ACTION_OPEN_MAIN_ACTIVITY";
    /**
     * Created on the first setAlarmAgain call and reused after that, so the same PendingIntent is
     * used each time the alarm is scheduled again.
     */
    private static PendingIntent service = null;

    public static void setAlarmAgain(Context context){

        final AlarmManager m = (AlarmManager) context.
                getSystemService(Context.ALARM_SERVICE);

        final Intent i = new Intent(context, PrayerTimesUpdateService.class);

        if (service == null)
        {
            service =
                    PendingIntent.getService(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // ELAPSED_REALTIME fires at once and then every 60 s of uptime. It does not wake a
        // sleeping device.
        m.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),SERVICE_INTERVAL
                    ,
                service);
    }
}
