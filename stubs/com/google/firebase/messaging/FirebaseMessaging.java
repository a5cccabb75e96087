// Stand-in for Firebase Cloud Messaging's entry point (firebase-messaging): getToken gives the token
// a test or the start command has set with setTokenForTest, and fails when none is set.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static String testToken;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public static void setTokenForTest(String token) {
        testToken = token;
    }

    public Task<String> getToken() {
        if (testToken == null) return Task.forException(new Exception("SERVICE_NOT_AVAILABLE"));
        return Task.forResult(testToken);
    }
}
