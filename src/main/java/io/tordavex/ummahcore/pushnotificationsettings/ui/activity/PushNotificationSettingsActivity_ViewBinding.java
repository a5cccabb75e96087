/*
 * ButterKnife binding for PushNotificationSettingsActivity: the constructor looks up root_layout
 * as a FrameLayout, and unbind nulls both rootLayout and the stored target.
 */
package io.tordavex.ummahcore.pushnotificationsettings.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class PushNotificationSettingsActivity_ViewBinding implements Unbinder {
    public PushNotificationSettingsActivity target;

    public PushNotificationSettingsActivity_ViewBinding(PushNotificationSettingsActivity target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PushNotificationSettingsActivity target = this.target;
        // Clearing target before the fields makes each binding single-use: a repeated unbind finds
        // null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
    }
}
