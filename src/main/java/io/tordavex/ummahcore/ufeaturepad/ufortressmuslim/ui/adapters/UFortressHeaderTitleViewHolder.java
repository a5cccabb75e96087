/*
 * Shows a header row with a title and an optional subtitle in one of two styles. create inflates
 * the header layout, and the constructor has ButterKnife fill the four text views through the
 * matching _ViewBinding class. bind picks a pair of views from the item type. Category headers use
 * the category views, and every other type, including null, uses the plain ones; the title view
 * that is not used is hidden.
 */
package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import unnamed.HeaderModel;
import unnamed.ItemType;
import io.tordavex.R;

public class UFortressHeaderTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView textView_name;

    public TextView textView_subtitle;

    public TextView textView_name_category;

    public TextView textView_subtitle_category;
    public UFortressHeaderTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.getContext();

    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    public static UFortressHeaderTitleViewHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new UFortressHeaderTitleViewHolder(inflater.inflate(R.layout.item_ufortressmuslim_header_title, parent, false));
    }

    public static void bind(UFortressHeaderTitleViewHolder viewHolder, HeaderModel headerModel, ItemType type) {
        // Only ITEM_CATEGORY selects the category views; a null type fails the first check and
        // goes to the else branch.
        if (type != null && type == ItemType.ITEM_CATEGORY) {
            viewHolder.textView_name.setVisibility(View.GONE);
            viewHolder.textView_name_category.setVisibility(View.VISIBLE);
            viewHolder.textView_name_category.setText(headerModel.getTitle());
            // When the subtitle is null or empty, neither subtitle view is changed, so both keep
            // the visibility and text they had before this call.
            if (headerModel.getSubtitle() != null && !headerModel.getSubtitle().isEmpty()) {
                viewHolder.textView_subtitle.setVisibility(View.GONE);
                viewHolder.textView_subtitle_category.setVisibility(View.VISIBLE);
                viewHolder.textView_subtitle_category.setText(headerModel.getSubtitle());
            }

        } else {
            viewHolder.textView_name.setVisibility(View.VISIBLE);
            viewHolder.textView_name_category.setVisibility(View.GONE);
            viewHolder.textView_name.setText(headerModel.getTitle());
            if (headerModel.getSubtitle() != null && !headerModel.getSubtitle().isEmpty()) {
                viewHolder.textView_subtitle.setVisibility(View.VISIBLE);
                viewHolder.textView_subtitle_category.setVisibility(View.GONE);
                viewHolder.textView_subtitle.setText(headerModel.getSubtitle());
            }

        }


    }
}
