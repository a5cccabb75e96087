/*
 * Shows a horizontal row of recommended items. items holds ForYouItemModel objects added through
 * addObject, and each gets the single view type. Every bind loads the item's image with Glide,
 * fills its category, subtitle and description, and routes a card click to the
 * RecommendedItemListener with that item. The category label comes from ForYouFeedSupportMethods,
 * keyed by the item's type id parsed as an int. ForYouItemDetailsContentAdapter creates one of
 * these for each feed row and passes on its listener.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.foryou.ForYouFeedSupportMethods;
import io.tordavex.foryou.model.ForYouItemModel;
import com.bumptech.glide.Glide;
import io.tordavex.R;
import io.tordavex.foryou.presenter.RecommendedItemListener;

public class ForYouItemRecommendedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public RecommendedItemListener recommendedItemListener;
    public final List<Object> items = new ArrayList<>();


    public ForYouItemRecommendedAdapter(Context context, RecommendedItemListener recommendedItemListener) {
        this.context = context;
        this.recommendedItemListener = recommendedItemListener;
    }

    /**
     * The only view type. getItemViewType returns it for a ForYouItemModel and -1 for anything
     * else.
     */
    private static final int TYPE_RECOMMENDED_ITEMS = 11;

    /**
     * Appends in order and reports each insertion at the item's index within objs, so three
     * objects give 0, 1 and 2. Exceptions, such as from a null list, are dropped.
     */
    public void addObject(List<Object> objs) {
        try {
            for (int i = 0; i < objs.size(); i++) {
                items.add(objs.get(i));
                notifyItemInserted(i);
            }
        } catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (this.items.get(position) instanceof ForYouItemModel) {
            return TYPE_RECOMMENDED_ITEMS;
        }

        return -1;
    }



    /**
     * Binds one card, and position must hold a ForYouItemModel. A type id that is not a number
     * makes parseInt throw after the image load has started, and the caught exception leaves the
     * three texts and the click listener unset.
     */
    public final void onBindForYouItemRecommended(final ForYouItemRecommendedViewHolder holder, int position) {

        try {
            // Declared final so the click listener below captures this row's item. The listener is
            // replaced on each bind, so a recycled card reports its current item.
            final ForYouItemModel forYouItemModel = (ForYouItemModel) items.get(position);
            if(forYouItemModel != null){

                Glide.with(context).load(forYouItemModel.getContent_img_url()).into(holder.imageViewItemDailyPost);
                holder.textviewItemDailyCategory.setText(ForYouFeedSupportMethods
                        .getInstance(context)
                        .getForYouFeedCategoryName(Integer.parseInt(forYouItemModel.getType_id()))
                );
                holder.textviewItemDailySubtitle.setText(forYouItemModel.getSub_title());
                holder.textviewItemDailyDescription.setText(forYouItemModel.getDescription());


                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // recommendedItemListener is read at click time, not at bind, so a new
                        // value in the public field reaches cards already bound.
                        recommendedItemListener.onClickItem(forYouItemModel);
                    }
                });

            }
        } catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_RECOMMENDED_ITEMS:
                onBindForYouItemRecommended((ForYouItemRecommendedViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_RECOMMENDED_ITEMS:
                view = inflater.inflate(R.layout.item_foryou_recommended, parent, false);
                holder = new ForYouItemRecommendedViewHolder(view);
                break;
        }

        return holder;
    }

    public class ForYouItemRecommendedViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageViewItemDailyPost;
        public TextView textviewItemDailyCategory;
        public TextView textviewItemDailySubtitle;
        public TextView textviewItemDailyDescription;
        public CardView cardView;

        public ForYouItemRecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
