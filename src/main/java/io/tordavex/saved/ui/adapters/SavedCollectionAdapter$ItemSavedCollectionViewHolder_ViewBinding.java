/*
 * Fills the four view fields of a SavedCollectionAdapter row holder: the image, the two texts and
 * the card, each looked up by id in the row passed to the constructor. Unlike the SavedAllAdapter
 * row, it binds no description view. unbind nulls those fields and the holder reference, and any
 * later call throws.
 */
package io.tordavex.saved.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class SavedCollectionAdapter$ItemSavedCollectionViewHolder_ViewBinding<T extends SavedCollectionAdapter.ItemSavedCollectionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SavedCollectionAdapter$ItemSavedCollectionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, makes the lookup throw with the quoted field
    // name, so item_saved_collection must contain all four ids.
    target.imageViewItemDailyPost = Utils.findRequiredViewAsType(source, R.id.imageViewItemDailyPost, "field 'imageViewItemDailyPost'", ImageView.class);
    target.textviewItemDailyCategory = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_category, "field 'textviewItemDailyCategory'", TextView.class);
    target.textviewItemDailySubtitle = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_subtitle, "field 'textviewItemDailySubtitle'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewItemDailyPost = null;
    target.textviewItemDailyCategory = null;
    target.textviewItemDailySubtitle = null;
    target.cardView = null;

    this.target = null;
  }
}
