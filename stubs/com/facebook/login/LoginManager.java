// Stand-in for the Facebook SDK's login manager (facebook-login; its login dialog can't run here).
// Logging in hands the app the access token a test or the start command has set with
// setAccessTokenForTest, and reports an error otherwise.
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken testToken;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public static void setAccessTokenForTest(AccessToken token) {
        testToken = token;
    }

    /**
     * The callback manager is ignored here; the Facebook SDK delivers login results through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        if (callback == null) return;
        if (testToken == null) {
            callback.onError(new FacebookException("Facebook login failed: no account available"));
            return;
        }
        AccessToken.setCurrentAccessToken(testToken);
        callback.onSuccess(new LoginResult(testToken));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
