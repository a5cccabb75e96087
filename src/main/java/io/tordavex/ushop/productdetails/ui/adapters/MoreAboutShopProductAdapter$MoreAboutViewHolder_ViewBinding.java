/*
 * Binds the ImageView with id imageView_product in a row view to a MoreAboutViewHolder's field.
 * Unbinding nulls that field and the target, so a second call throws.
 */
package io.tordavex.ushop.productdetails.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class MoreAboutShopProductAdapter$MoreAboutViewHolder_ViewBinding implements Unbinder {

    public MoreAboutShopProductAdapter.MoreAboutViewHolder target;

    public MoreAboutShopProductAdapter$MoreAboutViewHolder_ViewBinding(MoreAboutShopProductAdapter.MoreAboutViewHolder target, View source) {
        this.target = target;

        target.imageView_product = Utils.findRequiredViewAsType(source, R.id.imageView_product, "field 'imageView_product'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoreAboutShopProductAdapter.MoreAboutViewHolder target = this.target;
        // The target being null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView_product = null;
    }
}
