/*
 * Holds a row's nested RecyclerView, its title TextView and a RelativeLayout as public fields. The
 * constructor looks nothing up, and the binding class sets them.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ForYouRecyclerViewAdapter$RamadanViewHolder extends RecyclerView.ViewHolder{

    public RecyclerView recyclerView;

    public TextView textview_ramadan_list_title;

    public RelativeLayout relativlayout_item_recyclerView;


    protected ForYouRecyclerViewAdapter$RamadanViewHolder(View itemView) {
        super(itemView);
    }
}
