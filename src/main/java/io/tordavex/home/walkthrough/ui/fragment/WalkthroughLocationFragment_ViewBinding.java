/*
 * Injects the location fragment's two text views, its skip text and its allow-location button, and
 * attaches debouncing click listeners that call onSkip and onAllowLocation. Each clickable view is
 * also kept in its own field, so unbind can detach its listener after the fragment's fields are
 * nulled. The binder is single-use: unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package io.tordavex.home.walkthrough.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class WalkthroughLocationFragment_ViewBinding implements Unbinder {
    public WalkthroughLocationFragment target;

    public View skipClickView;
    public View allowLocationClickView;

    public WalkthroughLocationFragment_ViewBinding(final WalkthroughLocationFragment target, View source) {
        this.target = target;

        target.walkthrough_location_title_text = Utils.findRequiredViewAsType(source, R.id.walkthrough_location_title_text, "field 'walkthrough_location_title_text'", TextView.class);
        target.walkthrough_location_body_text = Utils.findRequiredViewAsType(source, R.id.walkthrough_location_body_text, "field 'walkthrough_location_body_text'", TextView.class);
        View skipView;
        // findRequiredView throws if R.id.skip is absent from the layout; castView then checks
        // that it is a TextView before it is stored.
        skipView = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkip'");
        target.skip = Utils.castView(skipView, R.id.skip, "field 'skip'", TextView.class);
        skipClickView = skipView;
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSkip();
            }
        });
        View allowLocireView;
        // The view is stored in allowLocationClickView before the listener is set through that
        // field, so unbind later removes the same listener.
        allowLocireView = Utils.findRequiredView(source, R.id.walkthrough_allow_location_btn, "field 'walkthrough_allow_location_btn' and method 'onAllowLocation'");
        target.walkthrough_allow_location_btn = Utils.castView(allowLocireView, R.id.walkthrough_allow_location_btn, "field 'walkthrough_allow_location_btn'", Button.class);
        allowLocationClickView = allowLocireView;
        // Debouncing ignores a quick second tap, so a double tap does not start two permission
        // requests.
        allowLocationClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAllowLocation();
            }
        });
    }

    @Override
    public void unbind() {
        WalkthroughLocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.walkthrough_location_title_text = null;
        target.walkthrough_location_body_text = null;
        target.skip = null;
        target.walkthrough_allow_location_btn = null;

        // Listeners are removed through the stored views, because the fragment's fields above are
        // already null.
        skipClickView.setOnClickListener(null);
        skipClickView = null;

        allowLocationClickView.setOnClickListener(null);
        allowLocationClickView = null;
    }
}
