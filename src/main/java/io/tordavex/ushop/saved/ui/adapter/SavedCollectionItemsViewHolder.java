/*
 * Fills one recycler row from a SavedCollectionItem. createViewHolder inflates the row layout and
 * stores the caller's listener. bind sets the title, description, icon and poster image, then
 * sends row clicks to that listener. context and listener are static, so every holder uses the
 * values from the latest constructor or createViewHolder call.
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
import io.tordavex.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.SavedCollectionItem;
import unnamed.SavedCollectionListener;
import io.tordavex.util.UTextView;

public class SavedCollectionItemsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each constructor call overwrites this with its view's context, and the Glide requests and
     * layout sizing in bind use it.
     */
    public static Context context;
    public static SavedCollectionListener listener;

    public ImageView imageViewCollection;

    public ImageView imageViewCollectionIcon;

    public TextView textViewCollectionName;

    public TextView textViewCollectionDescription;

    public ConstraintLayout constraintLayout_saved;

    public SavedCollectionItemsViewHolder(View view) {
        super(view);
        // This fills the view fields through the matching ViewBinding class, and it has to run
        // before bind reads them.
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    public static SavedCollectionItemsViewHolder createViewHolder(ViewGroup parent, LayoutInflater layoutInflater, SavedCollectionListener collectionItemsListener) {
        View view = layoutInflater.inflate(R.layout.item_saved_collection_items, parent, false);
        SavedCollectionItemsViewHolder vh = new SavedCollectionItemsViewHolder(view);
        // This is set after the holder is built, so each new holder changes the listener that
        // every existing row's click handler calls.
        listener = collectionItemsListener;
        return vh;
    }

    public static void bind(SavedCollectionItemsViewHolder holder, SavedCollectionItem collectionItem) {
        // Any exception from the steps below is caught, so a failure partway through leaves the
        // later steps, such as the click handler and the width, unapplied for this row.
        try {
            //set name
            holder.textViewCollectionName.setText(collectionItem.getTitle());
            UTextView.setMaxLinesWithThreeDots(holder.textViewCollectionName, 1);

            //set description
            UTextView.setMaxLinesWithThreeDots(holder.textViewCollectionDescription, 2);
            holder.textViewCollectionDescription.setText(collectionItem.getDescription());

            // The icon is made visible while its load request is issued and is then set to GONE,
            // so rows bound here end with the icon hidden.
            holder.imageViewCollectionIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(collectionItem.getIcon_url()).into(holder.imageViewCollectionIcon);
            holder.imageViewCollectionIcon.setVisibility(View.GONE);

            //set image poster
            RequestOptions requestOptions = new RequestOptions();
            // The image is center-cropped first and its corners are then rounded with a 20-pixel
            // radius, so the rounding applies to the cropped shape.
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(20));
            RequestBuilder<Drawable> builder = Glide.with(context).load(collectionItem.getImage_url()).apply(new RequestOptions().apply(requestOptions));
            // The square placeholder shows in the poster view while Glide loads the image URL.
            builder.placeholder(R.drawable.ic_placeholder_square);
            builder.into(holder.imageViewCollection);

            // The lambda captures this call's collectionItem, so a recycled row that is bound
            // again reports its current item.
            holder.constraintLayout_saved.setOnClickListener(view -> {
                listener.onClickCollectionItem(collectionItem);
            });

            // The poster width is half of getWidthPixels(), cast to int; for example, 1080 gives
            // 540.
            float width = (DisplayUtils.getWidthPixels() / 2);
            DisplayUtils.setLayoutParam(holder.imageViewCollection, (int) width, -1, context);

        } catch (Exception e) {
            e.getMessage();
        }
    }
}
