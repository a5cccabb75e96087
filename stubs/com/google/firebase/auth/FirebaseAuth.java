// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here). Signing in with a
// credential gives the user a test or the start command has set with setUserForTest, and fails with
// a FirebaseAuthException otherwise.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static FirebaseUser testUser;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static void setUserForTest(FirebaseUser user) {
        testUser = user;
        INSTANCE.currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (testUser == null || credential == null || credential.getToken() == null) {
            return Task.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        currentUser = testUser;
        return Task.forResult(new AuthResult(testUser));
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
