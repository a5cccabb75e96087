// Stand-in for Play Services' OnFailureListener (play-services-tasks, not served here).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
