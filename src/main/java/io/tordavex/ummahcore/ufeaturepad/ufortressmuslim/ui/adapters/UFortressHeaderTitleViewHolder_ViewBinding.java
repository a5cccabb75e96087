/*
 * Looks up the four header text views in an inflated item view and stores them in a holder's
 * fields, then clears them again on unbind.
 */
package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class UFortressHeaderTitleViewHolder_ViewBinding implements Unbinder {
    public UFortressHeaderTitleViewHolder target;

    public UFortressHeaderTitleViewHolder_ViewBinding(UFortressHeaderTitleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks that id or the view
        // is not a TextView.
        target.textView_name = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textView_name'", TextView.class);
        target.textView_subtitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'textView_subtitle'", TextView.class);
        target.textView_name_category = Utils.findRequiredViewAsType(source, R.id.textView_name_category, "field 'textView_name_category'", TextView.class);
        target.textView_subtitle_category = Utils.findRequiredViewAsType(source, R.id.textView_subtitle_category, "field 'textView_subtitle_category'", TextView.class);
    }

    @Override
    public void unbind() {
        UFortressHeaderTitleViewHolder target = this.target;
        // A second unbind call throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_name = null;
        target.textView_subtitle = null;
        target.textView_name_category = null;
        target.textView_subtitle_category = null;
    }
}
