/*
 * Binds the five views of a recommended-item card to views found by id in the row: the post image,
 * the category, subtitle and description texts, and the card. unbind nulls all five so the holder
 * keeps no view after release, and a second unbind throws.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouItemRecommendedAdapter$ForYouItemRecommendedViewHolder_ViewBinding implements Unbinder {
    public ForYouItemRecommendedAdapter.ForYouItemRecommendedViewHolder target;

    public ForYouItemRecommendedAdapter$ForYouItemRecommendedViewHolder_ViewBinding(ForYouItemRecommendedAdapter.ForYouItemRecommendedViewHolder target,
            View source) {
        this.target = target;

        target.imageViewItemDailyPost = Utils.findRequiredViewAsType(source, R.id.imageView_item_daily_post, "field 'imageViewItemDailyPost'", ImageView.class);
        target.textviewItemDailyCategory = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_category, "field 'textviewItemDailyCategory'", TextView.class);
        target.textviewItemDailySubtitle = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_subtitle, "field 'textviewItemDailySubtitle'", TextView.class);
        target.textviewItemDailyDescription = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_description, "field 'textviewItemDailyDescription'", TextView.class);
        // The card must be a CardView because the adapter sets its click listener. A layout whose
        // card_view has another class fails here at binding time.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        ForYouItemRecommendedAdapter.ForYouItemRecommendedViewHolder target = this.target;
        // Guards against a second call, since target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewItemDailyPost = null;
        target.textviewItemDailyCategory = null;
        target.textviewItemDailySubtitle = null;
        target.textviewItemDailyDescription = null;
        target.cardView = null;
    }
}
