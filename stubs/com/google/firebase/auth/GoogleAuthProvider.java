// Stand-in for Firebase Auth's Google provider (firebase-auth, not served here).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Only idToken is kept, so a credential made from an access token alone fails to sign in
        // here; Firebase accepts either token.
        return new AuthCredential("google.com", idToken);
    }
}
