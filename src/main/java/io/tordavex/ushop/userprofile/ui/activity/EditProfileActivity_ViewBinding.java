/*
 * Fills EditProfileActivity's rootLayout field for ButterKnife from the root_layout view, and
 * unbind drops both that field and its own reference to the activity.
 */
package io.tordavex.ushop.userprofile.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
    public EditProfileActivity target;

    public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
        this.target = target;

        // Throws if the layout has no root_layout view or it is not a FrameLayout; the quoted name
        // appears in that error.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EditProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
    }
}
