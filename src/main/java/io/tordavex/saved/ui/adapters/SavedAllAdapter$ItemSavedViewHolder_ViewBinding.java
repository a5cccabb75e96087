/*
 * Fills the five view fields of a SavedAllAdapter row holder from its inflated row: the image, the
 * category, subtitle and description texts, and the card. ItemSavedViewHolder's constructor
 * triggers this through ButterKnife.bind. unbind nulls the same five fields and drops the holder
 * reference, so a second unbind throws IllegalStateException.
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

public class SavedAllAdapter$ItemSavedViewHolder_ViewBinding<T extends SavedAllAdapter.ItemSavedViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SavedAllAdapter$ItemSavedViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: if the row layout lacks one of these ids, or holds a view of
    // another type there, the constructor throws and names the field in the message.
    target.imageViewItemDailyPost = Utils.findRequiredViewAsType(source, R.id.imageViewItemDailyPost, "field 'imageViewItemDailyPost'", ImageView.class);
    target.textviewItemDailyCategory = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_category, "field 'textviewItemDailyCategory'", TextView.class);
    target.textviewItemDailySubtitle = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_subtitle, "field 'textviewItemDailySubtitle'", TextView.class);
    target.textviewItemDailyDescription = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_description, "field 'textviewItemDailyDescription'", TextView.class);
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
    target.textviewItemDailyDescription = null;
    target.cardView = null;

    this.target = null;
  }
}
