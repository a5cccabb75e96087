/*
 * Links ManualLocationActivity to its layout: the constructor looks up the required root_layout
 * view and stores it in rootLayout, and unbind clears it again.
 */
package io.tordavex.ummahcore.util.ulocation.manualLocation.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ManualLocationActivity_ViewBinding implements Unbinder {
    public ManualLocationActivity target;

    public ManualLocationActivity_ViewBinding(ManualLocationActivity target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ManualLocationActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
    }
}
