/*
 * Binds the three view fields of a PhotosViewHolder to a photo row and clears them on unbind.
 * imageView_selected uses the same id as the filter row's selection mark. Each holder searches
 * only inside its own row, so the two never clash.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardCustomizeAdapter$PhotosViewHolder_ViewBinding implements Unbinder {
    public HalalCardCustomizeAdapter.PhotosViewHolder target;

    /**
     * Each required lookup throws if the id is absent from the row or the view is not of the named
     * class.
     */
    public HalalCardCustomizeAdapter$PhotosViewHolder_ViewBinding(HalalCardCustomizeAdapter.PhotosViewHolder target, View source) {
        this.target = target;

        target.imageViewPhotos = Utils.findRequiredViewAsType(source, R.id.imageView_photos, "field 'imageViewPhotos'", ImageView.class);
        target.imageView_selected = Utils.findRequiredViewAsType(source, R.id.imageView_selected, "field 'imageView_selected'", ImageView.class);
        target.cardViewPhotos = Utils.findRequiredViewAsType(source, R.id.card_view_photos, "field 'cardViewPhotos'", CardView.class);
    }

    @Override
    public void unbind() {
        HalalCardCustomizeAdapter.PhotosViewHolder target = this.target;
        // A second unbind meets the null target and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewPhotos = null;
        target.imageView_selected = null;
        target.cardViewPhotos = null;
    }
}
