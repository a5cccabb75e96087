// Stand-in for Google Sign-In's client (play-services-auth, not served here): the sign-in intent
// names the real action; its result is read back through Auth.GoogleSignInApi.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Clears no account: the test account stays set, unlike a real sign-out.
     */
    public Task<Void> signOut() {
        return Task.forResult(null);
    }
}
