/*
 * Shows a titled section whose items sit in a nested RecyclerView. create inflates the header
 * layout, and ButterKnife fills the view fields. bind then builds a fresh HalalCardNestedAdapter
 * for the section's group type and sets the title and description. It clears old decorations and
 * picks a list style: vertical for the small group type, or horizontal with spacing and dividers
 * for any other. Last, it feeds the section's items into the adapter one by one. Holders are
 * reused, so each bind replaces the nested list's adapter, decorations and layout manager.
 */
package io.tordavex.ufeaturepad.halalcard.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import unnamed.DrawableDividerDecoration;
import io.tordavex.R;
import unnamed.HalalCardGroupType;
import unnamed.HalalCardItemClickListener;
import unnamed.HalalCardListItem;
import unnamed.HalalCardModel;
import unnamed.HalalCardNestedAdapter;
import unnamed.ItemSpacingDecoration;
import unnamed.KeylineSpacingDecoration;

public class HalalCardHomeViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewItemTitle;

    public TextView textViewItemSubtitle;

    public RecyclerView recyclerView;

    public View viewDivider;

    public HalalCardHomeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static HalalCardHomeViewHolder create(ViewGroup parent, LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.item_halalcard_list_with_header, parent, false);
        return new HalalCardHomeViewHolder(v);
    }

    public static void bind(HalalCardHomeViewHolder holder, final HalalCardModel item, final HalalCardItemClickListener listener) {
        try {
            Context context = holder.itemView.getContext();

            // A new adapter on every bind means rows from a previously shown section are never
            // carried over. The group type id is passed on with the listener.
            HalalCardNestedAdapter halalCardNestedAdapter = new HalalCardNestedAdapter(context, listener, item.getGroup_type_id());
            holder.recyclerView.setAdapter(halalCardNestedAdapter);
            LinearLayoutManager linearLayoutManager;
            holder.textViewItemTitle.setText(item.getTitle());
            holder.textViewItemSubtitle.setText(item.getDescription());

            // Decorations from an earlier bind are removed before a fresh set is added.
            while (holder.recyclerView.getItemDecorationCount() > 0)
                holder.recyclerView.removeItemDecorationAt(0);

            // Only an exact match with the small value takes this branch; every other id,
            // including unknown ones, gets the horizontal style.
            if (item.getGroup_type_id() == HalalCardGroupType.small.value) {

                linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                // Small sections hide the divider view.
                holder.viewDivider.setVisibility(View.GONE);

            } else {

                linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                // One pixel offset from md_keylines feeds both spacing decorations;
                // getDimensionPixelOffset truncates, so 16.5px becomes 16.
                final int spacing = context.getResources().getDimensionPixelOffset(R.dimen.md_keylines);

                KeylineSpacingDecoration keylineSpacingDecoration = new KeylineSpacingDecoration(spacing);
                ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(spacing);

                // Decorations are applied in the order they are added: keyline spacing, item
                // spacing, then the drawable divider.
                holder.recyclerView.addItemDecoration(keylineSpacingDecoration);
                holder.recyclerView.addItemDecoration(itemSpacingDecoration);

                Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.divider_sample);

                holder.recyclerView.addItemDecoration(new DrawableDividerDecoration(myDrawable));

            }

            // The layout manager is attached after the decorations and before any items; without
            // one the RecyclerView lays out nothing.
            holder.recyclerView.setLayoutManager(linearLayoutManager);
            // The nested list's size may change as items are added, so it is not marked fixed.
            holder.recyclerView.setHasFixedSize(false);

            // Items are appended only after the adapter and layout manager are in place; an empty
            // list leaves the section with no rows.
            for (HalalCardListItem halalCardListItem : item.getItems())
                halalCardNestedAdapter.addItem(halalCardListItem);

        } catch (Exception e) {
            e.getMessage();
        }
    }


}
