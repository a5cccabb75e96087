/*
 * Fills a CurrencyViewHolder's title text and its clickable row container from the item view, and
 * clears them again on unbind. The holder's constructor triggers this through ButterKnife.bind, so
 * both fields are set before onBindViewHolder reads them.
 */
package io.tordavex.ushop.userprofile.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class CurrencyAdapter$CurrencyViewHolder_ViewBinding implements Unbinder {
    public CurrencyAdapter.CurrencyViewHolder target;

    public CurrencyAdapter$CurrencyViewHolder_ViewBinding(CurrencyAdapter.CurrencyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the item_currency row lacks the id or the view found has a
        // different type.
        target.textView_title_currency = Utils.findRequiredViewAsType(source, R.id.textView_title_currency, "field 'textView_title_currency'", TextView.class);
        target.relativeLayoutCurrency = Utils.findRequiredViewAsType(source, R.id.relativeLayout_currency, "field 'relativeLayoutCurrency'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CurrencyAdapter.CurrencyViewHolder target = this.target;
        // Stops a double unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_title_currency = null;
        target.relativeLayoutCurrency = null;
    }
}
