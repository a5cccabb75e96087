// Stand-in for Firebase Auth's user (firebase-auth, not served here): the user a test or the start
// command hands to FirebaseAuth.setUserForTest.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final Uri photoUrl;

    public FirebaseUser(String uid, String email, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
