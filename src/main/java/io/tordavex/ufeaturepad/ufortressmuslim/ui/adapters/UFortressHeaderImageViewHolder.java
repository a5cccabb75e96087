/*
 * Row holder that shows one header image in the Fortress of the Muslim list. create() inflates the
 * row and binds its image view, and bind() loads the model's picture into it with Glide.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.HeaderImageModel;
import io.tordavex.R;
import com.bumptech.glide.Glide;

public class UFortressHeaderImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageView_header)
    public ImageView imageView_image;

    /**
     * The holder's own view context, which bind() loads with.
     */
    public Context context;

    public UFortressHeaderImageViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        context = itemView.getContext();
    }

    public static UFortressHeaderImageViewHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new UFortressHeaderImageViewHolder(inflater.inflate(R.layout.item_ufortressmuslim_header_image, parent, false));
    }

    public static void bind(UFortressHeaderImageViewHolder holder, HeaderImageModel item){
        // Uses the image URL when it is non-null and falls back to the image id only when the URL
        // is null, so an empty URL string is still loaded as a URL.
        Glide.with(holder.context)
                .load(item.getImageUrl() == null ? item.getImageId() : item.getImageUrl())
                .into(holder.imageView_image);
    }
}
