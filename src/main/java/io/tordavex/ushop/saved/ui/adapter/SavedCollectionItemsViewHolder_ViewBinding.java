/*
 * Connects a SavedCollectionItemsViewHolder to its row layout with ButterKnife. The constructor
 * finds the poster view, the icon view, the name and description texts and the clickable container
 * by id, and it stores them in the holder's public fields. unbind clears those fields and can run
 * only once.
 */
package io.tordavex.ushop.saved.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SavedCollectionItemsViewHolder_ViewBinding implements Unbinder {
    public SavedCollectionItemsViewHolder target;

    public SavedCollectionItemsViewHolder_ViewBinding(SavedCollectionItemsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row layout has no view with this id or the view has
        // another type, and the quoted text names the field in that error.
        target.imageViewCollection = Utils.findRequiredViewAsType(source, R.id.imageView_collection, "field 'imageViewCollection'", ImageView.class);
        target.imageViewCollectionIcon = Utils.findRequiredViewAsType(source, R.id.imageView_collection_icon, "field 'imageViewCollectionIcon'", ImageView.class);
        target.textViewCollectionName = Utils.findRequiredViewAsType(source, R.id.textView_collection_name, "field 'textViewCollectionName'", TextView.class);
        target.textViewCollectionDescription = Utils.findRequiredViewAsType(source, R.id.textView_collection_description, "field 'textViewCollectionDescription'", TextView.class);
        target.constraintLayout_saved = Utils.findRequiredViewAsType(source, R.id.constraintLayout_saved, "field 'constraintLayout_saved'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SavedCollectionItemsViewHolder target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared to drop the holder's references to the row views. A click
        // listener set on constraintLayout_saved in bind is left in place.
        target.imageViewCollection = null;
        target.imageViewCollectionIcon = null;
        target.textViewCollectionName = null;
        target.textViewCollectionDescription = null;
        target.constraintLayout_saved = null;
    }
}
