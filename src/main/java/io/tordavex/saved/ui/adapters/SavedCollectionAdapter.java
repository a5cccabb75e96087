/*
 * Feeds a RecyclerView list of SavedCollectionModel rows, following the same pattern as
 * SavedAllAdapter. addData swaps in the whole list, null entries become ProgressBar rows, and
 * bound cards show the collection's image, item count and title. Card rows here use view type 1,
 * not 0. Every card click goes to the CollectionListener's onCollectionClick, with no check on the
 * model's type.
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
import io.tordavex.saved.model.SavedCollectionModel;
import io.tordavex.saved.presenter.CollectionListener;

import java.util.ArrayList;
import java.util.List;

public class SavedCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final CollectionListener listener;
    private final Context context;
    public boolean isLoading;
    /**
     * Null elements stand for loading rows. The list is public, so direct edits need their own
     * change notifications.
     */
    public List<SavedCollectionModel> collectionModelList = new ArrayList<>();

    public SavedCollectionAdapter(Context context, CollectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is inflated; a null entry's type 2 shows a progress row.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                View viewDaily = inflater.inflate(R.layout.item_saved_collection, parent, false);
                viewHolder = new ItemSavedCollectionViewHolder(viewDaily);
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

            if (holder instanceof ItemSavedCollectionViewHolder) {
                final ItemSavedCollectionViewHolder itemSavedCollectionViewHolder = (ItemSavedCollectionViewHolder) holder;
                final SavedCollectionModel collectionModel = collectionModelList.get(position);
                Glide.with(context).load(collectionModel.getContent_img_url()).into(itemSavedCollectionViewHolder.imageViewItemDailyPost);
                // Example: if getNo_of_items() returns 5, the text is "5", a space, and then the
                // localized items string.
                itemSavedCollectionViewHolder.textviewItemDailyCategory.setText(collectionModel.getNo_of_items() + " " + context.getString(R.string.items));
                itemSavedCollectionViewHolder.textviewItemDailySubtitle.setText(collectionModel.getTitle());

                // setOnClickListener replaces any earlier listener, so a recycled holder's click
                // always carries the model bound at this position.
                itemSavedCollectionViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCollectionClick(collectionModel);
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [c, null], position 0 gives type 1 and a collection card, and
        // position 1 gives type 2 and a ProgressBar.
        if (collectionModelList.get(position) == null) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, since the public field can be set to null.
        return collectionModelList == null ? 0 : collectionModelList.size();
    }

    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void addData(List<SavedCollectionModel> collectionModels) {
        // Example: with four collections shown, passing three new ones clears the four with a full
        // refresh, then inserts the three at positions 0, 1 and 2; the argument itself must not be
        // null.
        if (this.collectionModelList != null && this.collectionModelList.size() > 0) {
            this.collectionModelList.clear();
            notifyDataSetChanged();
        }
        for (SavedCollectionModel collectionModel : collectionModels) {
            this.collectionModelList.add(collectionModel);
            notifyItemInserted(this.collectionModelList.size() - 1);
        }
    }

    /**
     * Row holder for view type 1. ButterKnife.bind in the constructor fills the annotated fields
     * from the inflated item_saved_collection view.
     */
    public class ItemSavedCollectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_item_daily_category)
        TextView textviewItemDailyCategory;
        @BindView(R.id.textview_item_daily_subtitle)
        TextView textviewItemDailySubtitle;

        @BindView(R.id.imageViewItemDailyPost)
        ImageView imageViewItemDailyPost;
        @BindView(R.id.cardView)
        CardView cardView;

        public ItemSavedCollectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
