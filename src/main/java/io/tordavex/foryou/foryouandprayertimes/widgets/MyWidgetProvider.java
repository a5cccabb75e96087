/*
 * Acts as the widget's provider. onEnabled, called when the first instance is placed, starts a
 * repeating alarm that broadcasts to AlarmManagerBroadcastReceiver; onDisabled cancels that alarm
 * when the last instance is removed; onUpdate only installs the tap-to-open intent. Both alarm
 * methods build the same broadcast intent with request code 0, so the PendingIntent in onDisabled
 * matches the scheduled one and cancel finds it.
 */
package io.tordavex.foryou.foryouandprayertimes.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import io.tordavex.foryou.home.ui.activity.ForYouMainActivity;

import io.tordavex.R;

public class MyWidgetProvider extends AppWidgetProvider {

    /**
     * Updates every instance of this provider at once through its ComponentName, replacing the
     * whole view with remoteViews.
     */
    public static void pushWidgetUpdate(Context context, RemoteViews remoteViews) {
        ComponentName myWidget = new ComponentName(context, MyWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(myWidget, remoteViews);
    }

    @Override
    public void onDisabled(Context context) {
        Intent alarmIntent = new Intent(context, AlarmManagerBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(context, AlarmManagerBroadcastReceiver.class);
        // The first delivery is due at the current wall-clock time, so the widget fills in right
        // away, then every 30,000 ms.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

        // repeat every 30 seconds
        alarm.setRepeating(0, System.currentTimeMillis(), 1000 * 30, pendingIntent);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Built from the bare layout, so until the next alarm broadcast the widget shows the
        // layout's defaults and only gains the click intent.
        RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.widget1);

        Intent intent = new Intent(context, ForYouMainActivity.class);

        PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, 0);
        widgetViews.setOnClickPendingIntent(R.id.takvimi_icons_holder, pendingintent);

        pushWidgetUpdate(context, widgetViews);
    }
}
