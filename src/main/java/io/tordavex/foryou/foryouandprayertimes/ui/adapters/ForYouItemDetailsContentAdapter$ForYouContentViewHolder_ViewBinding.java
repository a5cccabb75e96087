/*
 * Binds ForYouContentViewHolder's content TextView and Arabic TextView to views found by id in the
 * row view, and nulls both on unbind. It looks up the same two ids as the AyahsViewHolder binding.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouItemDetailsContentAdapter$ForYouContentViewHolder_ViewBinding implements Unbinder {
    public ForYouItemDetailsContentAdapter.ForYouContentViewHolder target;

    public ForYouItemDetailsContentAdapter$ForYouContentViewHolder_ViewBinding(ForYouItemDetailsContentAdapter.ForYouContentViewHolder target,
            View source) {
        this.target = target;

        // The lookup fails if the id is missing from the row or its view is not a TextView, and
        // the quoted text names the field in that error.
        target.textView_item_content = Utils.findRequiredViewAsType(source, R.id.textView_item_content, "field 'textView_item_content'", TextView.class);
        target.textView_item_arabic = Utils.findRequiredViewAsType(source, R.id.textView_item_arabic, "field 'textView_item_arabic'", TextView.class);
    }

    @Override
    public void unbind() {
        ForYouItemDetailsContentAdapter.ForYouContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_item_content = null;
        target.textView_item_arabic = null;
    }
}
