/*
 * Feeds a RecyclerView with one header row followed by one row per nearby place, and switches
 * text, icons and visible controls on whether the mode is MOSQUES or another mode. getItemViewType
 * maps position 0 to type 0 and every other position to type 1. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it, offsetting list positions by one for the header.
 * Clicks on a row are passed to the MosqueClickListener with the bound place model.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.ui.widget.uraitingbar.MaterialRatingBar;

import java.util.List;

import unnamed.CurrentLocation;
import unnamed.DistanceFormatter;
import com.bumptech.glide.Glide;
import unnamed.MosqueClickListener;
import unnamed.NearMode;
import unnamed.NearbyMosqueModel;
import io.tordavex.R;

public class NearbyMosqueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MosqueClickListener listener;
    public List<NearbyMosqueModel> nearbyMosques;
    public Context context;
    /**
     * The mode is set once at construction. Most branches test for MOSQUES, so any other value
     * takes the halal-places path, while the rating layout shows only for HALAL_PLACES.
     */
    public NearMode uNearMode;

    public NearbyMosqueAdapter(List<NearbyMosqueModel> nearbyMosques,
                               Context context,
                               CurrentLocation currentLocation,
                               NearMode mNearModeEnum,
                               MosqueClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.nearbyMosques = nearbyMosques;
        this.uNearMode = mNearModeEnum;
    }

    // One extra row for the header at position 0.
    @Override
    public int getItemCount() {
        return nearbyMosques.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 is a place row; these values must match the cases in
        // onCreateViewHolder, which throws for any other.
        if (isPositionHeader(position))
            return 0;
        return 1;
    }

    public final boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView mosque_near_location;
        String mosque_near_location_str;
        if (viewHolder instanceof NearbyMosqueViewHolder) {
            NearbyMosqueViewHolder holder = (NearbyMosqueViewHolder) viewHolder;
            // Mosque rows show the direction card and hide the rating, and halal-place rows do the
            // reverse. Visibility is set on every bind because a recycled holder keeps the state
            // of its last row.
            holder.getDirectionButton.setVisibility(uNearMode == NearMode.MOSQUES ? View.VISIBLE : View.GONE);
            holder.layoutRation.setVisibility(uNearMode != NearMode.HALAL_PLACES ? View.GONE : View.VISIBLE);
            holder.imageStatusProduct.setImageResource(uNearMode == NearMode.MOSQUES ? R.drawable.ico_mosque_distance : R.drawable.ic_ico_halal_place_distance);

            // Subtract one because position 0 is the header; position 1 binds the list's first
            // element.
            NearbyMosqueModel nearbyMosque = nearbyMosques.get(position - 1);
            holder.textViewTitle.setText(nearbyMosque.getmName());
            String subTitle;
            if (uNearMode == NearMode.MOSQUES) {
                subTitle = nearbyMosque.getmVicinity();
                holder.getDirectionButton.setOnClickListener(view -> listener.onClickNearbyMosque(nearbyMosque));
            } else {
                // A missing opening_hours object counts as closed, so a place with no hours data
                // shows the closed string instead of failing.
                subTitle = nearbyMosque.getOpening_hours() != null && nearbyMosque.getOpening_hours().getOpen_now() ? context.getString(R.string.open) : context.getString(R.string.closed);
                holder.txtRation.setText(String.valueOf(nearbyMosque.getmRating()));
                holder.barRation.setRating((float) nearbyMosque.getmRating());
                // For halal places the whole row is clickable, whereas for mosques only the
                // direction card is.
                holder.itemView.setOnClickListener(view -> listener.onClickNearbyMosque(nearbyMosque));
            }
            holder.textView_description.setText(subTitle);
            Glide.with(context).load(nearbyMosque.getImage_url()).into(holder.mosqueImage);
            mosque_near_location = holder.mosque_near_location;
            // The distance text is only computed here. It is written after the branches, through
            // the shared mosque_near_location reference.
            mosque_near_location_str = DistanceFormatter.formatDist(nearbyMosque.getNearDistance());
        } else if (viewHolder instanceof NearbyMosqueViewHolderHeader) {
            NearbyMosqueViewHolderHeader holder = (NearbyMosqueViewHolderHeader) viewHolder;
            if (uNearMode == NearMode.MOSQUES) {
                holder.textViewTitle.setText(context.getString(R.string.mosques));
                mosque_near_location = holder.textView_description;
                mosque_near_location_str = context.getString(R.string.list_of_mosques_near_you);
            } else {
                holder.textViewTitle.setText(context.getString(R.string.halal_places));
                mosque_near_location = holder.textView_description;
                mosque_near_location_str = context.getString(R.string.list_of_halal_places_near_you);
            }
        } else
            return;
        // Each branch points mosque_near_location at the view to fill and chooses its string, so
        // this single call writes either the row distance or the header subtitle.
        mosque_near_location.setText(mosque_near_location_str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new NearbyMosqueViewHolderHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_mosque_header_item, parent, false));
            case 1:
                return new NearbyMosqueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_mosque, parent, false));
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        throw new RuntimeException("No match for " + viewType + ".");
    }

    public class NearbyMosqueViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewTitle;
        public TextView textView_description;
        public CardView getDirectionButton;
        public TextView mosque_near_location;
        public ImageView mosqueImage;
        public ImageView imageStatusProduct;
        public LinearLayout layoutRation;
        public TextView txtRation;
        public MaterialRatingBar barRation;

        public NearbyMosqueViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the holder's generated binding class, which fills these
            // public fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public class NearbyMosqueViewHolderHeader extends RecyclerView.ViewHolder {

        public TextView textViewTitle;
        public TextView textView_description;

        public NearbyMosqueViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
