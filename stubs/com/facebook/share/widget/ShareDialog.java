// Stand-in for Facebook sharing (com.facebook.android:facebook-share; needs an app id and the
// Facebook app): builds the content and records the last dialog shown; nothing is posted.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    /** The content of the last dialog shown (stand-in only). */
    public static SharePhotoContent lastShown;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignores mode and shows nothing, while the SDK opens a share dialog.
     */
    public void show(SharePhotoContent content, Mode mode) {
        lastShown = content;
    }
}
