// Stand-in for Google Sign-In's API entry (play-services-auth, not served here): the result carries
// the account set with GoogleSignIn.setAccountForTest, or fails when none is set.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(GoogleSignIn.account());
    }
}
