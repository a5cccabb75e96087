/*
 * Binds the required root view of the splash layout into SplashActivity.root and nulls it on
 * unbind. findRequiredViewAsType throws if the view is missing or has another type. Because target
 * is cleared on the first unbind, a second call throws IllegalStateException.
 */
package io.tordavex.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import io.tordavex.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
    }
}
