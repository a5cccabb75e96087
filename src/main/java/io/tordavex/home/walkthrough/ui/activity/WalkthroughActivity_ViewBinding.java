/*
 * Binds the required rootLayout frame into WalkthroughActivity and nulls it on unbind. The target
 * reference is cleared first, so calling unbind twice throws IllegalStateException instead of
 * touching the fields again.
 */
package io.tordavex.home.walkthrough.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import io.tordavex.R;

public class WalkthroughActivity_ViewBinding implements Unbinder {
    public WalkthroughActivity target;

    public WalkthroughActivity_ViewBinding(WalkthroughActivity target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WalkthroughActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
    }
}
