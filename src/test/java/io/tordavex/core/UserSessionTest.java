/*
 * Follows a user's identity through UserSession against the local BackendServer. A fresh install
 * asks the server for a temporary id, which must read back from a second session object and be
 * stored on the server as temporary. Signing in sends the user map through registerUpdateUser and
 * saves the answer to Realm, keeping the same id. Signing out must clear both the sign-in and the
 * id. setUp starts the server and points ApiClient at it; tearDown stops it.
 */
package io.tordavex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.realm.Realm;
import io.tordavex.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.UserResponse;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        AppContext.getInstance(app, null, null, null);
        // Port 0 picks a free port, and the base URL is set before any session call reaches the
        // server.
        server = new BackendServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewInstallGetsATemporaryIdFromTheServerAndKeepsIt() {
        UserSession session = UserSession.getInstance(app);
        assertFalse(session.hasUserId());

        // blockingFirst holds the test thread until the server's answer arrives, so the checks
        // below see the stored id.
        String id = session.getTempUserId("").blockingFirst();

        assertNotNull(id);
        // The id is read through getNewInstance as well, so the check does not rest only on the
        // object that fetched it.
        assertEquals(id, UserSession.getNewInstance(app).getUserId());
        assertTrue(UserSession.getInstance(app).hasUserId());
        assertFalse(UserSession.getInstance(app).isUserSigIn());
        JsonObject stored = server.store().find("users", "user_id", id);
        assertNotNull(stored);
        assertTrue(stored.get("temporary").getAsBoolean());
    }

    @Test
    public void signingInKeepsTheTemporaryUsersIdAndStoresTheUser() throws Exception {
        UserSession session = UserSession.getInstance(app);
        // A temporary id is obtained first; the sign-in below must keep it as the user's id.
        String tempId = session.getTempUserId("").blockingFirst();

        // What the sign-in screen sends (PUT user), then keeps.
        Map<String, String> body = session.getUserModelAsHashMap("google", "g-42", "fb-1", false,
                "amina@example.org", "Amina", "Hoxha", "", "");
        // Retrofit's execute runs the call synchronously on the test thread, and body() is the
        // parsed server answer.
        UserResponse response = ApiClient.getApiClientInstance().getApiService().registerUpdateUser(body).execute().body();
        session.saveUserOnRealm(response.getData());

        // A session built after the Realm save must see the signed-in user, the earlier temporary
        // id and the email that was sent.
        UserSession again = UserSession.getNewInstance(app);
        assertTrue(again.isUserSigIn());
        assertEquals(tempId, again.getUserId());
        assertEquals("amina@example.org", again.getUser().getEmail());

        // Signing out must drop both the sign-in and the id, as seen from a later getInstance.
        again.signOut();
        assertFalse(UserSession.getInstance(app).isUserSigIn());
        assertFalse(UserSession.getInstance(app).hasUserId());
    }
}
