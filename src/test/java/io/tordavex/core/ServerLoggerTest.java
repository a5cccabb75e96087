/*
 * Sends one usage event through ULogsHelper.saveLogsToServer and checks what the local
 * BackendServer stored under "logs". setUp repeats the start-up steps this path uses: Realm,
 * AppContext and the logs helper. It then points ApiClient at the server, so the base URL is set
 * before any request is made.
 */
package io.tordavex.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;
import io.tordavex.backend.BackendServer;
import io.tordavex.ulogs.ULogsHelper;
import unnamed.ApiClient;
import unnamed.AppContext;

/** A usage event the app logs (ServerLogger) reaches the server with the user and the device. */
@RunWith(RobolectricTestRunner.class)
public class ServerLoggerTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        AppContext.getInstance(app, null, null, null);
        ULogsHelper.initLogsHelper(app, "2.9.12");
        // Port 0 lets the server take a free port, and getBaseUrl reads back the real address for
        // ApiClient.
        server = new BackendServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLoggedEventIsStoredByTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device id is set before the event is logged, so the stored entry can be checked
        // against "device-1".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ULogsHelper.getInstance(app).saveLogsToServer("tmp-7", 18, "onclick");

        List<JsonObject> logs = server.store().list("logs");
        // The upload runs asynchronously. The loop checks this list up to 100 times, 50 ms apart
        // (about 5 seconds), while it is empty.
        for (int i = 0; i < 100 && logs.isEmpty(); i++) Thread.sleep(50);

        assertEquals(1, logs.size());
        assertEquals("tmp-7", logs.get(0).get("userId").getAsString());
        assertEquals(18, logs.get(0).get("logTypeId").getAsInt());
        assertEquals("onclick", logs.get(0).get("logValue").getAsString());
        assertEquals("device-1", logs.get(0).get("deviceId").getAsString());
    }
}
