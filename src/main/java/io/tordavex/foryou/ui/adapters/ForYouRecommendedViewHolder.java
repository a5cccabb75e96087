/*
 * Holds the nested horizontal list and its title for a recommended block, looking both up by id
 * once when the holder is created so that each bind can reuse them.
 */
package io.tordavex.foryou.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.tordavex.R;

public class ForYouRecommendedViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recommended_recyclerview;
    public TextView textview_item_recyclerview_title;

    public ForYouRecommendedViewHolder(View itemView) {
        super(itemView);
        recommended_recyclerview = (RecyclerView) itemView.findViewById(R.id.recommended_recyclerview);
        textview_item_recyclerview_title = (TextView) itemView.findViewById(R.id.textview_item_recyclerview_title);
    }
}
