package io.tordavex.util;

import android.Manifest;

public class AppConstants {

    /**
     * Request code that identifies the Google sign-in result; it is not final, so any code can
     * reassign it.
     */
    public static int RC_SIGN_IN_GOOGLE = 9001;
    /** Request code of the walkthrough's "turn on location" dialog. */
    public static final int WALKTHROUGH_LOCATION_REQUEST = 9002;
    /** Bus map key: the app's language was changed, views re-read their texts. */
    public static final Integer UPDATE_VIEW_WITH_SELECTED_LANGUAGE = 4444;
    public static final String[] REQUEST_PERMISSIONS_REQ = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] REQUEST_PERMISSIONS_LOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] REQUEST_PERMISSIONS_STORAGE = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
}
