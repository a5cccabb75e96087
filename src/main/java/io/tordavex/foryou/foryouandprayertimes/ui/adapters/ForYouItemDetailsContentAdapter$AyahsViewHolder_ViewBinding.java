/*
 * Binds the three TextViews of an AyahsViewHolder to views found by id in a row view, and clears
 * them again on unbind. The constructor fills the holder's public fields. unbind nulls those
 * fields and drops the held holder, so calling it a second time throws.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouItemDetailsContentAdapter$AyahsViewHolder_ViewBinding implements Unbinder {
    public ForYouItemDetailsContentAdapter.AyahsViewHolder target;

    public ForYouItemDetailsContentAdapter$AyahsViewHolder_ViewBinding(ForYouItemDetailsContentAdapter.AyahsViewHolder target,
            View source) {
        this.target = target;

        target.textViewAyah = Utils.findRequiredViewAsType(source, R.id.textView_item_content, "field 'textViewAyah'", TextView.class);
        target.textViewAyahArabic = Utils.findRequiredViewAsType(source, R.id.textView_item_arabic, "field 'textViewAyahArabic'", TextView.class);
        target.textView_item_ayah_number = Utils.findRequiredViewAsType(source, R.id.textView_item_ayah_number, "field 'textView_item_ayah_number'", TextView.class);
    }

    @Override
    public void unbind() {
        ForYouItemDetailsContentAdapter.AyahsViewHolder target = this.target;
        // target is set to null just below, so this check is what makes a repeated unbind fail
        // rather than do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewAyah = null;
        target.textViewAyahArabic = null;
        target.textView_item_ayah_number = null;
    }
}
