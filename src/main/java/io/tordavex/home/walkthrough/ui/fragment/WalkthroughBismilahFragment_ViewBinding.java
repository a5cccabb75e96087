/*
 * Injects the fragment's two text views and its button, and wires the button to onClickBismilah
 * through a debouncing listener. The clicked view is also kept in its own field, so unbind can
 * detach the listener after nulling the fragment's references. unbind may run only once, because
 * target is cleared on the first call.
 */
package io.tordavex.home.walkthrough.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class WalkthroughBismilahFragment_ViewBinding implements Unbinder {
    public WalkthroughBismilahFragment target;

    public View bismilahBtnClickView;

    public WalkthroughBismilahFragment_ViewBinding(final WalkthroughBismilahFragment target, View source) {
        this.target = target;

        target.walkthrough_bismilah_title_text = Utils.findRequiredViewAsType(source, R.id.walkthrough_bismilah_title_text, "field 'walkthrough_bismilah_title_text'", TextView.class);
        target.walkthrough_bismilah_body_text = Utils.findRequiredViewAsType(source, R.id.walkthrough_bismilah_body_text, "field 'walkthrough_bismilah_body_text'", TextView.class);
        View view;
        // The message names both the field and the click method, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.walkthrough_bismilah_btn, "field 'walkthrough_bismilah_btn' and method 'onClickBismilah'");
        target.walkthrough_bismilah_btn = Utils.castView(view, R.id.walkthrough_bismilah_btn, "field 'walkthrough_bismilah_btn'", Button.class);
        bismilahBtnClickView = view;
        // The debouncing listener ignores repeat taps in quick succession, so a double tap does
        // not run openMainActivity and its Realm writes twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBismilah();
            }
        });
    }

    @Override
    public void unbind() {
        WalkthroughBismilahFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.walkthrough_bismilah_title_text = null;
        target.walkthrough_bismilah_body_text = null;
        target.walkthrough_bismilah_btn = null;

        // The listener is removed through the stored view, because the fragment's button field was
        // set to null just above.
        bismilahBtnClickView.setOnClickListener(null);
        bismilahBtnClickView = null;
    }
}
