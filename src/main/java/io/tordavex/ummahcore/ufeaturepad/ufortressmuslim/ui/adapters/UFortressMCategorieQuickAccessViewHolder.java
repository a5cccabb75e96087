package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import unnamed.FortressItemClickListener;
import com.bumptech.glide.Glide;
import io.tordavex.R;
import unnamed.QuickAccessModel;

/**
 * Quick-access tile showing a category name and image; a click on the image reports the item to
 * the holder's listener.
 */
public class UFortressMCategorieQuickAccessViewHolder extends RecyclerView.ViewHolder{
    public ImageView imageViewCategorie;
    public TextView textView_categorie_name;


    /**
     * Each holder keeps the listener passed to the create call that made it.
     */
    public FortressItemClickListener listener;
    public Context context;
    public UFortressMCategorieQuickAccessViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // The holder's own context, used by bind for image loading.
        context = itemView.getContext();
    }
    public static UFortressMCategorieQuickAccessViewHolder createSimpleItemViewHolder(ViewGroup parent, LayoutInflater inflater, FortressItemClickListener listener) {
        UFortressMCategorieQuickAccessViewHolder holder = new UFortressMCategorieQuickAccessViewHolder
                (inflater.inflate(R.layout.item_ufortressmuslim_categorie_quick_access, parent, false));
        holder.listener = listener;
        return holder;
    }

    public static void bind(UFortressMCategorieQuickAccessViewHolder viewHolder, final QuickAccessModel item) {
        viewHolder.textView_categorie_name.setText(item.getCategory_name());

        // The URL is preferred when present; only a null URL falls back to the image id.
        Glide.with(viewHolder.context)
                .load(item.getImage_url()==null?item.getImage_id():item.getImage_url())
                .into(viewHolder.imageViewCategorie);

        viewHolder.imageViewCategorie.setOnClickListener(v->{
            viewHolder.listener.onClickItem(item);
        });


    }

}
