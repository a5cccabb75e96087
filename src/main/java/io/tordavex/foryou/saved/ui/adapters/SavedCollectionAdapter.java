/*
 * Feeds saved collections to a RecyclerView. Each non-null SavedCollectionModel becomes a card
 * with its cover image, item count and title, and a null entry becomes a ProgressBar row. addData
 * replaces the whole list, and a tap on a card hands that collection to the CollectionListener
 * given at construction.
 */
package io.tordavex.foryou.saved.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.saved.presenter.CollectionListener;
import io.tordavex.saved.model.SavedCollectionModel;
import io.tordavex.R;

public class SavedCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; LOADING has the same value as in
     * SavedAllAdapter.
     */
    private static final int COLLECTION = 1;
    private static final int LOADING = 2;
    public List<SavedCollectionModel> collectionModelList = new ArrayList<>();
    public boolean isLoading;
    public final CollectionListener listener;
    public final Context context;


    public SavedCollectionAdapter(Context c, CollectionListener listener) {
        this.context = c;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list field is public and may be replaced, so null counts as empty.
        return collectionModelList == null ? 0 : collectionModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to the loading type.
        return collectionModelList.get(position) == null ? LOADING : COLLECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the two types getItemViewType returns are handled, so one case always fills this.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case COLLECTION:
                View v = inflater.inflate(R.layout.legacy_profile_item_saved_collection,parent, false);
                viewHolder = new ItemSavedCollectionViewHolder(v);
                break;
            case LOADING:
                // The loading row is just a ProgressBar, wrapped in an anonymous subclass because
                // RecyclerView.ViewHolder is abstract.
                viewHolder = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {};
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If filling a row throws, the exception is caught and discarded, and the row keeps what
        // was set before the failure.
        try {
            // Loading rows are skipped, so nothing is bound into their ProgressBar.
            if(holder instanceof ItemSavedCollectionViewHolder){
                final ItemSavedCollectionViewHolder item = (ItemSavedCollectionViewHolder) holder;
                final SavedCollectionModel model = collectionModelList.get(position);
                Glide.with(context).load(model.getContent_img_url()).into(item.imageViewItemDailyPost);
                // Shows the count, a space and the items string; a no_of_items of 5 gives "5 "
                // followed by that string's text.
                item.textviewItemDailyCategory.setText(model.getNo_of_items() + " " + context.getString(R.string.items));
                item.textviewItemDailySubtitle.setText(model.getTitle());
                // The model is captured per bind, so a recycled card opens the collection now at
                // its position. Unlike SavedAllAdapter, every tap is forwarded with no type check.
                item.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         listener.onCollectionClick(model);
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Replaces the contents: any current rows are cleared with one full refresh, then each new
     * model is appended with its own insert notification. An empty list leaves the adapter empty,
     * and null entries become loading rows.
     */
    public void addData(List<SavedCollectionModel> models){
        if(collectionModelList!=null && collectionModelList.size()>0){
            collectionModelList.clear();
            notifyDataSetChanged();
        }
        for (SavedCollectionModel model : models) {
            collectionModelList.add(model);
            notifyItemInserted(collectionModelList.size() - 1);
        }
    }

    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public class ItemSavedCollectionViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageViewItemDailyPost;
        public TextView textviewItemDailyCategory;
        public TextView textviewItemDailySubtitle;
        public CardView cardView;

        /**
         * ButterKnife.bind sets the four public fields through the matching _ViewBinding class,
         * and the Unbinder it returns is dropped.
         */
        public ItemSavedCollectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
