/*
 * Feeds a RecyclerView from a mixed list. getItemViewType maps each held object to a type by its
 * class, onCreateViewHolder inflates the layout for that type, and onBindViewHolder hands the
 * holder to a bind method for that type. A ForYouItemContentModel becomes a text row that also
 * shows Arabic text in an asset font when the model has it. A ForYouFeedModel becomes a row with a
 * horizontal nested list, driven by a new ForYouItemRecommendedAdapter that shares this adapter's
 * context and RecommendedItemListener. Items are only appended, through addObject, and each bind
 * method catches and drops its own exceptions.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.foryou.model.ForYouItemContentModel;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.RecommendedItemListener;
import io.tordavex.foryou.ui.adapters.ForYouRecommendedViewHolder;
import io.tordavex.R;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public class ForYouItemDetailsContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public RecommendedItemListener recommendedItemListener;
    /**
     * Accepts any object, but only ForYouItemContentModel and ForYouFeedModel get a type other
     * than -1.
     */
    public final List<Object> items = new ArrayList<>();

    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so they must
     * stay distinct.
     */
    private static final int ITEM_DETAILS_CONTENT = 1;
    private static final int ITEM_DETAILS_RECOMMENDED_CONTENT = 2;

    public ForYouItemDetailsContentAdapter(Context context, RecommendedItemListener recommendedItemListener) {
        this.context = context;
        this.recommendedItemListener = recommendedItemListener;
    }

    /**
     * Appends objs in order: with 3 items held and 2 added, insertions at 3 and then 4 are
     * reported. An exception, such as from a null list, is dropped, and the items added before it
     * stay in the list.
     */
    public void addObject(List<Object> objs) {
        try {
            for (int i = 0; i < objs.size(); i++) {
                items.add(objs.get(i));
                // The position sent is the new item's index within items.
                notifyItemInserted(items.size() - 1);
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
        if (this.items.get(position) instanceof ForYouItemContentModel) {
            return ITEM_DETAILS_CONTENT;
        }

        if (this.items.get(position) instanceof ForYouFeedModel) {
            return ITEM_DETAILS_RECOMMENDED_CONTENT;
        }

        return -1;
    }


    /**
     * Binds a content row. If the item at position is not a ForYouItemContentModel, the cast
     * throws, nothing is set, and a recycled holder keeps its old text.
     */
    public final void onBindAyahViewHolder(final ForYouContentViewHolder holder, int position) {
        try {
            ForYouItemContentModel ayahModel = (ForYouItemContentModel) items.get(position);
            holder.textView_item_content.setText(ayahModel.getText());
            if(ayahModel.getAr() != null){
                // The font is loaded on each bind that has Arabic text. If the asset is missing
                // the call throws, and the caught exception leaves the content text set but the
                // Arabic view unchanged.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "me_quran-webfont.ttf");
                holder.textView_item_arabic.setTypeface(typeface);
                holder.textView_item_arabic.setText(ayahModel.getAr());
                holder.textView_item_arabic.setVisibility(View.VISIBLE);
            } else {
                // The view is hidden in this branch and shown again in the other branch, so a
                // recycled holder gets the visibility its row needs.
                holder.textView_item_arabic.setVisibility(View.GONE);
            }

            String log = "onBindAyahViewHolder: " + ayahModel.getText() + "\n" + ayahModel.getAr();
        } catch (Exception e){
            e.getMessage();
        }

    }

    /**
     * Builds a new ForYouItemRecommendedAdapter on every bind and sets it on the holder's nested
     * list, replacing any adapter a recycled holder had. A feed with no items skips all of this.
     */
    public final void onBindRecommendedViewHolder(final ForYouRecommendedViewHolder holder, int position) {
        try {
            ForYouFeedModel dailyContent = (ForYouFeedModel) items.get(position);
            if(dailyContent.getItems().size() > 0) {

                ForYouItemRecommendedAdapter mRecommendedAdapter = new ForYouItemRecommendedAdapter(context, recommendedItemListener);
                holder.textview_item_recyclerview_title.setText(context.getString(R.string.suggested));
                holder.recommended_recyclerview.setHasFixedSize(true);
                holder.recommended_recyclerview.setNestedScrollingEnabled(false);
                holder.recommended_recyclerview.setAdapter(mRecommendedAdapter);
                holder.recommended_recyclerview.setLayoutManager(new LinearLayoutManager(context,  RecyclerView.HORIZONTAL, false));
                // Snap the horizontal list to its start edge
                if (holder.recommended_recyclerview.getOnFlingListener() == null) {
                    new GravitySnapHelper(Gravity.START).attachToRecyclerView(holder.recommended_recyclerview);
                }

                // addObject takes a List<Object>, so the typed feed items are copied over. The
                // adapter is already attached, so the insertions it reports reach the nested list.
                List<Object> recommended_objs = new ArrayList<>();
                for (ForYouItemModel mfd : dailyContent.getItems()) {
                    recommended_objs.add(mfd);
                }
                mRecommendedAdapter.addObject(recommended_objs);
            }
        } catch (Exception e){
            e.getMessage();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own type, so -1 or any other unlisted type binds nothing.
        switch (holder.getItemViewType()) {
            case ITEM_DETAILS_CONTENT:
                onBindAyahViewHolder((ForYouContentViewHolder) holder, position);
                break;
            case ITEM_DETAILS_RECOMMENDED_CONTENT:
                onBindRecommendedViewHolder((ForYouRecommendedViewHolder) holder, position);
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

        // Inflates without attaching to parent, since RecyclerView adds the row itself. Only the
        // two type codes are handled.
        switch (viewType) {
            case ITEM_DETAILS_CONTENT:
                view = inflater.inflate(R.layout.item_foryou_item_details, parent, false);
                holder = new ForYouContentViewHolder(view);
                break;
            case ITEM_DETAILS_RECOMMENDED_CONTENT:
                view = inflater.inflate(R.layout.recyclerview_recommended, parent, false);
                holder = new ForYouRecommendedViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * ButterKnife.bind fills both fields by id from the row view, so item_foryou_item_details must
     * contain both TextViews.
     */
    public class ForYouContentViewHolder extends RecyclerView.ViewHolder{

        public TextView textView_item_content;

        public TextView textView_item_arabic;

        public ForYouContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds an ayah row's views, built from the row view.
     */
    public class AyahsViewHolder extends RecyclerView.ViewHolder{
        public TextView textViewAyah;
        public TextView textViewAyahArabic;
        public TextView textView_item_ayah_number;

        protected AyahsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
