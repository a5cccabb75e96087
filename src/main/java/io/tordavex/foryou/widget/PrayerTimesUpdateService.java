/*
 * Keeps the home-screen prayer-times widget current. It runs as a started service: onStartCommand
 * reads today's year and day-of-year strings and asks getPrayerTimesForToday for the matching
 * PrayerTimesData row from Realm. It writes localized labels and the stored times into a new
 * RemoteViews and pushes it to every PrayerTimesWidgetNormal instance. Once the current time is
 * past that day's isha, getPrayerTimesForToday asks timeNowBiggerThanIshaa and returns the next
 * day's row instead. Both query methods share one static Realm and need mContext to be set first,
 * which onStartCommand does before anything else.
 */
package io.tordavex.foryou.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.LanguageHelper;
import io.tordavex.R;

public final class PrayerTimesUpdateService extends Service {
   /**
    * Assigned at the start of onStartCommand; both query methods pass it to Realm.init, so they
    * must not run before that assignment.
    */
   public Context mContext;
   /**
    * Static, so one instance is shared by both query methods and across service starts; it is
    * opened lazily when null or closed.
    */
   public static Realm realm;
   private static final String TAG;
   public static final PrayerTimesUpdateService.Companion Companion = new PrayerTimesUpdateService.Companion((DefaultConstructorMarker)null);

   /**
    * Returns true only when a row exists for that year and day and the current time is strictly
    * after its isha; with no matching row it returns false. Both strings must parse as integers,
    * or parseInt throws NumberFormatException.
    */
   public final boolean timeNowBiggerThanIshaa(String year, String dayOfYear) {
      DateTime timeNow = new DateTime();
      Realm.init(this.mContext);
      if(realm == null) {
         realm = Realm.getDefaultInstance();
      }

      // getPrayerTimesForToday checks only for null, so this check is what replaces a closed
      // instance before either query runs.
      if(realm != null && realm.isClosed()) {
         realm = Realm.getDefaultInstance();
      }

      RealmQuery<PrayerTimesData> query = realm.where(PrayerTimesData.class);
      query.equalTo("dayOfYear", Integer.valueOf(Integer.parseInt(dayOfYear)));
      query.equalTo("year", Integer.valueOf(Integer.parseInt(year)));
      RealmResults<PrayerTimesData> result = query.findAll();

      if(result.size() > 0) {
         String isha = result.first().getIsha();
         int dayOfMonth = result.first().getDayOfMonth();
         // Isha is stored as a time string, so it is combined with the row's own day of month and
         // month to get a comparable DateTime.
         DateTime ishaaTime = DateTimeSupportMethod.getDateTimeFromString(isha, dayOfMonth, result.first().getMonthOfYear());
         // isAfter is strict, so at exactly isha time the current day's row is still used.
         if(timeNow.isAfter(ishaaTime)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      this.mContext = getApplicationContext();
      // A new RemoteViews is built on each start; when no row is found it is pushed without the
      // text changes, so the widget shows the layout's own texts.
      RemoteViews prayerTimesWidgetNormalViews = new RemoteViews(getPackageName(), R.layout.prayer_times_widget_normal);
      String year = DateTimeSupportMethod.getYear();
      String dayOfYear = DateTimeSupportMethod.getDayOfYear();
      PrayerTimesData todaysData = getPrayerTimesForToday(year, dayOfYear);
      if(todaysData != null) {
         AppSharedPref appSharedPref = AppSharedPref.getAppSharedPrefInstance();
         String location = appSharedPref.getString(this.mContext.getString(R.string.pref_settings_language_key), "en");
         // Labels are resolved through LanguageHelper with the application context rather than
         // plain getString.
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_sabahu_text_top, LanguageHelper.getLocaleStringResource(R.string.fajr, this.mContext));
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_lindja_text_top, LanguageHelper.getLocaleStringResource(R.string.sunrise_widget, this.mContext));
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_dreka_text_top, LanguageHelper.getLocaleStringResource(R.string.dhuhr, this.mContext));
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_ikindia_text_top, LanguageHelper.getLocaleStringResource(R.string.asr, this.mContext));
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_akshami_text_top, LanguageHelper.getLocaleStringResource(R.string.maghrib, this.mContext));
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_jacia_text_top, LanguageHelper.getLocaleStringResource(R.string.ishaa, this.mContext));
         // Times are shown as the stored strings, with no reformatting.
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_sabahu_text, todaysData.getFajr());
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_lindja_text, todaysData.getSunrise());
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_dreka_text, todaysData.getDhuhr());
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_ikindia_text, todaysData.getAsr());
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_akshami_text, todaysData.getMaghrib());
         prayerTimesWidgetNormalViews.setTextViewText(R.id.icon_takvim_jacia_text, todaysData.getIsha());
      }

      // Addresses the provider component, so every placed instance receives the same views.
      ComponentName thisWidget = new ComponentName(this, PrayerTimesWidgetNormal.class);
      AppWidgetManager manager = AppWidgetManager.getInstance(this);
      manager.updateAppWidget(thisWidget, prayerTimesWidgetNormalViews);
      // If the process is killed, the system restarts the service and redelivers the last intent.
      return Service.START_REDELIVER_INTENT;
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Started only, through the alarm's PendingIntent, never bound.
      return null;
   }

   /**
    * Returns the first row matching the possibly shifted day and year, or null when there is none.
    */
   public final PrayerTimesData getPrayerTimesForToday(String year, String dayOfYear) {
      int dayOfYearInt = Integer.parseInt(dayOfYear);
      int yearInt = Integer.parseInt(year);
      Realm.init(this.mContext);
      if(realm == null) {
         realm = Realm.getDefaultInstance();
      }

      // after isha the widget already shows the next day's times
      if(timeNowBiggerThanIshaa(year, dayOfYear)) {
         // The next day, in the next year after isha on the last day of a year.
         LocalDate nextDay = new LocalDate(yearInt, 1, 1).withDayOfYear(dayOfYearInt).plusDays(1);
         // For example, 2023 day 365 gives day 1 of 2024, while 2024 day 365 gives day 366 of the
         // same year, because 2024 is a leap year.
         dayOfYearInt = nextDay.getDayOfYear();
         yearInt = nextDay.getYear();
      }

      // By this point timeNowBiggerThanIshaa has replaced any closed instance, so realm is open
      // here.
      RealmQuery<PrayerTimesData> query = realm.where(PrayerTimesData.class);
      query.equalTo("dayOfYear", Integer.valueOf(dayOfYearInt));
      query.equalTo("year", Integer.valueOf(yearInt));
      RealmResults<PrayerTimesData> result = query.findAll();
      return result.size() > 0 ? result.first() : null;
   }

   static {
      // Simple class name obtained through Kotlin reflection.
      TAG = Reflection.getOrCreateKotlinClass(PrayerTimesUpdateService.class).getSimpleName();
   }

   /**
    * Holds no members beyond its constructors.
    */
   public static final class Companion {
      public Companion() {
      }

      /**
       * The marker argument is ignored; this just delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
