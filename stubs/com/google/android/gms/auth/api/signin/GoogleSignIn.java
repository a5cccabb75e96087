// Stand-in for Google Sign-In (play-services-auth, not served here). It hands the app the account a
// test or the start command has set with setAccountForTest, and a failed result otherwise.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    public static void setAccountForTest(GoogleSignInAccount testAccount) {
        account = testAccount;
    }

    static GoogleSignInAccount account() {
        return account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (account == null) return Task.forException(new Exception("12501: sign-in refused"));
        return Task.forResult(account);
    }
}
