/*
 * Feeds a RecyclerView with a mixed list of detail entries: text entries (ForYouItemContentModel)
 * and recommended blocks (ForYouFeedModel). getItemViewType picks a type code from each entry's
 * class, onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the
 * holder and the entry back to the matching pair. A recommended block gets its own horizontal
 * list, run by a fresh ForYouItemRecommendedAdapter that shares this adapter's listener. Entries
 * arrive through addObject, which appends them to the items list and reports each insertion.
 */
package io.tordavex.foryou.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import io.tordavex.R;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemContentModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.RecommendedItemListener;

import java.util.ArrayList;
import java.util.List;

public class ForYouItemDetailsContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so the three methods must agree on these values.
     */
    private static final int POST_ITEM_TYPE_AYAH_TEXT = 1;
    private static final int POST_ITEM_TYPE_RECOMMENDED = 2;
    private static final String TAG = ForYouItemDetailsContentAdapter.class.getSimpleName();
    private final Context context;
    /**
     * Holds both entry kinds in display order, and RecyclerView positions index straight into it.
     * Every change must therefore be paired with an adapter notification, as addObject does.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * Passed on to every nested recommended adapter, so that clicks on recommended cards reach
     * this same listener.
     */
    RecommendedItemListener recommendedItemListener;

    public ForYouItemDetailsContentAdapter(Context context, RecommendedItemListener recommendedItemListener) {
        this.context = context;
        this.recommendedItemListener = recommendedItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params but
        // leaves adding the row to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case POST_ITEM_TYPE_AYAH_TEXT:
                view = inflater.inflate(R.layout.item_foryou_post_content_normal, parent, false);
                viewHolder = new ForYouContentViewHolder(view);
                break;
            case POST_ITEM_TYPE_RECOMMENDED:
                view = inflater.inflate(R.layout.item_foryou_recyclerview, parent, false);
                viewHolder = new ForYouRecommendedViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type stored on the holder decides the branch, so each cast matches the holder class
        // that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case POST_ITEM_TYPE_AYAH_TEXT:
                onBindAyahViewHolder((ForYouContentViewHolder) holder, position);
                break;
            case POST_ITEM_TYPE_RECOMMENDED:
                onBindRecommendedViewHolder((ForYouRecommendedViewHolder) holder, position);
                break;
        }
    }

    /**
     * Binds one text entry. The Arabic view is set to GONE when getAr() is null and made VISIBLE
     * again when it has text, so a reused holder shows it as needed.
     */
    private void onBindAyahViewHolder(ForYouContentViewHolder holder, int position) {
        try {
            // The cast holds because getItemViewType gives this position the text type only when
            // the entry is a ForYouItemContentModel.
            ForYouItemContentModel forYouItemModel = (ForYouItemContentModel) items.get(position);
            holder.textView_item_content.setText(forYouItemModel.getText());
            if(forYouItemModel.getAr() != null) {
                // The Arabic line gets the font loaded from the app's assets before its text is
                // set.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "me_quran-webfont.ttf");
                holder.textView_item_arabic.setTypeface(typeface);
                holder.textView_item_arabic.setText(forYouItemModel.getAr());
                holder.textView_item_arabic.setVisibility(View.VISIBLE);
            }else{
                holder.textView_item_arabic.setVisibility(View.GONE);
            }

            Log.d(TAG, "onBindAyahViewHolder: "+forYouItemModel.getText() + "\n" +forYouItemModel.getAr());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void onBindRecommendedViewHolder(ForYouRecommendedViewHolder holder, int position) {
        try {
            ForYouFeedModel postRecommendedModel = (ForYouFeedModel) items.get(position);
            // Example: a block holding 4 ForYouItemModel objects yields a horizontal row of 4
            // cards. An empty block skips all setup, so the holder keeps its title and nested
            // adapter from whatever it showed before.
            if (postRecommendedModel.getItems().size() > 0) {
                // A new adapter on each bind means a recycled holder drops its old nested list
                // instead of sharing it.
                ForYouItemRecommendedAdapter adapter = new ForYouItemRecommendedAdapter(context, recommendedItemListener);

                holder.textview_item_recyclerview_title.setText(context.getString(R.string.title_recommended));
                holder.recommended_recyclerview.setHasFixedSize(true);
                // Nested scrolling is turned off so that the inner horizontal list does not join
                // the outer list's nested scrolling.
                holder.recommended_recyclerview.setNestedScrollingEnabled(false);
                holder.recommended_recyclerview.setAdapter(adapter);
                holder.recommended_recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.START);
                // Clearing the fling listener is needed on reused holders: attachToRecyclerView
                // throws IllegalStateException when an OnFlingListener is already set, and the
                // snap helper from the previous bind left one.
                holder.recommended_recyclerview.setOnFlingListener(null);
                gravitySnapHelper.attachToRecyclerView(holder.recommended_recyclerview);

                List<Object> list = new ArrayList<>();
                for (ForYouItemModel item : postRecommendedModel.getItems()) {
                    list.add(item);
                }

                adapter.addObject(list);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Appends the given items. The position passed to notifyItemInserted starts at the current
     * size, so each item is reported at its real slot; for example, adding 2 items to 3 existing
     * ones reports positions 3 and 4.
     */
    public void addObject(List<Object> items){
        try {
            int counter = this.items.size();
            for (Object item : items) {
                this.items.add(item);
                this.notifyItemInserted(counter);
                counter++;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ForYouItemContentModel) {
            return POST_ITEM_TYPE_AYAH_TEXT;
        } else if (items.get(position) instanceof ForYouFeedModel) {
            return POST_ITEM_TYPE_RECOMMENDED;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Holder for text entries. ButterKnife.bind fills both fields through the generated binding
     * class, so item_foryou_post_content_normal must contain both ids as TextViews.
     */
    public class ForYouContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_item_ayah)
        TextView textView_item_content;
        @BindView(R.id.textView_item_ayah_arabic)
        TextView textView_item_arabic;

        public ForYouContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AyahsViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so that the generated binding class in this package can
         * assign them directly.
         */
        @BindView(R.id.textView_item_ayah_number) TextView textView_item_ayah_number;
        @BindView(R.id.textView_item_ayah_arabic) TextView textViewAyahArabic;
        @BindView(R.id.textView_item_ayah) TextView textViewAyah;

        protected AyahsViewHolder(View itemView) {
            super(itemView);
        }

    }
}
