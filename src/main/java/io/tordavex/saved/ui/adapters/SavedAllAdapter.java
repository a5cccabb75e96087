/*
 * Feeds a RecyclerView list of SavedAllModel rows. addData replaces the whole backing list, and
 * getItemViewType marks null entries as progress rows. onCreateViewHolder builds either a card row
 * or a bare ProgressBar. onBindViewHolder fills card rows with a Glide-loaded image and three
 * texts, and sends card clicks to the SavedListener given to the constructor. The list is public,
 * so callers can edit it directly, but then they must send the RecyclerView change notifications
 * themselves.
 */
package io.tordavex.saved.ui.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.tordavex.R;
import io.tordavex.saved.model.SavedAllModel;
import io.tordavex.saved.presenter.SavedListener;

import java.util.ArrayList;
import java.util.List;

public class SavedAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SavedListener listener;
    private final Context context;
    public boolean isLoading;
    /**
     * Null elements are allowed here and stand for a loading row; see getItemViewType.
     */
    public List<SavedAllModel> savedAllModels = new ArrayList<>();

    public SavedAllAdapter(Context context, SavedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is inflated; type 2, returned for null entries, shows a progress row.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                View viewDaily = inflater.inflate(R.layout.item_saved_all, parent, false);
                viewHolder = new ItemSavedViewHolder(viewDaily);
                break;
            case 2:
                viewHolder = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {};
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {

            if (holder instanceof ItemSavedViewHolder) {
                final ItemSavedViewHolder itemSavedViewHolder = (ItemSavedViewHolder) holder;
                // The position indexes straight into savedAllModels, so the list and the
                // notifications sent about it must stay in step.
                final SavedAllModel model = savedAllModels.get(position);
                // Glide loads the image from the model's URL into the row's image view, using the
                // adapter's context.
                Glide.with(context).load(model.getContent_img_url()).into(itemSavedViewHolder.imageViewItemDailyPost);

                // The model's title goes into the view bound as the category text; sub_title and
                // description fill the next two views.
                itemSavedViewHolder.textviewItemDailyCategory.setText(model.getTitle());
                itemSavedViewHolder.textviewItemDailySubtitle.setText(model.getSub_title());
                itemSavedViewHolder.textviewItemDailyDescription.setText(model.getDescription());

                itemSavedViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type id "1" goes to the Quran callback and every other type to the
                        // generic one; a null type id is ignored and the click does nothing.
                        if (model.getType_id() == null) {
                            return;
                        }
                        if (model.getType_id().equals("1")) {
                            listener.onQuranCardClick(model);
                        } else {
                            listener.onClickSavedItem(model);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [a, null], position 0 gives type 0 and an inflated card, and
        // position 1 gives type 2 and a ProgressBar.
        if (savedAllModels.get(position) == null) {
            return 2;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; the field is public, so it can be set to null.
        return savedAllModels == null ? 0 : savedAllModels.size();
    }

    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void addData(List<SavedAllModel> savedAllModels) {
        // Example: with three rows shown, adding two models first clears all three with a full
        // refresh, then inserts the two at positions 0 and 1, each with its own notification.
        if (this.savedAllModels != null && this.savedAllModels.size() > 0) {
            this.savedAllModels.clear();
            notifyDataSetChanged();
        }
        // The argument must not be null, because the for-each loop dereferences it; any null
        // elements inside it become progress rows.
        for (SavedAllModel savedAllModel : savedAllModels) {
            this.savedAllModels.add(savedAllModel);
            notifyItemInserted(this.savedAllModels.size() - 1);
        }
    }

    /**
     * Row holder for view type 0. ButterKnife.bind in the constructor fills the annotated fields
     * from the inflated item_saved_all view.
     */
    public class ItemSavedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_item_daily_category)
        TextView textviewItemDailyCategory;
        @BindView(R.id.textview_item_daily_subtitle)
        TextView textviewItemDailySubtitle;
        @BindView(R.id.textview_item_daily_description)
        TextView textviewItemDailyDescription;
        @BindView(R.id.imageViewItemDailyPost)
        ImageView imageViewItemDailyPost;
        @BindView(R.id.cardView)
        CardView cardView;

        public ItemSavedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
