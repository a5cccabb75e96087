/*
 * ButterKnife binding for EmailSettingsActivity: the constructor fills rootLayout from the view
 * tree, and unbind clears both the field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package io.tordavex.ummahcore.pushnotificationsettings.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class EmailSettingsActivity_ViewBinding implements Unbinder {
    public EmailSettingsActivity target;

    public EmailSettingsActivity_ViewBinding(EmailSettingsActivity target, View source) {
        this.target = target;

        // Throws if root_layout is missing or is not a FrameLayout; the quoted string names the
        // field in that error.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EmailSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
    }
}
