package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;

import unnamed.FortressItemClickListener;
import com.bumptech.glide.Glide;
import io.tordavex.R;

/**
 * Category tile whose title follows the app language; a click on the image reports the item to the
 * holder's listener.
 */
public class UFortressMuslimCategorieViewHolder extends RecyclerView.ViewHolder {


    public ImageView imageViewCategorie;
    public TextView textView_categorie_name;

    /**
     * Each holder keeps the listener passed to the createSimpleItemViewHolder call that made it.
     */
    public FortressItemClickListener listener;
    public Context context;

    public UFortressMuslimCategorieViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }


    public static void bind(UFortressMuslimCategorieViewHolder viewHolder, final UFortressMuslimCategoryModel item) {
        viewHolder.textView_categorie_name.setText(item.getCategoryTitleBasedInAppLanguage(viewHolder.context));

        // The icon URL is loaded when present, otherwise the icon id.
        Glide.with(viewHolder.context)
                .load(item.getIcon_url() == null ? item.getIcon_id() : item.getIcon_url())
                .into(viewHolder.imageViewCategorie);

        viewHolder.imageViewCategorie.setOnClickListener(v -> {
            viewHolder.listener.onClickItem(item);
        });


    }

    public static UFortressMuslimCategorieViewHolder createSimpleItemViewHolder(ViewGroup parent, LayoutInflater inflater, FortressItemClickListener listener) {
        UFortressMuslimCategorieViewHolder holder = new UFortressMuslimCategorieViewHolder
                (inflater.inflate(R.layout.item_ufortressmuslim_categorie, parent, false));
        holder.listener = listener;
        return holder;
    }
}
