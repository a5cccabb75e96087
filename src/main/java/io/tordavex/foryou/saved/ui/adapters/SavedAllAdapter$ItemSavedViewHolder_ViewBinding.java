/*
 * Binds the five views of one saved-item row to an ItemSavedViewHolder: the image, the category,
 * subtitle and description texts, and the enclosing card. The class name joins the outer and
 * nested class with $ because ButterKnife finds a binding by the holder's binary class name plus
 * "_ViewBinding". That is how ItemSavedViewHolder's ButterKnife.bind call reaches this class.
 * Missing or mistyped views throw during construction; unbind() nulls the fields and throws if
 * called again.
 */
package io.tordavex.foryou.saved.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SavedAllAdapter$ItemSavedViewHolder_ViewBinding implements Unbinder {
    public SavedAllAdapter.ItemSavedViewHolder target;



    public SavedAllAdapter$ItemSavedViewHolder_ViewBinding(SavedAllAdapter.ItemSavedViewHolder target, View source) {
        this.target = target;

        // IDs are looked up inside the row's own view, so every row can reuse the same IDs.
        target.imageViewItemDailyPost = Utils.findRequiredViewAsType(source, R.id.imageView_item_daily_post, "field 'imageViewItemDailyPost'", ImageView.class);
        target.textviewItemDailyCategory = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_category, "field 'textviewItemDailyCategory'", TextView.class);
        target.textviewItemDailySubtitle = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_subtitle, "field 'textviewItemDailySubtitle'", TextView.class);
        target.textviewItemDailyDescription = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_description, "field 'textviewItemDailyDescription'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        SavedAllAdapter.ItemSavedViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewItemDailyPost = null;
        target.textviewItemDailyCategory = null;
        target.textviewItemDailySubtitle = null;
        target.textviewItemDailyDescription = null;
        target.cardView = null;

    }
}
