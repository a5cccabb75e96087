/*
 * Wires the language fragment's layout to its fields and click handlers. The constructor looks up
 * each view by ID, stores it on the target fragment, and attaches debounced click listeners that
 * call onEnglishSelect or onShqipSelect. unbind reverses this and may run only once per binding.
 */
package io.tordavex.home.walkthrough.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class WalkthroughSelectLanguangeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public WalkthroughSelectLanguangeFragment target;

    /**
     * Kept so unbind can detach the listener after the target's fields are cleared.
     */
    public View viewEnglishLang;

    public View viewShqipLang;

    public WalkthroughSelectLanguangeFragment_ViewBinding(final WalkthroughSelectLanguangeFragment target,
                                                          View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing from the layout or the view has
        // another type; the string only names the field in that error.
        target.walkthrough_location_title_text = Utils.findRequiredViewAsType(source, R.id.walkthrough_location_title_text, "field 'walkthrough_location_title_text'", TextView.class);
        target.walkthrough_location_body_text = Utils.findRequiredViewAsType(source, R.id.walkthrough_location_body_text, "field 'walkthrough_location_body_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.walkthrough_english_lang, "field 'walkthrough_english_lang' and method 'onEnglishSelect'");
        target.walkthrough_english_lang =  Utils.castView(view, R.id.walkthrough_english_lang, "field 'walkthrough_english_lang'", RelativeLayout.class);
        viewEnglishLang = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap does not run the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnglishSelect();
            }
        });


        view = Utils.findRequiredView(source, R.id.walkthrough_shqip_lang, "field 'walkthrough_shqip_lang' and method 'onShqipSelect'");
        target.walkthrough_shqip_lang = Utils.castView(view, R.id.walkthrough_shqip_lang, "field 'walkthrough_shqip_lang'", RelativeLayout.class);
        viewShqipLang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShqipSelect();
            }
        });
    }

    @Override
    public void unbind() {
        WalkthroughSelectLanguangeFragment target = this.target;
        // A second unbind call fails fast here instead of working on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.walkthrough_location_title_text = null;
        target.walkthrough_location_body_text = null;
        target.walkthrough_english_lang = null;
        target.walkthrough_shqip_lang = null;

        // Removing listeners stops a late click from calling into a fragment whose fields are now
        // null.
        viewEnglishLang.setOnClickListener(null);
        viewEnglishLang = null;
        viewShqipLang.setOnClickListener(null);
        viewShqipLang = null;
    }
}
