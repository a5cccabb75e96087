/*
 * Turns one list item into a small message-style row. create inflates the layout, and ButterKnife
 * fills the view fields. bind loads the photo and icon with Glide, sets the title and subtitle,
 * cuts the subtitle to three lines and sets the row's click callback. Unlike the other item
 * holders, it shows no share count.
 */
package io.tordavex.ufeaturepad.halalcard.ui.adapters;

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
import io.tordavex.R;
import io.tordavex.util.UTextView;

public class HalalCardSmallItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageViewItemPhoto;

    public RelativeLayout cardView;

    public TextView textViewTitle;

    public TextView textView_subtitle;

    public ImageView imageViewitem_icon;


    public HalalCardSmallItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static HalalCardSmallItemViewHolder create(ViewGroup parent, LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.item_halalcad_messsages, parent, false);
        return new HalalCardSmallItemViewHolder(v);
    }

    public static void bind(HalalCardSmallItemViewHolder holder, final HalalCardListItem item, final HalalCardItemClickListener listener) {
        try {

            // The context is read from the row each time; Glide ties the load to that context.
            Glide.with(holder.itemView.getContext()).load(item.getImage_url()).into(holder.imageViewItemPhoto);

            // A later load into the same ImageView replaces an earlier one, so a reused row shows
            // the current item's icon.
            Glide.with(holder.itemView.getContext()).load(item.getIcon_url()).into(holder.imageViewitem_icon);

            holder.textViewTitle.setText(item.getTitle());

            holder.textView_subtitle.setText(item.getDescription());

            // The three-line limit is applied after the subtitle text is set.
            UTextView.setMaxLinesWithThreeDots(holder.textView_subtitle, 3);

            // The lambda captures this item; rebinding replaces the listener.
            holder.cardView.setOnClickListener(view -> {
                listener.onClickItem(item);
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }


}
