/*
 * Turns one list item into a large card row in a RecyclerView. create inflates the card layout and
 * wraps it in a holder. The constructor passes the row to ButterKnife, which fills the public view
 * fields. The static bind then copies the item's icon, photo, texts and share count into those
 * fields and sets a click callback. bind depends on the fields set during construction, so it must
 * only receive holders built by create or the constructor.
 */
package io.tordavex.ufeaturepad.halalcard.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import unnamed.HalalCardItemClickListener;
import unnamed.HalalCardListItem;
import com.bumptech.glide.Glide;
import io.tordavex.R;
import io.tordavex.util.UTextView;

public class HalalCardBigItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * bind puts the item's title here, not a category name.
     */
    public TextView textViewCategoryTitle;

    public TextView textViewTitle;

    public TextView textViewNumberOfShares;

    public ImageView imageViewIcon;

    public ImageView imageView_item_photo;

    public CardView cardView;


    public HalalCardBigItemViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds HalalCardBigItemViewHolder_ViewBinding and runs its constructor,
        // which assigns every view field or throws if a required view is missing from the row.
        ButterKnife.bind(this, itemView);
    }

    public static HalalCardBigItemViewHolder create(ViewGroup parent, LayoutInflater inflater) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView while leaving the RecyclerView to attach the view itself.
        View v = inflater.inflate(R.layout.item_halalcad_recomended, parent, false);
        return new HalalCardBigItemViewHolder(v);
    }

    public static void bind(HalalCardBigItemViewHolder holder, final HalalCardListItem item, final HalalCardItemClickListener listener) {
        try {
            Context context = holder.itemView.getContext();

            // Glide loads asynchronously into the view, and a newer load into the same ImageView
            // replaces an older one, so a reused holder shows the latest item's icon.
            Glide.with(context).load(item.getIcon_url()).into(holder.imageViewIcon);

            Glide.with(context).load(item.getImage_url()).into(holder.imageView_item_photo);

            holder.textViewCategoryTitle.setText(item.getTitle());

            holder.textViewTitle.setText(item.getDescription());

            // For example, 12 shares give "12 " followed by the localized halal_cards string.
            holder.textViewNumberOfShares.setText(item.getNo_of_shares() + " " + context.getResources().getString(R.string.halal_cards));

            UTextView.setMaxLinesWithThreeDots(holder.textViewTitle, 3);

            // The lambda captures this item, and each bind sets a new listener, so a recycled card
            // always reports the item it last showed.
            holder.cardView.setOnClickListener(view -> {
                listener.onClickItem(item);
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }


}
