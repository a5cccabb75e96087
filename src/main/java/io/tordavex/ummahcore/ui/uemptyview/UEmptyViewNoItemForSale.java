/*
 * Creates and fills an empty-state row inside a RecyclerView. createViewHolder chooses
 * item_empty_no_internet only for NO_INTERNET_CONNECTION and item_empty otherwise, then stores the
 * click listener. The constructor binds six child views, and bind then sets visibility and text
 * from the model's enum and points the button at the stored listener. The row's layout and bind's
 * branch are decided separately, one from the creation argument and one from the model.
 */
package io.tordavex.ummahcore.ui.uemptyview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ClickEvent;
import unnamed.ClickListener;
import unnamed.EmptyModel;
import com.bumptech.glide.Glide;
import io.tordavex.R;

/**
 * Holder with the same binding rules as UEmptyViewHelper.
 */
public class UEmptyViewNoItemForSale extends RecyclerView.ViewHolder {
    public TextView textViewTitle;
    public ImageView imageViewEmptyBackground;
    public TextView textViewSubtitle;
    public AppCompatButton buttonEmptyAction;
    public LottieAnimationView lottieanimationView;
    public RelativeLayout emptyView;

    /**
     * Only createViewHolder assigns this. The click lambda reads it at tap time, so a holder built
     * with the bare constructor has a null listener.
     */
    private ClickListener holderListener;

    public UEmptyViewNoItemForSale(View itemView) {

        super(itemView);

        // Reaches UEmptyViewNoItemForSale_ViewBinding, which fills the six public fields or fails
        // if the inflated layout lacks one.
        ButterKnife.bind(this, itemView);
    }

    public static UEmptyViewNoItemForSale createViewHolder(ViewGroup parent, LayoutInflater inflater, ClickEvent clickEvent, ClickListener listenerClick) {
        UEmptyViewNoItemForSale viewHolders;
        // Only NO_INTERNET_CONNECTION gets the no-internet layout, and that choice stays with the
        // holder whatever model bind later receives.
        if (clickEvent != null && clickEvent == ClickEvent.NO_INTERNET_CONNECTION) {
            viewHolders = new UEmptyViewNoItemForSale(inflater.inflate(R.layout.item_empty_no_internet, parent, false));

        } else {
            viewHolders = new UEmptyViewNoItemForSale(inflater.inflate(R.layout.item_empty, parent, false));
        }

        viewHolders.holderListener = listenerClick;
        return viewHolders;
    }

    /**
     * Example with a NO_RESULTS_FOUND model: the first two tests fail and the third is false, so
     * the else branch shows title and subtitle and hides image and button.
     */
    public static void bind(UEmptyViewNoItemForSale viewHolder, EmptyModel emptyModel) {

        try {
            viewHolder.emptyView.setVisibility(View.VISIBLE);
            if (ClickEvent.NO_INTERNET_CONNECTION == emptyModel.getEmptyEnum()) {
                viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                viewHolder.imageViewEmptyBackground.setVisibility(View.VISIBLE);
                viewHolder.textViewTitle.setText(emptyModel.getTitle());
                viewHolder.textViewSubtitle.setVisibility(View.VISIBLE);
                viewHolder.textViewSubtitle.setText(emptyModel.getSubTitle());
                Glide.with(viewHolder.itemView.getContext()).load(emptyModel.getImageId()).into(viewHolder.imageViewEmptyBackground);
                viewHolder.buttonEmptyAction.setVisibility(View.VISIBLE);
            } else if (ClickEvent.NO_INTERNET_CONNECTION_FROM_USER_PROFILE_DYNAMIC_PAGE == emptyModel.getEmptyEnum()) {
                viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                viewHolder.textViewSubtitle.setVisibility(View.GONE);
                viewHolder.imageViewEmptyBackground.setVisibility(View.VISIBLE);
                viewHolder.textViewTitle.setText(emptyModel.getTitle());

                Glide.with(viewHolder.itemView.getContext()).load(emptyModel.getImageId()).into(viewHolder.imageViewEmptyBackground);
                viewHolder.buttonEmptyAction.setVisibility(View.GONE);
            } else if (ClickEvent.NO_RESULTS_FOUND != emptyModel.getEmptyEnum()) {
                // A model whose enum is neither this nor one of the earlier values changes only
                // the container visibility and the listener.
                if (ClickEvent.NO_ITEMS_FOR_SALE == emptyModel.getEmptyEnum()) {

                    viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                    viewHolder.textViewSubtitle.setVisibility(View.VISIBLE);
                    viewHolder.imageViewEmptyBackground.setVisibility(View.GONE);
                    viewHolder.textViewTitle.setText(emptyModel.getTitle());
                    viewHolder.textViewSubtitle.setText(emptyModel.getSubTitle());
                    viewHolder.buttonEmptyAction.setVisibility(View.VISIBLE);
                    // This text stays on a recycled holder, because the no-internet branch shows
                    // the button without resetting its text.
                    viewHolder.buttonEmptyAction.setText(emptyModel.getButtonText());

                }
            } else {
                viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                viewHolder.textViewSubtitle.setVisibility(View.VISIBLE);
                viewHolder.imageViewEmptyBackground.setVisibility(View.GONE);
                viewHolder.textViewTitle.setText(emptyModel.getTitle());
                viewHolder.textViewSubtitle.setText(emptyModel.getSubTitle());
                viewHolder.buttonEmptyAction.setVisibility(View.GONE);

            }

            // The click goes to the listener given when this holder was created.
            viewHolder.buttonEmptyAction.setOnClickListener(v -> {
                // The enum is read from the model captured by this bind call, so a tap reports the
                // most recently bound model, provided that bind reached this step.
                viewHolder.holderListener.onClick(emptyModel.getEmptyEnum());
            });

        } catch (Exception e) {
            // Any exception from the steps above is caught and only its message fetched, so a
            // failed bind leaves nothing behind but the partly updated views.
            e.getMessage();
        }

    }

}
