/*
 * Drives the top-level feed list, whose entries are ForYouModel posts and ResultRamadan blocks
 * held in a list passed in by the caller. getItemViewType maps each entry's class to a type code,
 * onCreateViewHolder inflates item_foryou_daily or item_ramadan_recyclerview for it, and
 * onBindViewHolder sends the holder to the bind method for that type. A Ramadan block appears as a
 * nested horizontal list run by a new RamadanRecyclerViewAdapter and is scrolled relative to the
 * entry whose day matches today. The list is kept by reference, so the caller's changes to it
 * reach RecyclerView only once the caller notifies this adapter.
 */
package io.tordavex.foryou.ui.adapters;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;
import io.tordavex.foryou.customview.ImageViewFit;
import io.tordavex.ummahcore.customview.avatar.AvatarView;
import io.tordavex.foryou.model.ForYouModel;
import io.tordavex.foryou.presenter.ForYouFeedListener;
import io.tordavex.foryou.ramadan.RamadanModel;
import io.tordavex.foryou.foryouandprayertimes.ramadan.RamadanRecyclerViewAdapter;
import io.tordavex.foryou.ramadan.ResultRamadan;
import io.tordavex.util.DateTimeSupportMethod;

import java.util.List;

/**
 * Top-level feed adapter that places daily posts and the Ramadan strip side by side.
 */
public class ForYouRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes returned by getItemViewType. onCreateViewHolder and onBindViewHolder switch on
     * the same values, and any other entry class yields -1.
     */
    private static final int POST_ITEM_TYPE_FORYOU_DAILY = 1;
    private static final int POST_ITEM_TYPE_RAMADAN = 10;
    private Context context;
    private List<Object> items;
    /**
     * Passed to each RamadanRecyclerViewAdapter this class builds.
     */
    private ForYouFeedListener forYouFeedListener;

    public ForYouRecyclerViewAdapter(Context context, List<Object> items, ForYouFeedListener forYouFeedListener) {
        this.context = context;
        this.items = items;
        this.forYouFeedListener = forYouFeedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case POST_ITEM_TYPE_FORYOU_DAILY:
                view = inflater.inflate(R.layout.item_foryou_daily, parent, false);
                viewHolder = new ForYouDailyViewHolder(view);
                break;
            case POST_ITEM_TYPE_RAMADAN:
                view = inflater.inflate(R.layout.item_ramadan_recyclerview, parent, false);
                viewHolder = new RamadanViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's stored type, so each cast matches the holder class created for
        // that type.
        switch (holder.getItemViewType()) {
            case POST_ITEM_TYPE_FORYOU_DAILY:
                onBindDailyViewHolder((ForYouDailyViewHolder) holder, position);
                break;
            case POST_ITEM_TYPE_RAMADAN:
                onBindRamadanViewHolder((RamadanViewHolder) holder, position);
                break;
        }
    }

    public void onBindRamadanViewHolder(RamadanViewHolder holder, int position){
        try {
            // The cast is valid because this position was given the Ramadan type only for a
            // ResultRamadan entry.
            ResultRamadan list = (ResultRamadan) items.get(position);
            // An empty Ramadan list skips all setup, so the holder keeps its layout defaults or
            // whatever an earlier bind set.
            if (list.getRamadanModelList().size() > 0) {
                // A fresh nested adapter on each bind replaces whatever a recycled holder showed
                // before.
                RamadanRecyclerViewAdapter adapter = new RamadanRecyclerViewAdapter(context, forYouFeedListener);
                holder.recyclerView.setHasFixedSize(true);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.recyclerView.setAdapter(adapter);
                adapter.addObject(list.getRamadanModelList());
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.recyclerView.setHasFixedSize(true);
                holder.textview_ramadan_list_title.setText(context.getString(R.string.ramadan_list_title));



                // Every entry is checked with no break, so if several match today, the last match
                // decides the scroll.
                for(RamadanModel ramadanModel : list.getRamadanModelList()){
                    if(DateTimeSupportMethod.getDayOfYear().equals(ramadanModel.getDay())){
                        // Example: a match with day_of_ramadan 15 asks the nested list to scroll
                        // to position 12, three below that day number.
                        holder.recyclerView.scrollToPosition(ramadanModel.getDay_of_ramadan() - 3);
                    }
                }

            }
        }catch(Exception e){
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, this does not check for null; the constructor sets items.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ResultRamadan is tested before ForYouModel, so an entry that is an instance of both is
        // treated as a Ramadan block.
        if (items.get(position) instanceof ResultRamadan) {
            return POST_ITEM_TYPE_RAMADAN;
        }else if (items.get(position) instanceof ForYouModel) {
            return POST_ITEM_TYPE_FORYOU_DAILY;
        } else {
            return -1;
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, so
     * item_foryou_daily must contain every id below with the view type declared here.
     */
    public class ForYouDailyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view) CardView card_view;
        @BindView(R.id.imageView_foryou_item_icon) AvatarView imageView_foryou_item_icon;
        @BindView(R.id.textView_foryou_title_details) TextView textView_foryou_title_details;
        @BindView(R.id.textView_foryou_subtitle_details) TextView textView_foryou_subtitle_details;
        @BindView(R.id.textView_post_foryou_timestamp_details) TextView textView_post_foryou_timestamp_details;
        @BindView(R.id.imageView_item_daily_post) ImageViewFit imageView_item_daily_post;
        @BindView(R.id.imageView_item_like) ImageView imageView_item_like;
        @BindView(R.id.imageView_item_saved) ImageView imageView_item_saved;
        @BindView(R.id.imageView_item_share) ImageView imageView_item_share;
        @BindView(R.id.textView_post_item_description_daily) TextView textView_post_item_description_daily;
        @BindView(R.id.textView_post_foryou_day_details) TextView textView_post_foryou_day_details;
        @BindView(R.id.textView_liked_by_people) TextView textView_liked_by_people;

        public ForYouDailyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filled the same way, so item_ramadan_recyclerview must provide the nested list, the title
     * and the container views.
     */
    public class RamadanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView_ramadan) RecyclerView recyclerView;
        @BindView(R.id.textview_item_recyclerview_title) TextView textview_ramadan_list_title;
        @BindView(R.id.relativlayout_item_recyclerView) RelativeLayout relativlayout_item_recyclerView;

        public RamadanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void onBindDailyViewHolder(ForYouDailyViewHolder holder, int position) {
    }
}
