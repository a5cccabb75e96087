/*
 * Shows sub-category models in a RecyclerView, one row per model inflated from item_category.
 * Callers append models with addAllObject, which sends one insert notification per item. Binding
 * shows the model's name and a check mark when it is selected, and wires a click handler that
 * passes the model to the listener. modelList backs both the item count and every bind.
 */
package io.tordavex.ushop.sellitem.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import io.tordavex.R;
import unnamed.SubCategoryModel;
import unnamed.SubCategoryListener;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<SubCategoryModel> modelList = new ArrayList<>();
    public final SubCategoryListener listener;

    public SubCategoryAdapter(Context context, SubCategoryListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void addAllObject(final List<SubCategoryModel> category) {
        // Positions start at the current size, so appending 2 models to a list of 3 notifies
        // positions 3 and 4.
        int insertId = modelList.size();
        for (SubCategoryModel subCategory : category) {
            addNewItem(subCategory, insertId++);
        }
    }

    /**
     * insertID must equal the list size before the add, because the model always lands at the end.
     */
    public final void addNewItem( SubCategoryModel object, int insertID) {
        modelList.add(object);
        notifyItemInserted(insertID);
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    public final void onBindHolder(final CategoryViewHolder holder, int position) {
        try {
            final SubCategoryModel model = modelList.get(position);
            if (model.getSelected()) {
                // Loading an empty source falls back to the error drawable, which shows the check mark.
                RequestBuilder<Drawable> request = Glide.with(context).load("");
                request.error(R.drawable.ic_check);
                request.into(holder.imageViewStatus);
            } else {
                // Holders are recycled, so without this clear a row once bound to a selected model
                // would keep its check mark.
                Glide.with(context).clear(holder.imageViewStatus);
            }
            holder.textViewName.setText(model.getName());

            // A fresh listener is set on each bind and replaces the previous one, so a click
            // reports the model now shown.
            holder.relativeLayoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickSubCategory(model);
                }
            });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        onBindHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewName;
        public ImageView imageViewStatus;
        public RelativeLayout relativeLayoutRoot;

        public CategoryViewHolder(View view) {
            super(view);
            // Fills textViewName, imageViewStatus and relativeLayoutRoot before any bind reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
