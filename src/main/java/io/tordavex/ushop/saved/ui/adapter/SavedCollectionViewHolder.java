/*
 * Fills one recycler row from a SavedCollection. createViewHolder inflates the row layout and
 * stores the caller's listener. bind sets the title, a count of saved items, an icon chosen by the
 * collection type and a rounded poster, then sends row clicks to onClickCollection. context and
 * listener are static and shared by all holders, so the latest constructor or createViewHolder
 * call decides which ones bind and the click handlers use.
 */
package io.tordavex.ushop.saved.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.SavedCollection;
import unnamed.SavedCollectionListener;
import unnamed.SavedCollectionType;
import io.tordavex.R;
import io.tordavex.util.UTextView;

public class SavedCollectionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each constructor call overwrites this, and bind uses it for string lookup, Glide and layout
     * sizing.
     */
    public static Context context;
    public static SavedCollectionListener listener;

    public ImageView imageViewCollection;

    public ImageView imageViewCollectionIcon;

    public TextView textViewCollectionName;

    public TextView textViewCollectionDescription;

    public ConstraintLayout constraintLayout_saved;

    public SavedCollectionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    public static SavedCollectionViewHolder createViewHolder(ViewGroup parent, LayoutInflater layoutInflater, SavedCollectionListener collectionListener) {
        View view = layoutInflater.inflate(R.layout.item_saved_collection, parent, false);
        SavedCollectionViewHolder vh = new SavedCollectionViewHolder(view);
        // This replaces the listener for rows already on screen, because their click lambdas read
        // this static field when they fire.
        listener = collectionListener;
        return vh;
    }

    public static void bind(SavedCollectionViewHolder holder, SavedCollection savedCollection) {
        // Any exception in the steps below is caught, so a failure partway through leaves the rest
        // of this row unbound.
        try {
            //set name
            holder.textViewCollectionName.setText(savedCollection.getTitle());
            UTextView.setMaxLinesWithThreeDots(holder.textViewCollectionName, 1);

            //set description
            UTextView.setMaxLinesWithThreeDots(holder.textViewCollectionDescription, 2);
            // The description is the item count, a space, then the savings string; for example, a
            // count of 3 shows "3 " followed by that text.
            holder.textViewCollectionDescription.setText(savedCollection.getNo_of_items() + " " + context.getString(R.string.savings));

            //set item icon
            if (savedCollection.getSaved_type_id() == SavedCollectionType.SHOP.value) {
                holder.imageViewCollectionIcon.setVisibility(View.VISIBLE);
                // The local shop drawable goes through Glide too, which replaces any earlier
                // request on this view.
                Glide.with(context).load(R.drawable.ic_shop_active).into(holder.imageViewCollectionIcon);
            } else if (savedCollection.getSaved_type_id() == SavedCollectionType.DAILY_CONTENT.value) {
                holder.imageViewCollectionIcon.setVisibility(View.GONE);
            }

            //set image poster
            RequestOptions requestOptions = new RequestOptions();
            // The image is cropped to fill first and its corners are then rounded with a 20-pixel
            // radius, in that order.
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(20));
            RequestBuilder<Drawable> builder = Glide.with(context).load(savedCollection.getImage_url()).apply(new RequestOptions().apply(requestOptions));
            // The square placeholder fills the poster view while the image URL loads.
            builder.placeholder(R.drawable.ic_placeholder_square);
            builder.into(holder.imageViewCollection);

            // The lambda captures this savedCollection, so the row always reports the collection
            // it was last bound to.
            holder.constraintLayout_saved.setOnClickListener(view -> {
                listener.onClickCollection(savedCollection);
            });

            // The poster width is half of getWidthPixels(), cast to int; for example, 1440 gives
            // 720.
            float width = (DisplayUtils.getWidthPixels() / 2);
            DisplayUtils.setLayoutParam(holder.imageViewCollection, (int) width, -1, context);

        } catch (Exception e) {
            e.getMessage();
        }
    }
}
