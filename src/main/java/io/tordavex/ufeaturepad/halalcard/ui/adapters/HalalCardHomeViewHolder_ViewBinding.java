/*
 * Connects the four view fields of HalalCardHomeViewHolder to ids in the inflated section layout
 * and releases them on unbind. ButterKnife.bind does the construction, and unbind may run only
 * once.
 */
package io.tordavex.ufeaturepad.halalcard.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardHomeViewHolder_ViewBinding implements Unbinder {
    public HalalCardHomeViewHolder target;

    public HalalCardHomeViewHolder_ViewBinding(HalalCardHomeViewHolder target, View source) {
        this.target = target;

        // A missing or wrongly typed required view throws IllegalStateException, and the quoted
        // field name appears in the message.
        target.textViewItemTitle = Utils.findRequiredViewAsType(source, R.id.textView_item_title, "field 'textViewItemTitle'", TextView.class);
        target.textViewItemSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_item_subtitle, "field 'textViewItemSubtitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // An optional lookup: if the layout has no view_divider, viewDivider stays null instead of
        // throwing, so code that reads it must allow for null.
        target.viewDivider = Utils.findOptionalViewAsType(source, R.id.view_divider, "field 'viewDivider'", View.class);
    }

    @Override
    public void unbind() {
        HalalCardHomeViewHolder target = this.target;
        // A second unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewItemTitle = null;
        target.textViewItemSubtitle = null;
        target.recyclerView = null;
        target.viewDivider = null;
    }
}
