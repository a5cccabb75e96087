/*
 * Shows categories in a RecyclerView, one row per CategoryModel, and forwards row taps to a
 * SubCategoryListener. Callers append models through addAllObject, which inserts them one at a
 * time after the rows already present. Binding then marks a row with a next arrow when its
 * category has items, or with a check icon when it has none and is selected.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import io.tordavex.R;
import unnamed.SubCategoryListener;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<CategoryModel> modelList = new ArrayList<>();
    public final SubCategoryListener listener;


    public CategoryAdapter(Context context, SubCategoryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addAllObject(final List<CategoryModel> categoryModelList) {

        // Positions continue from the current size. With 2 rows already shown and 3 new models,
        // the insert notifications go to positions 2, 3 and 4.
        int count = modelList.size();
        for (CategoryModel model : categoryModelList) {
            addNewItem(model, count);
            count++;
        }

    }

    /**
     * The model is always appended at the end; position only chooses which row is announced as
     * inserted, so it must equal the old size for the view to stay consistent.
     */
    public final void addNewItem(final CategoryModel categoryModel, int position) {
        modelList.add(categoryModel);

        // update view
        notifyItemInserted(position);
    }


    @Override
    public int getItemCount() {
        return (modelList == null) ? 0 : modelList.size();
    }

    public final void onBindHolder(CategoryViewHolder holder, int position) {
        try {

            final CategoryModel model = modelList.get(position);


            // The background and any pending Glide load are cleared first because the holder may
            // be reused from another row and would otherwise keep that row's arrow or check.
            holder.imageViewStatus.setBackground(null);
            Glide.with(context).clear(holder.imageViewStatus);

            if (model.getItems().size() > 0) {
                holder.imageViewStatus.setBackground(context.getResources().getDrawable(R.drawable.ic_next));
            }

            if (model.getItems().size() <= 0 && model.getSelected() == true) {
                RequestBuilder<Drawable> checkIconRequest = Glide.with(context)
                        .load("");
                checkIconRequest.error(R.drawable.ic_check);
                checkIconRequest.into(holder.imageViewStatus);
            }

            holder.textViewName.setText(model.getName());

            // The listener receives the model captured in this bind, so a recycled holder reports
            // the category it was last bound to.
            holder.relativeLayoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickCategory(model);
                }
            });

        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindHolder((CategoryViewHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(v);
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewName;
        public ImageView imageViewStatus;
        public RelativeLayout relativeLayoutRoot;
        public ImageView imageView_status2;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the public view fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
