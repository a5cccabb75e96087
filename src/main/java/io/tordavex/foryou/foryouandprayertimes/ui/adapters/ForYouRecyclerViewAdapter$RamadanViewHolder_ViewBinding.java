/*
 * Sets RamadanViewHolder's three fields from the row view by id and clears them on unbind. A
 * second unbind throws.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouRecyclerViewAdapter$RamadanViewHolder_ViewBinding implements Unbinder {
    public ForYouRecyclerViewAdapter$RamadanViewHolder target;

    public ForYouRecyclerViewAdapter$RamadanViewHolder_ViewBinding(ForYouRecyclerViewAdapter$RamadanViewHolder target,
            View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field named textview_ramadan_list_title reads the generic
        // textview_item_recyclerview_title id, so the row layout must use that id for the title.
        target.textview_ramadan_list_title = Utils.findRequiredViewAsType(source, R.id.textview_item_recyclerview_title, "field 'textview_ramadan_list_title'", TextView.class);
        // The id is all lower case, relativlayout_item_recyclerview, while the field name ends in
        // recyclerView. The lookup uses the id.
        target.relativlayout_item_recyclerView = Utils.findRequiredViewAsType(source, R.id.relativlayout_item_recyclerview, "field 'relativlayout_item_recyclerView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ForYouRecyclerViewAdapter$RamadanViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textview_ramadan_list_title = null;
        target.relativlayout_item_recyclerView = null;
    }
}
