package io.tordavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.home.intro.FragmentDailyContentntro;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.util.sharedpreferences.AppSharedPref;

/** The old intro's last page: its finish button stores the default prayer notifications and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LegacyIntroTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.startApp();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void finishingTheIntroStoresDefaultNotificationsAndOpensMain() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentDailyContentntro.newInstance()).commitNow();

        host.findViewById(R.id.button_finish_intro).performClick();

        Realm realm = Realm.getDefaultInstance();
        assertEquals(6, realm.where(PrayerNotificationData.class).findAll().size());
        PrayerNotificationData second = realm.where(PrayerNotificationData.class).equalTo("prayer_id", 14356).findFirst();
        assertFalse(second.isNotificationEnable());
        assertEquals(1, second.getAdhan_id());
        PrayerNotificationData first = realm.where(PrayerNotificationData.class).equalTo("prayer_id", 14355).findFirst();
        assertTrue(first.isNotificationEnable());
        assertEquals(3, first.getAdhan_id());
        assertFalse(AppSharedPref.getAppSharedPrefInstance().getBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", true));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("io.tordavex.MainActivity", next.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
