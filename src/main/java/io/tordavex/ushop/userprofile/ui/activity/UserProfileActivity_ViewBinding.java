/*
 * Binds UserProfileActivity's root_layout field to the root_layout FrameLayout for ButterKnife,
 * and unbind clears both that field and its own activity reference.
 */
package io.tordavex.ushop.userprofile.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
    public UserProfileActivity target;

    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        this.target = target;

        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second unbind call throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_layout = null;
    }
}
