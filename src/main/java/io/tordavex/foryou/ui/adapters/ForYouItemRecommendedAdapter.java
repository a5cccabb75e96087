/*
 * Shows a horizontal row of recommended ForYouItemModel cards. Items come in through addObject
 * into the items list. getItemViewType gives every ForYouItemModel the single card type,
 * onCreateViewHolder inflates item_foryou_post for it, and onBindForYouItemRecommended fills in
 * the image, category, subtitle and description. Tapping a card passes its model to the
 * RecommendedItemListener given at construction.
 */
package io.tordavex.foryou.ui.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.tordavex.R;
import io.tordavex.foryou.ForYouFeedSupportMethods;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.RecommendedItemListener;

import java.util.ArrayList;
import java.util.List;

public class ForYouItemRecommendedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    /**
     * The only type code this adapter builds holders for. Any entry that is not a ForYouItemModel
     * gets -1 from getItemViewType.
     */
    private static final int POST_ITEM_TYPE_FORYOU = 11;
    public final Context context;
    /**
     * In the details screen this is the same listener the outer ForYouItemDetailsContentAdapter
     * was given, passed in when it creates this adapter.
     */
    RecommendedItemListener recommendedItemListener;

    public ForYouItemRecommendedAdapter(Context context, RecommendedItemListener recommendedItemListener) {
        this.context = context;
        this.recommendedItemListener = recommendedItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ForYouItemRecommendedViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case POST_ITEM_TYPE_FORYOU:
                view = inflater.inflate(R.layout.item_foryou_post, parent, false);
                viewHolder = new ForYouItemRecommendedViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case POST_ITEM_TYPE_FORYOU:
                onBindForYouItemRecommended((ForYouItemRecommendedViewHolder) holder, position);
        }
    }

    private void onBindForYouItemRecommended(ForYouItemRecommendedViewHolder holder, int position) {
        try {
            // The model is final so that the click listener below can capture it. Each card
            // therefore reports the model it was bound with, not whatever its position holds
            // later.
            final ForYouItemModel forYouItemModel = (ForYouItemModel) items.get(position);

            if (forYouItemModel != null) {
                // Glide fetches the image from the model's URL and sets it on the image view, and
                // the request's lifetime follows the context passed to with().
                Glide.with(context)
                        .load(forYouItemModel.getContent_img_url())
                        .into(holder.imageViewItemDailyPost);

                // The type id is stored as a string and parsed to an int for the category name
                // lookup. A non-numeric id throws NumberFormatException, which the catch below
                // absorbs, leaving the subtitle, description and click listener of this card
                // unset.
                holder.textviewItemDailyCategory.setText(ForYouFeedSupportMethods.getInstance(context).getForYouFeedCategoryName(Integer.parseInt(forYouItemModel.getType_id())));

                holder.textviewItemDailySubtitle.setText(forYouItemModel.getSub_title());
                holder.textviewItemDailyDescription.setText(forYouItemModel.getDescription());

                // A new listener replaces the previous one on a reused card, so a click always
                // reports the model from the latest bind.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        recommendedItemListener.onClickItem(forYouItemModel);
                    }
                });
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ForYouItemModel) {
            return POST_ITEM_TYPE_FORYOU;
        }else{
            return -1;
        }
    }

    public void addObject(List<Object> items){
        try {
            int counter = 0;
            for (Object item : items) {
                this.items.add(item);
                this.notifyItemInserted(counter);
                counter++;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which requires
     * every id to be present in item_foryou_post with the declared view type.
     */
    public class ForYouItemRecommendedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textviewItemDailyCategory) TextView textviewItemDailyCategory;
        @BindView(R.id.textviewItemDailySubtitle) TextView textviewItemDailySubtitle;
        @BindView(R.id.textviewItemDailyDescription) TextView textviewItemDailyDescription;
        @BindView(R.id.imageView_item_daily_post) ImageView imageViewItemDailyPost;
        @BindView(R.id.card_view) CardView cardView;

        public ForYouItemRecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
