/*
 * Fills the two view fields of a FontsViewHolder from a font row and clears them on unbind. The
 * adapter needs both fields: textViewFontTitle shows the typeface preview and cardViewFonts takes
 * the tap and the selection colour.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardCustomizeAdapter$FontsViewHolder_ViewBinding implements Unbinder {
    public HalalCardCustomizeAdapter.FontsViewHolder target;

    public HalalCardCustomizeAdapter$FontsViewHolder_ViewBinding(HalalCardCustomizeAdapter.FontsViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the row lacks the id or the view is of another class.
        target.textViewFontTitle = Utils.findRequiredViewAsType(source, R.id.textView_font_title, "field 'textViewFontTitle'", TextView.class);
        target.cardViewFonts = Utils.findRequiredViewAsType(source, R.id.card_view_fonts, "field 'cardViewFonts'", CardView.class);
    }

    @Override
    public void unbind() {
        HalalCardCustomizeAdapter.FontsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewFontTitle = null;
        target.cardViewFonts = null;
    }
}
