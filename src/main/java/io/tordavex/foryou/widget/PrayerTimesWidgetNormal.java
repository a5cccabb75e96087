/*
 * Acts as the app widget provider. Each instance is filled with today's corrected prayer times
 * from PrayerTimesUtil. A tap sends a broadcast back to this provider, which opens the main
 * screen. The provider also keeps a repeating one-minute alarm that starts
 * PrayerTimesUpdateService. The alarm is armed when the widget is enabled and after each instance
 * update, and cancelled when the last instance is removed. The alarm's PendingIntent is cached in
 * a static field that those calls share.
 */
package io.tordavex.foryou.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.RemoteViews;

import io.tordavex.foryou.foryouandprayertimes.widgets.MyWidgetProvider;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

import unnamed.PrayerTimesUtil;
import io.tordavex.R;
import unnamed.MainScreen;
import unnamed.IntentFactory;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.LanguageHelper;

/**
 * Implementation of App Widget functionality.
 */
public class PrayerTimesWidgetNormal extends AppWidgetProvider
{
    /**
     * Cached alarm PendingIntent; set to null in onDisabled so the next setAlarmAgain builds a
     * fresh one.
     */
    public static PendingIntent service;
    /**
     * Most recent context passed in, used for label lookups in updateAppWidget.
     */
    public static Context _context;


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        // Each instance is redrawn, and each call re-arms the alarm as well.
        for (int appWidgetId : appWidgetIds)
        {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Called first so the standard widget broadcasts still reach onUpdate, onEnabled and
        // onDisabled.
        super.onReceive(context, intent);
        // Matches the action set on the tap intent in updateAppWidget.
        if ("io.tordavex.ACTION_OPEN_MAIN_ACTIVITY".equals(intent.getAction()))
        {
            // Request code 0 and flags 0; the activity is started by sending this PendingIntent at
            // once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, IntentFactory.intentTo(MainScreen.INSTANCE), 0);
            try
            {
                pendingIntent.send();
            }
            catch (PendingIntent.CanceledException e)
            {
            }
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        _context = context;
        ComponentName thisWidget = new ComponentName(context, MyWidgetProvider.class);
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_times_widget_normal);
        // Uses PrayerTimesUtil's corrected data for today. Unlike the service, it does not switch
        // to the next day after isha, so the service's next run may replace these times.
        io.tordavex.ummahcore.foryou.model.PrayerTimesData todaysData = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections(Integer.parseInt(DateTimeSupportMethod.getYear()), Integer.parseInt(DateTimeSupportMethod.getDayOfYear()));

        if (todaysData != null)
        {
            views.setTextViewText(R.id.icon_takvim_sabahu_text_top, LanguageHelper.getLocaleStringResource(R.string.fajr, _context));
            views.setTextViewText(R.id.icon_takvim_lindja_text_top, LanguageHelper.getLocaleStringResource(R.string.sunrise_widget, _context));
            views.setTextViewText(R.id.icon_takvim_dreka_text_top, LanguageHelper.getLocaleStringResource(R.string.dhuhr, _context));
            views.setTextViewText(R.id.icon_takvim_ikindia_text_top, LanguageHelper.getLocaleStringResource(R.string.asr, _context));
            views.setTextViewText(R.id.icon_takvim_akshami_text_top, LanguageHelper.getLocaleStringResource(R.string.maghrib, _context));
            views.setTextViewText(R.id.icon_takvim_jacia_text_top, LanguageHelper.getLocaleStringResource(R.string.ishaa, _context));
            views.setTextViewText(R.id.icon_takvim_sabahu_text, todaysData.getFajr());
            views.setTextViewText(R.id.icon_takvim_lindja_text, todaysData.getSunrise());
            views.setTextViewText(R.id.icon_takvim_dreka_text, todaysData.getDhuhr());
            views.setTextViewText(R.id.icon_takvim_ikindia_text, todaysData.getAsr());
            views.setTextViewText(R.id.icon_takvim_akshami_text, todaysData.getMaghrib());
            views.setTextViewText(R.id.icon_takvim_jacia_text, todaysData.getIsha());
        }

        // Explicit broadcast to this provider, handled in onReceive.
        final Intent openMainActivityIntent = new Intent(context, PrayerTimesWidgetNormal.class);
        openMainActivityIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        openMainActivityIntent.setAction("io.tordavex.ACTION_OPEN_MAIN_ACTIVITY");

        // Request code 0 with FLAG_UPDATE_CURRENT means all instances share one PendingIntent,
        // whose widget-id extra is overwritten by the latest instance updated.
        final PendingIntent pendingActivityIntent = PendingIntent.getBroadcast(context, 0, openMainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.relativlayout_widget_normal, pendingActivityIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
        setAlarmAgain(context);
    }

    public static void setAlarmAgain(Context context)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, PrayerTimesUpdateService.class);
        // Reusing the cached PendingIntent keeps the alarm tied to one object; on first creation
        // FLAG_CANCEL_CURRENT cancels any matching one left over.
        if (service == null)
        {
            service = PendingIntent.getService(context,
                    0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // Setting an alarm with the same PendingIntent replaces the earlier one rather than adding
        // another. ELAPSED_REALTIME does not wake the device, the first run is immediate, and it
        // repeats every 60000 ms, one minute.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(),
                60000L, service);
    }

    @Override
    public void onEnabled(Context context)
    {
        super.onEnabled(context);
        _context = context;
        setAlarmAgain(context);
    }

    @Override
    public void onDisabled(Context context)
    {
        Intent intent = new Intent(context, PrayerTimesUpdateService.class);
        // Rebuilds an intent that matches the scheduled one (same service, request code 0), so
        // cancel finds it even when the static cache is empty.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cleared so a later onEnabled creates a new PendingIntent instead of reusing the
        // cancelled one.
        service = null;
        super.onDisabled(context);
    }
}
