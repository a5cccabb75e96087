// Stand-in for Google Sign-In's result (play-services-auth, not served here). getStatus gives the
// status as text (the real one returns a Status object; the app only prints it).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public String getStatus() {
        return account != null ? "Status{statusCode=SUCCESS}" : "Status{statusCode=SIGN_IN_FAILED}";
    }
}
