/*
 * Links the six view fields of a FiltersViewHolder to views in a filter row and clears them again.
 * The constructor must fill every field before the adapter binds data, because
 * onBindFiltersViewHolder writes to most of them without null checks. unbind releases the holder's
 * references so the views can be collected.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardCustomizeAdapter$FiltersViewHolder_ViewBinding implements Unbinder {
    public HalalCardCustomizeAdapter.FiltersViewHolder target;

    /**
     * Each lookup throws if the filter row lacks the id or holds a view of another class. The
     * quoted text only labels the field in that error message.
     */
    public HalalCardCustomizeAdapter$FiltersViewHolder_ViewBinding(HalalCardCustomizeAdapter.FiltersViewHolder target, View source) {
        this.target = target;

        target.imageViewFilters = Utils.findRequiredViewAsType(source, R.id.imageView_filters, "field 'imageViewFilters'", ImageView.class);
        target.relativeLayouFilters = Utils.findRequiredViewAsType(source, R.id.relativeLayou_filters, "field 'relativeLayouFilters'", RelativeLayout.class);
        target.cardViewFilters = Utils.findRequiredViewAsType(source, R.id.card_view_filters, "field 'cardViewFilters'", CardView.class);
        target.textView_filters_name = Utils.findRequiredViewAsType(source, R.id.textView_filters_name, "field 'textView_filters_name'", TextView.class);
        target.imageView_selected = Utils.findRequiredViewAsType(source, R.id.imageView_selected, "field 'imageView_selected'", ImageView.class);
        target.relativeLayou_filtername_background = Utils.findRequiredViewAsType(source, R.id.relativeLayou_filtername_background, "field 'relativeLayou_filtername_background'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HalalCardCustomizeAdapter.FiltersViewHolder target = this.target;
        // Reading target into a local and then nulling the field makes a second unbind throw
        // instead of passing silently. It also stops this object from holding the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewFilters = null;
        target.relativeLayouFilters = null;
        target.cardViewFilters = null;
        target.textView_filters_name = null;
        target.imageView_selected = null;
        target.relativeLayou_filtername_background = null;
    }
}
