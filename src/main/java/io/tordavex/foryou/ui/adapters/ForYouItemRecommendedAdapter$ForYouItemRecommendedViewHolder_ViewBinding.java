/*
 * Wires the five views of a ForYouItemRecommendedViewHolder (one image, three texts and a card) by
 * looking each one up by id in the source view, and detaches them in unbind. Every lookup is
 * required, so a layout lacking any of these ids fails while the binding is built rather than
 * leaving a null field.
 */
package io.tordavex.foryou.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class ForYouItemRecommendedAdapter$ForYouItemRecommendedViewHolder_ViewBinding<T extends ForYouItemRecommendedAdapter.ForYouItemRecommendedViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForYouItemRecommendedAdapter$ForYouItemRecommendedViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageViewItemDailyPost = Utils.findRequiredViewAsType(source, R.id.imageView_item_daily_post, "field 'imageViewItemDailyPost'", ImageView.class);
    target.textviewItemDailyCategory = Utils.findRequiredViewAsType(source, R.id.textviewItemDailyCategory, "field 'textviewItemDailyCategory'", TextView.class);
    target.textviewItemDailySubtitle = Utils.findRequiredViewAsType(source, R.id.textviewItemDailySubtitle, "field 'textviewItemDailySubtitle'", TextView.class);
    target.textviewItemDailyDescription = Utils.findRequiredViewAsType(source, R.id.textviewItemDailyDescription, "field 'textviewItemDailyDescription'", TextView.class);
    // The card is kept so that the adapter can attach the item click listener to the whole card.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewItemDailyPost = null;
    target.textviewItemDailyCategory = null;
    target.textviewItemDailySubtitle = null;
    target.textviewItemDailyDescription = null;
    target.cardView = null;
  }
}
