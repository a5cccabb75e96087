package io.tordavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import io.realm.Realm;
import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.base.EventBusEvent;
import io.tordavex.foryou.foryouandprayertimes.widgets.AlarmManagerBroadcastReceiver;
import io.tordavex.foryou.foryouandprayertimes.widgets.MyWidgetProvider;
import io.tordavex.foryou.home.ui.activity.ForYouMainActivity;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import unnamed.EventBusHolder;

/**
 * The home-screen widget's tap opens ForYouMainActivity, which sends the stored prayer settings and
 * the device to the server, keeps the abilities it answers and marks the notifications tab; offline
 * it stays open. After the receiver's refresh the same tap opens MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTapTest.HomeScreenWidgets.class)
public class WidgetTapTest {

    /** The widget service as the home screen sees it: a provider's update reaches each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class HomeScreenWidgets extends ShadowAppWidgetManager {
        /**
         * Sends an update addressed to the provider to each of its widget ids, so the view from
         * getViewFor receives it.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private BackendServer server;

    @After
    public void tearDown() {
        // Removes the handler the test set, so it does not outlast the test on the shared thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        if (server != null) server.stop();
    }

    @Test
    public void theWidgetsTapOpensTheForYouScreen() throws Exception {
        // an error nothing handles ends the app on a device, and the test here
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            // Turns an uncaught error on this thread into a failure of this test.
            throw new AssertionError("the app crashed", e);
        });
        server = HomeTestSupport.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // This user id matches the user_id of the notification added below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("io.tordavexUSER_ID_SHARED_PREF_KEY", "user-7").commit();
        PrayersTimeSettingsData settings = new PrayersTimeSettingsData();
        settings.setSetings_id("1");
        settings.setLatitude("41.3275");
        settings.setLongitude("19.8187");
        settings.setCityName("Tirana");
        settings.setAlbanian_city_id("0");
        // copyToRealmOrUpdate with id "1" replaces a stored settings row rather than adding a
        // second.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(settings));
        JsonObject own = new JsonObject();
        own.addProperty("id", "own-1");
        own.addProperty("user_id", "user-7");
        // A notification owned by user-7 gives the server's answer something unread to mark.
        server.store().list("notifications").add(own);

        // the widget on the home screen, tapped
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(MyWidgetProvider.class, R.layout.widget1));
        // Attaching the widget's view to a window lets it be measured, and a tap needs a nonzero
        // size.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
        HomeTestSupport.waitUntil(() -> widget.getWidth() > 0);
        Finger.tap(widget);
        // The widget's pending intent starts from the application, so the intent is read from the
        // application's shadow.
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(ForYouMainActivity.class.getName(), tap.getComponent().getClassName());

        ActivityController<ForYouMainActivity> controller = Robolectric.buildActivity(ForYouMainActivity.class, tap).setup();
        ForYouMainActivity screen = controller.get();
        HomeTestSupport.waitUntil(() -> screen.getNotificationBadge() != null);
        JsonObject sent = server.store().list("configurations").get(0);
        assertEquals("Tirana", sent.get("ptCityName").getAsString());
        assertEquals("user-7", sent.get("userId").getAsString());
        assertEquals("test-device-1", sent.get("deviceId").getAsString());
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(app).getString("io.tordavexABILITIES_SHARED_KEY", null));
        // with the shop tab shown, the notifications tab is the third
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.bottom_navigation)).getChildAt(0);
        // Index 2 is the third item's view under the menu, and the badge must be a child of it.
        assertSame(tabs.getChildAt(2), screen.getNotificationBadge().getParent());
        assertTrue(screen.getNotificationBadge().isShown());
        EventBusHolder.getBus().post(new EventBusEvent(4444, 0, false, null));
        HomeTestSupport.waitUntil(() -> screen.getNotificationBadge().getVisibility() == View.GONE);

        // offline the screen comes back to the front and stays open as it is
        server.stop();
        // A full background-and-return cycle makes the restart and resume callbacks run again with
        // the server down.
        controller.pause().stop().restart().start().resume();
        // Gives the failed request time to come back before the main looper runs its callbacks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        // the receiver's refresh points the same view at MainActivity
        new AlarmManagerBroadcastReceiver().onReceive(app, new Intent(app, AlarmManagerBroadcastReceiver.class));
        // The same view object is tapped again; the receiver's update reaches it through
        // HomeScreenWidgets.
        Finger.tap(widget);
        assertEquals("io.tordavex.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
