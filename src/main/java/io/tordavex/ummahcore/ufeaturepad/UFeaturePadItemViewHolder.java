/*
 * Shows one regular feature-pad entry in a RecyclerView, following the same create-then-bind flow
 * as the pinned holder. The differences are the normal layout, a private listener, and taking the
 * Glide context from itemView instead of a stored field. The item's id picks both the title and
 * the icon from FeaturePadRepository.
 */
package io.tordavex.ummahcore.ufeaturepad;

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
 * This viewHolder handles a single featurepad item
 *
 */

public class UFeaturePadItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set only in createViewHolder. A holder built directly through the constructor has a null
     * listener, so a tap on its card would throw.
     */
    private FeaturePadClickListener holderListener;

    public ImageView imageViewItemIcon;

    public TextView textView_title;

    public CardView relativeLayout_item_featurepad;

    public UFeaturePadItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * Since the context comes from itemView, this needs only the bound views and the listener. An
     * exception at any step is swallowed, which skips the later steps, including attaching the
     * click listener.
     */
    public static void bind(final UFeaturePadItemViewHolder itemViewHolderFeaturepad, final FeaturePadeItemAppModel featurePadeItemModel) {

        try {

            itemViewHolderFeaturepad.textView_title.setText(FeaturePadRepository.getFeaturePadTitle(featurePadeItemModel.getItemId()));

            //load the item icon
            Glide.with(itemViewHolderFeaturepad.itemView.getContext())
                    .load(FeaturePadRepository.getFeaturePadIcon(itemViewHolderFeaturepad.itemView.getContext(), featurePadeItemModel.getItemId()))
                    .into(itemViewHolderFeaturepad.imageViewItemIcon);


            //attach the onClick listener
            itemViewHolderFeaturepad.relativeLayout_item_featurepad.setOnClickListener(v -> itemViewHolderFeaturepad.holderListener.onClick(featurePadeItemModel));

        } catch (Exception exLoadThisFragment) {
            String message = exLoadThisFragment.getMessage();

        }
    }

    public static UFeaturePadItemViewHolder createViewHolder(final ViewGroup parentView, LayoutInflater layoutInflater, final FeaturePadClickListener clickListener) {

        // Inflated without attaching, because the RecyclerView adds the view itself. The
        // constructor binds the view fields before the listener is assigned.
        UFeaturePadItemViewHolder viewHolder = new UFeaturePadItemViewHolder(layoutInflater.inflate(R.layout.item_ufeaturepad_normal, parentView, false));
        //assign the listener to this holder
        viewHolder.holderListener = clickListener;

        return viewHolder;
    }
}
