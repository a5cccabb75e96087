/*
 * Binds the FrameLayout with id root_layout in a source view to an OffersMessageActivity's
 * root_layout field. Unbinding clears that field and drops the target first, so a second unbind
 * call throws IllegalStateException.
 */
package io.tordavex.ushop.offerschat.offersmessages.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public final class OffersMessageActivity_ViewBinding implements Unbinder {
    public OffersMessageActivity target;

    public OffersMessageActivity_ViewBinding(OffersMessageActivity target, View source) {
        this.target = target;

        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        OffersMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_layout = null;
    }
}
