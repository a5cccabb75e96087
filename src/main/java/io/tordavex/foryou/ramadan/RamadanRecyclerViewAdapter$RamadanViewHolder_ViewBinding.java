/*
 * Fills the RamadanViewHolder fields from an inflated item layout in the ButterKnife Unbinder
 * pattern. The constructor looks up four views by id through Utils.findRequiredViewAsType, which
 * throws with the quoted field description when a view is missing or of the wrong type. unbind
 * clears those fields and the target, so the holder stops referencing the views.
 */
package io.tordavex.foryou.ramadan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RamadanRecyclerViewAdapter$RamadanViewHolder_ViewBinding<T extends RamadanRecyclerViewAdapter.RamadanViewHolder> implements Unbinder {
    protected T target;

    public RamadanRecyclerViewAdapter$RamadanViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.textView_item_ramadan_title = Utils.findRequiredViewAsType(source, R.id.text_view_item_ramadan_name, "field 'textView_item_ramadan_title'", TextView.class);
        target.imageView_ramadan_status = Utils.findRequiredViewAsType(source, R.id.image_view_ramadan_state, "field 'imageView_ramadan_status'", ImageView.class);
        target.imageView_ramadan_background = Utils.findRequiredViewAsType(source, R.id.image_view_ramadan_icon, "field 'imageView_ramadan_background'", ImageView.class);
        target.relativlayout_ramadan_view = Utils.findRequiredViewAsType(source, R.id.relativeLayout_ramadan_view, "field 'relativlayout_ramadan_view'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.textView_item_ramadan_title = null;
        target.imageView_ramadan_status = null;
        target.imageView_ramadan_background = null;
        target.relativlayout_ramadan_view = null;

        this.target = null;
    }
}
