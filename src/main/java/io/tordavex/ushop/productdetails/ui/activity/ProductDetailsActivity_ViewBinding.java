/*
 * Binds the FrameLayout with id root_layout to ProductDetailsActivity's field and nulls it on
 * unbind. Unbinding a second time throws IllegalStateException because the target is cleared
 * first.
 */
package io.tordavex.ushop.productdetails.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {

    public ProductDetailsActivity target;

    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;

        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_layout = null;
    }
}
