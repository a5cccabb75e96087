/*
 * Shows one pinned feature-pad entry in a RecyclerView. createViewHolder inflates the pinned
 * layout, and ButterKnife fills the three view fields. It also stores the parent's context and the
 * click listener on the holder. bind then sets the title, loads the icon with Glide and wires the
 * card's click to the listener, using the item's id to look up title and icon.
 */
package io.tordavex.ummahcore.ufeaturepad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import unnamed.FeaturePadRepository;
import unnamed.FeaturePadClickListener;
import io.tordavex.R;

/**
 * This viewHolder handles a single pinned featurepad item
 */

public class PinnedViewHolderFeaturepad extends RecyclerView.ViewHolder {

    /**
     * Each holder keeps the context and listener passed to the createViewHolder call that made it.
     */
    public Context context;
    /**
     * Read by the click lambda when a tap happens, not when bind runs, so reassigning it later
     * changes which listener receives the click.
     */
    public FeaturePadClickListener listener;

    public ImageView imageViewItemIcon;

    public TextView textView_title;

    public CardView relativeLayout_item_featurepad;

    public PinnedViewHolderFeaturepad(View itemView) {
        super(itemView);
        // Fills imageViewItemIcon, textView_title and relativeLayout_item_featurepad from
        // itemView. bind needs these set before it runs.
        ButterKnife.bind(this, itemView);

    }

    /**
     * Relies on context having been set by createViewHolder, since Glide.with gets it. If any step
     * throws, the exception is caught and the remaining steps are skipped, so a failed icon load
     * leaves the card without a click listener.
     */
    public static void bind(final PinnedViewHolderFeaturepad itemViewHolderFeaturepad, final FeaturePadeItemAppModel featurePadeItemModel) {

        try {

            itemViewHolderFeaturepad.textView_title.setText(FeaturePadRepository.getFeaturePadTitle(featurePadeItemModel.getItemId()));

            //load the item icon
            Glide.with(itemViewHolderFeaturepad.context)
                    .load(FeaturePadRepository.getFeaturePadIcon(itemViewHolderFeaturepad.itemView.getContext(), featurePadeItemModel.getItemId()))
                    .into(itemViewHolderFeaturepad.imageViewItemIcon);


            //attach the onClick listener
            itemViewHolderFeaturepad.relativeLayout_item_featurepad.setOnClickListener(v -> itemViewHolderFeaturepad.listener.onClick(featurePadeItemModel));

        } catch (Exception exLoadThisFragment) {
            String message = exLoadThisFragment.getMessage();

        }
    }

    public static PinnedViewHolderFeaturepad createViewHolder(final ViewGroup parentView, LayoutInflater layoutInflater, final FeaturePadClickListener clickListener) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        PinnedViewHolderFeaturepad viewHolder = new PinnedViewHolderFeaturepad(layoutInflater.inflate(R.layout.item_featurepad_pinned, parentView, false));

        //assign the context and the listener
        viewHolder.context = parentView.getContext();
        viewHolder.listener = clickListener;

        return viewHolder;
    }
}
