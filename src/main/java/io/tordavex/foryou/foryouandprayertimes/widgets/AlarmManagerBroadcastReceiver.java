/*
 * Refreshes the home-screen prayer-times widget each time its alarm broadcast arrives. onReceive
 * holds a partial wake lock, loads the stored PrayerTimesData row for the current year and day of
 * year from Realm, fills the six prayer labels and times into a fresh RemoteViews, and pushes it
 * to every instance of MyWidgetProvider. Once the day's Isha time is past, the lookup moves to the
 * next day's row. The context and realm fields are shared state: onReceive sets context first, and
 * both query methods use it to initialise Realm and lazily open the default instance that later
 * calls reuse.
 */
package io.tordavex.foryou.foryouandprayertimes.widgets;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.RemoteViews;

import io.realm.RealmQuery;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

import org.joda.time.DateTime;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.tordavex.util.DateTimeSupportMethod;
import unnamed.IntentFactory;
import io.tordavex.util.LanguageHelper;
import unnamed.MainScreen;
import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.R;

public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {

    public String TAG = AlarmManagerBroadcastReceiver.class.getSimpleName();

    public Realm realm;
    public Context context;

    /**
     * Returns the first row matching the chosen day and year, or null if none exists; both
     * arguments must be decimal strings or parseInt throws NumberFormatException. Example:
     * dayOfYear "45" after that day's Isha has passed gives a query for day 46 of the same year.
     */
    public PrayerTimesData getPrayerTimesForToday(String year, String dayOfYear) {

        int dayofYearInt = Integer.parseInt(dayOfYear);
        // context must already be set by onReceive; calling this directly on a fresh receiver
        // passes null here.
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }

        // once Ishaa has passed, show the next day's times
        Boolean timeNowBiggerThanIshaaObj = timeNowBiggerThanIshaa(year, dayOfYear);
        if (timeNowBiggerThanIshaaObj == true) {
            ++dayofYearInt;
        }
        PrayerTimesData cal = null;


        String test = "getPrayerTimesForToday: " + dayofYearInt;

        RealmQuery<PrayerTimesData> query = realm
                .where(PrayerTimesData.class);
        query.equalTo("dayOfYear", Integer.valueOf(dayofYearInt));
        // The year filter uses the unshifted year argument.
        query.equalTo("year", Integer.valueOf(Integer.parseInt(year)));
        RealmResults<PrayerTimesData> timesDataList = query.findAll();
        if (timesDataList.size() > 0) {
            cal = timesDataList.first();
        }
        return cal;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // The partial wake lock keeps the CPU running until the widget update is sent; it is
        // released at the end of onReceive.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WidgetTag");
        wl.acquire();

        // A new RemoteViews replaces the widget's whole view on update, so when no row is found
        // the text views show the layout's own defaults rather than the previous times.
        RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.widget1);
        PrayerTimesData prayerTimesForToday = getPrayerTimesForToday(DateTimeSupportMethod.getYear(), DateTimeSupportMethod
                .getDayOfYear());
        if (prayerTimesForToday != null) {
            AppSharedPref instance = AppSharedPref.getAppSharedPrefInstance();
            String keyLang = context.getString(R.string.pref_settings_language_key);
            String lang = instance.getString(keyLang, "en");


            widgetViews.setTextViewText(R.id.icon_takvim_sabahu_text_top, LanguageHelper
                    .getLocaleStringResource(R.string.fajr, context));
            widgetViews.setTextViewText(R.id.icon_takvim_lindja_text_top, LanguageHelper
                    .getLocaleStringResource(R.string.sunrise_widget, context));
            widgetViews.setTextViewText(R.id.icon_takvim_dreka_text_top, LanguageHelper
                    .getLocaleStringResource(R.string.dhuhr, context));
            widgetViews.setTextViewText(R.id.icon_takvim_ikindia_text_top, LanguageHelper
                    .getLocaleStringResource(R.string.asr, context));
            widgetViews.setTextViewText(R.id.icon_takvim_akshami_text_top, LanguageHelper
                    .getLocaleStringResource(R.string.maghrib, context));
            widgetViews.setTextViewText(R.id.icon_takvim_jacia_text_top, LanguageHelper
                    .getLocaleStringResource(R.string.ishaa, context));


            widgetViews.setTextViewText(R.id.icon_takvim_sabahu_text, prayerTimesForToday
                    .getFajr());
            widgetViews.setTextViewText(R.id.icon_takvim_lindja_text, prayerTimesForToday
                    .getSunrise());
            widgetViews.setTextViewText(R.id.icon_takvim_dreka_text, prayerTimesForToday
                    .getDhuhr());
            widgetViews.setTextViewText(R.id.icon_takvim_ikindia_text, prayerTimesForToday
                    .getAsr());
            widgetViews.setTextViewText(R.id.icon_takvim_akshami_text, prayerTimesForToday
                    .getMaghrib());
            widgetViews.setTextViewText(R.id.icon_takvim_jacia_text, prayerTimesForToday.getIsha());
        }

        // The click target is set whether or not data was found, so tapping the widget opens the
        // main screen intent in both cases.
        Intent intent1 = IntentFactory.intentTo(MainScreen.INSTANCE);
        PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent1, 0);
        widgetViews.setOnClickPendingIntent(R.id.takvimi_icons_holder, pendingintent);

        // Addressing the provider by ComponentName updates every placed instance of the widget at
        // once.
        ComponentName thisWidget = new ComponentName(context, MyWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(thisWidget, widgetViews);

        wl.release();
    }

    /**
     * Compares the current time with the Isha time stored for the given day, and returns false
     * when no row exists, so a missing day never shifts the lookup forward. DateTimeSupportMethod
     * combines the Isha string with the row's own day of month and month to build the moment
     * compared against.
     */
    public boolean timeNowBiggerThanIshaa(String year, String dayOfYear) {
        DateTime dt = new DateTime();

        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }

        RealmQuery<PrayerTimesData> query = realm
                .where(PrayerTimesData.class);
        query.equalTo("dayOfYear", Integer.valueOf(Integer.parseInt(dayOfYear)));
        query.equalTo("year", Integer.valueOf(Integer.parseInt(year)));
        RealmResults<PrayerTimesData> timesDataList = query.findAll();
        if (timesDataList.size() > 0) {
            DateTime dateTimeFromString = DateTimeSupportMethod.getDateTimeFromString(timesDataList
                    .first().getIsha(), timesDataList.first().getDayOfMonth(), timesDataList
                    .first().getMonthOfYear());
            // The comparison is strictly after, so at exactly the Isha instant this is still
            // false.
            Boolean after = dt.isAfter(dateTimeFromString);
            return after;
        }else {
            return false;
        }

    }
}
