/*
 * Exercises SignInActivity under Robolectric. Each provider's test hook is set before the activity
 * is built and cleared in tearDown, so no account or token carries from one test into the next.
 * The Google test taps the button, then plays the account picker's answer by calling
 * onActivityResult on the sign-in fragment directly. It waits for the activity to finish before
 * checking the session, the server's user row, the referral screen started from the application
 * and the stored push token. The Facebook test leaves the access token unset and checks that the
 * tap only raises a toast.
 */
package io.tordavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.facebook.login.LoginManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.ummahsignin.SignInActivity;
import io.tordavex.util.AppConstants;
import unnamed.UserSession;

/** Sign-in through the stand-ins: Google succeeds and the user is stored; a refused Facebook login says so. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.startApp();
    }

    @After
    public void tearDown() {
        server.stop();
        // Each hook is reset to null, so a later test sees no account, Firebase user, messaging
        // token or access token.
        GoogleSignIn.setAccountForTest(null);
        FirebaseAuth.setUserForTest(null);
        FirebaseMessaging.setTokenForTest(null);
        LoginManager.setAccessTokenForTest(null);
    }

    private static Fragment signInFragment(Activity activity) {
        // The sign-in form is the fragment in root_layout. The cast holds because both tests pass
        // a SignInActivity.
        return ((SignInActivity) activity).getSupportFragmentManager().findFragmentById(R.id.root_layout);
    }

    @Test
    public void googleSignInStoresTheUserAndRegistersThePushToken() throws Exception {
        GoogleSignIn.setAccountForTest(new GoogleSignInAccount("g-1", "id-token", "amina@example.org", "Amina", "Hoxha"));
        FirebaseAuth.setUserForTest(new FirebaseUser("fb-uid-1", "amina@example.org", Uri.parse("https://img.example/a.png")));
        FirebaseMessaging.setTokenForTest("push-token-1");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Fragment fragment = signInFragment(activity);

        Finger.tap(activity.findViewById(R.id.buttonLoginWithGoogle));
        // The Google account picker answers.
        fragment.onActivityResult(AppConstants.RC_SIGN_IN_GOOGLE, Activity.RESULT_OK, new Intent());
        // The Google flow goes on asynchronously after the result, and the activity finishing
        // marks its end.
        HomeTestSupport.waitUntil(activity::isFinishing);

        assertTrue(UserSession.getInstance(RuntimeEnvironment.getApplication()).isUserSigIn());
        // The user is looked up by the account's email, so the row found is the one this sign-in
        // created.
        JsonObject user = server.store().find("users", "email", "amina@example.org");
        assertNotNull(user);
        assertEquals("google", user.get("provider").getAsString());
        assertEquals("Amina", user.get("first_name").getAsString());
        // a first sign-in: the server asks for a referral code, so its screen opens
        assertEquals("io.tordavex.ummahcore.ureferral.ui.activity.AddReferralActivity",
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The push token is registered separately after sign-in, so the test polls for it instead
        // of asserting at once.
        HomeTestSupport.waitUntil(() -> !server.store().list("firebaseTokens").isEmpty());
        assertEquals("push-token-1", server.store().list("firebaseTokens").get(0).get("token").getAsString());
    }

    @Test
    public void refusedFacebookLoginSaysSoAndStoresNothing() throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The user count is taken before the tap, so the check below holds whatever rows the app
        // stored on start.
        int users = server.store().list("users").size();

        Finger.tap(activity.findViewById(R.id.buttonLogInWithFacebook));

        // The toast text is compared exactly, including the reason given.
        assertEquals("Facebook login failed: no account available", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance(RuntimeEnvironment.getApplication()).isUserSigIn());
        assertEquals(users, server.store().list("users").size());
        // Unlike a successful sign-in, a refusal leaves the sign-in screen open.
        assertFalse(activity.isFinishing());
    }
}
