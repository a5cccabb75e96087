/*
 * Builds and fills one empty-state row for a RecyclerView from an EmptyModel. createViewHolder
 * inflates item_empty, the constructor binds its child views into the public fields, and the
 * static bind writes the title and image only when the model carries NO_INTERNET_CONNECTION.
 */
package io.tordavex.ummahcore.ui.uemptyview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.ummahcore.ui.widget.UButton;

import unnamed.ClickEvent;
import unnamed.EmptyModel;
import com.bumptech.glide.Glide;
import io.tordavex.R;

public class UEmptyItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewTitle;
    public ImageView imageViewEmptyBackground;
    public TextView textViewSubtitle;
    public UButton buttonEmptyAction;
    public LottieAnimationView lottieanimationView;
    public RelativeLayout emptyView;

    public UEmptyItemViewHolder(View itemView) {
        super(itemView);

        // Fills all six public view fields from the row; a missing id or wrong view type makes
        // construction fail rather than leave a field null.
        ButterKnife.bind(this, itemView);

    }

    public static UEmptyItemViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new UEmptyItemViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
    }


    public static void bind(UEmptyItemViewHolder viewHolder, EmptyModel emptyModel) {

        try {
            // Any other enum leaves the row as inflated or as a previous bind left it; a null
            // model or view throws inside the try and is swallowed.
            if (ClickEvent.NO_INTERNET_CONNECTION == emptyModel.getEmptyEnum()) {

                viewHolder.textViewSubtitle.setVisibility(View.GONE);
                viewHolder.textViewTitle.setText(emptyModel.getTitle());
                Glide.with(viewHolder.itemView.getContext()).load(emptyModel.getImageId()).into(viewHolder.imageViewEmptyBackground);

            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

}
