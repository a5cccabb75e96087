package io.tordavex.util;

import android.Manifest;

public class AppConstants {

    /**
     * Request code that identifies the Google sign-in result; it is not final, so any code can
     * reassign it.
     */
    public static int RC_SIGN_IN_GOOGLE = 9001;
    public static final String[] REQUEST_PERMISSIONS_REQ = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] REQUEST_PERMISSIONS_LOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] REQUEST_PERMISSIONS_STORAGE = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
}
