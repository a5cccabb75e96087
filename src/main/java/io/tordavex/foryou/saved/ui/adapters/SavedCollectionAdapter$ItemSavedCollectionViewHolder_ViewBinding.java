/*
 * Binds the four views of one collection row to an ItemSavedCollectionViewHolder: the cover image,
 * the two texts and the card. Each view is looked up inside that row's view. The $ in the class
 * name matches the nested holder's binary name, which ButterKnife uses to find this binding when
 * the holder calls ButterKnife.bind. Missing or mistyped views throw on construction; unbind()
 * clears the fields and throws on a second call.
 */
package io.tordavex.foryou.saved.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SavedCollectionAdapter$ItemSavedCollectionViewHolder_ViewBinding implements Unbinder {
    public SavedCollectionAdapter.ItemSavedCollectionViewHolder target;



    public SavedCollectionAdapter$ItemSavedCollectionViewHolder_ViewBinding(
            SavedCollectionAdapter.ItemSavedCollectionViewHolder target, View source) {
        this.target = target;

        target.imageViewItemDailyPost = Utils.findRequiredViewAsType(source, R.id.imageView_item_daily_post, "field 'imageViewItemDailyPost'", ImageView.class);
        target.textviewItemDailyCategory = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_category, "field 'textviewItemDailyCategory'", TextView.class);
        target.textviewItemDailySubtitle = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_subtitle, "field 'textviewItemDailySubtitle'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        SavedCollectionAdapter.ItemSavedCollectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewItemDailyPost = null;
        target.textviewItemDailyCategory = null;
        target.textviewItemDailySubtitle = null;
        target.cardView = null;

    }
}
