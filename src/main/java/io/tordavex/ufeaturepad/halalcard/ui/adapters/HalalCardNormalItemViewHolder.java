/*
 * Turns one list item into a standard card row. create inflates the layout, and ButterKnife fills
 * the view fields. bind loads the photo with rounded corners, sets the title, description and
 * share count, cuts the description to three lines and sets the row's click callback. dpToPx
 * converts the corner radius from dp to pixels using the screen density.
 */
package io.tordavex.ufeaturepad.halalcard.ui.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import unnamed.HalalCardItemClickListener;
import unnamed.HalalCardListItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import io.tordavex.R;
import io.tordavex.util.UTextView;

public class HalalCardNormalItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageViewItemPhoto;

    public ImageView imageViewHalalCardIcon;

    public TextView textViewNumberOfShares;

    public RelativeLayout relativeLayoutPhoto;

    public TextView textViewTitle;

    public TextView textViewCategoryTitle;

    public RelativeLayout cardView;



    public HalalCardNormalItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static HalalCardNormalItemViewHolder create(ViewGroup parent, LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.item_halalcad_dailytreasure, parent, false);
        return new HalalCardNormalItemViewHolder(v);
    }

    public static void bind(HalalCardNormalItemViewHolder holder, final HalalCardListItem item, final HalalCardItemClickListener listener) {
        try {
            Context context = holder.itemView.getContext();

            // RoundedCorners takes pixels, so the 8dp radius is converted first; at density 2.0 it
            // becomes 16px.
            RequestOptions options = new RequestOptions().transforms(new RoundedCorners(dpToPx(context, 8)));

            Glide.with(context).load(item.getImage_url()).apply(options).into(holder.imageViewItemPhoto);
            holder.textViewTitle.setText(item.getTitle());
            // The description goes into textViewCategoryTitle, which is also the view limited to
            // three lines below.
            holder.textViewCategoryTitle.setText(item.getDescription());
            // For example, 5 shares give "5 " followed by the localized halal_cards string.
            holder.textViewNumberOfShares.setText(item.getNo_of_shares()+" "+ context.getResources().getString(R.string.halal_cards));

            UTextView.setMaxLinesWithThreeDots(holder.textViewCategoryTitle, 3);

            // Here the clickable view is a RelativeLayout. Each bind replaces the listener, so
            // clicks report the current item.
            holder.cardView.setOnClickListener(view -> {
                listener.onClickItem(item);
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Multiplies dp by the display density and rounds to the nearest int. For example, 8dp at
     * density 2.625 gives 21.0, which becomes 21, and 0dp always gives 0.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }
}
