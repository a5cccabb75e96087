/*
 * Points a tap on the frame layout to MainActivity on each widget update, and starts or stops the
 * repeating alarm that sends broadcasts to AlarmManagerBroadcastReceiver. onEnabled schedules the
 * alarm and onDisabled cancels it. Both build the PendingIntent from the same explicit intent,
 * request code 0 and flags 0, so the system returns the same pending intent and the cancel matches
 * the schedule.
 */
package io.tordavex.foryou.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import io.tordavex.R;
import io.tordavex.home.ui.activity.MainActivity;

/*
  Sets up the widget and schedules AlarmManagerBroadcastReceiver,
  which refreshes the widget's prayer times.
 */
public class MyWidgetProvider extends AppWidgetProvider {
  Context mcontext;

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                       int[] appWidgetIds) {

    // onUpdate sets only the click intent; the time texts are filled by
    // AlarmManagerBroadcastReceiver.
    RemoteViews updateViews = new RemoteViews(context.getPackageName(),
        R.layout.widget);

    mcontext = context;

    Intent appIntent = new Intent(context, MainActivity.class);
    PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, appIntent, 0);
    updateViews.setOnClickPendingIntent(R.id.linear_layout_frame_prayertimes, appPendingIntent);

    // Push update for this widget to the home screen
    pushWidgetUpdate(context, updateViews);
  }

  @Override
  public void onDisabled(Context context) {
    PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmManagerBroadcastReceiver.class), 0);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(sender);
    super.onDisabled(context);
  }

  @Override
  public void onEnabled(Context context) {
    super.onEnabled(context);

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    Intent intent = new Intent(context, AlarmManagerBroadcastReceiver.class);

    PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);

    // RTC_WAKEUP with the current wall-clock time makes the first broadcast fire right away and
    // wake the device, and the 30000 ms interval then repeats it every 30 seconds.
    am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 30000, pi);

  }

  /**
   * Static so any caller can push views; it updates all instances of this widget by component
   * name.
   */
  public static void pushWidgetUpdate(Context context, RemoteViews remoteViews) {
    ComponentName myWidget = new ComponentName(context, MyWidgetProvider.class);
    AppWidgetManager manager = AppWidgetManager.getInstance(context);
    manager.updateAppWidget(myWidget, remoteViews);
  }


}
