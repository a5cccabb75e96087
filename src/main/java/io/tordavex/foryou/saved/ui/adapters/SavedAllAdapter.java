/*
 * Feeds saved items to a RecyclerView. Each non-null SavedAllModel becomes a card row showing its
 * image, loaded with Glide, and its title, subtitle and description; a null entry becomes a bare
 * ProgressBar row. addData replaces the whole list. Taps on a card go to the SavedListener given
 * at construction, split by the item's type id.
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

import io.tordavex.R;
import io.tordavex.saved.presenter.SavedListener;
import io.tordavex.saved.model.SavedAllModel;

public class SavedAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; these two are the only values getItemViewType returns.
     */
    private static final int FORYOU = 0;
    private static final int LOADING = 2;
    /**
     * The list is public and can be replaced from outside, which is why getItemCount treats null
     * as an empty list.
     */
    public List<SavedAllModel> savedAllModels = new ArrayList<>();
    public boolean isLoading;
    public final SavedListener listener;

    public final Context context;


    public SavedAllAdapter(Context c, SavedListener listener) {
        this.context = c;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return savedAllModels == null ? 0 : savedAllModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries report the loading type, which onCreateViewHolder shows as a progress row.
        return savedAllModels.get(position) == null ? LOADING : FORYOU;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This stays null only for a view type other than the two getItemViewType produces, so in
        // practice one of the cases always runs.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case FORYOU:
                View v = inflater.inflate(R.layout.item_saved,parent, false);
                viewHolder = new ItemSavedViewHolder(v);
                break;
            case LOADING:
                // The loading row is a ProgressBar with no layout of its own, wrapped in an
                // anonymous subclass because RecyclerView.ViewHolder is abstract.
                viewHolder = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {};
                break;


        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If filling a row throws, the exception is caught and dropped, so the row keeps whatever
        // was set before the failure and the list carries on.
        try {
            // Loading rows fail this check and are left unbound.
            if(holder instanceof ItemSavedViewHolder){
                final ItemSavedViewHolder item = (ItemSavedViewHolder) holder;
                final SavedAllModel model = savedAllModels.get(position);
                // Glide is given the adapter's context rather than the row view's, so image
                // loading follows that context's lifecycle.
                Glide.with(context).load(model.getContent_img_url()).into(item.imageViewItemDailyPost);
                item.textviewItemDailyCategory.setText(model.getTitle());
                item.textviewItemDailySubtitle.setText(model.getSub_title());
                item.textviewItemDailyDescription.setText(model.getDescription());
                // A fresh listener is set on every bind, so a recycled card reports the model of
                // its current position through the captured final local.
                item.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type id "1" routes to the Quran card callback; every other type,
                        // including an unknown one, opens the generic details; a null type id is
                        // ignored.
                        if (model.getType_id() == null)
                            return;
                        if(model.getType_id().equals("1"))    //show quran card
                            listener.onQuranCardClick(model);
                        else //show details
                            listener.onClickSavedItem(model);
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Replaces the contents: a non-empty list is cleared with one full refresh, then each new
     * model is appended with its own insert notification. For example, with 3 rows and 2 new
     * models, the list is cleared and redrawn empty, and the models arrive at positions 0 and 1.
     * Null entries in models become loading rows.
     */
    public void addData(List<SavedAllModel> models){
        if(savedAllModels!=null && savedAllModels.size()>0){
            savedAllModels.clear();
            notifyDataSetChanged();
        }
        for (SavedAllModel model : models) {
            savedAllModels.add(model);
            notifyItemInserted(savedAllModels.size() - 1);
        }
    }

    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public class ItemSavedViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageViewItemDailyPost;
        public TextView textviewItemDailyCategory;
        public TextView textviewItemDailySubtitle;
        public TextView textviewItemDailyDescription;
        public CardView cardView;

        /**
         * ButterKnife.bind fills the public fields through
         * SavedAllAdapter$ItemSavedViewHolder_ViewBinding. The returned Unbinder is not kept, so
         * the fields stay set for the holder's life.
         */
        public ItemSavedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
