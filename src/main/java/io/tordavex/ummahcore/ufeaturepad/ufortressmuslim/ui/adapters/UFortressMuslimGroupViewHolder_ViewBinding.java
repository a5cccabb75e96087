/*
 * Binds the group row's root layout, name, status icon and number views into a holder, and nulls
 * them on unbind.
 */
package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class UFortressMuslimGroupViewHolder_ViewBinding implements Unbinder {
    public UFortressMuslimGroupViewHolder target;

    public UFortressMuslimGroupViewHolder_ViewBinding(UFortressMuslimGroupViewHolder target, View source) {
        this.target = target;

        // The field textViewName maps to the id textView_name. Each lookup must find its view with
        // the stated type, or an exception naming the field is thrown.
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
        target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.imageView_status, "field 'imageViewStatus'", ImageView.class);
        // The root must be a RelativeLayout, since the holder's bind sets the row's click handler
        // on it.
        target.relativeLayoutRoot = Utils.findRequiredViewAsType(source, R.id.relativeLayout_root, "field 'relativeLayoutRoot'", RelativeLayout.class);
        target.textView_group_number = Utils.findRequiredViewAsType(source, R.id.textView_group_number, "field 'textView_group_number'", TextView.class);
    }

    @Override
    public void unbind() {
        UFortressMuslimGroupViewHolder target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewName = null;
        target.imageViewStatus = null;
        target.relativeLayoutRoot = null;
        target.textView_group_number = null;
    }
}
