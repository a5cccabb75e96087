package io.tordavex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dagger.android.HasActivityInjector;
import io.realm.Realm;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.AppContext;
import unnamed.CoreComponentProvider;

/**
 * The Application named in the manifest starts: its Dagger graph, Realm, the shared context,
 * the notification channels and the stored app version are in place.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void theApplicationBuildsItsGraphAndCreatesTheNotificationChannels() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs once the manifest names io.tordavex.TordavexApplication (it needs the other areas' screens).
        assumeTrue(app.getClass().getName().equals("io.tordavex.TordavexApplication"));

        // These casts throw ClassCastException if the Application stops implementing
        // HasActivityInjector or CoreComponentProvider.
        assertNotNull(((HasActivityInjector) app).activityInjector());
        assertNotNull(((CoreComponentProvider) app).provideCoreComponent());
        assertNotNull(Realm.getDefaultInstance());
        assertEquals(app, AppContext.getContext());
        // The version stored at start must equal this literal. ServerLoggerTest passes the same
        // string, so both change together.
        assertEquals("2.9.12", AppSharedPref.getAppSharedPrefInstance().getString("TORDAVEX_APP_VERSION_KEY", ""));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel returns null for an id that was never created. The ids are the
        // full strings, with the package glued on without a separator.
        assertNotNull(manager.getNotificationChannel("io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID"));
        assertNotNull(manager.getNotificationChannel("io.tordavexNOTIFICATION_CHANNEL_GENERAL_ID"));
        assertNotNull(manager.getNotificationChannel("io.tordavexNOTIFICATION_CHANNEL_PRAYER_ONGOING_ID"));
    }
}
