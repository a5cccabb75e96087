/*
 * Wires FragmentSignIn to its layout. The constructor finds the agreement text, the toolbar and
 * the settings image, and attaches debounced listeners that call onSettingsClicked,
 * setONClick_google and setOnClick_facebook. unbind nulls the fragment's fields and detaches the
 * three listeners.
 */
package io.tordavex.ummahsignin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class FragmentSignIn_ViewBinding implements Unbinder {
    public FragmentSignIn target;

    public View viewSettings;

    public View viewGoogleSignIn;

    public View viewFacebookSignIn;

    public FragmentSignIn_ViewBinding(final FragmentSignIn target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when an id is absent, so each of
        // these views must exist in the inflated layout.
        target.textView_by_signin_i_agree = Utils.findRequiredViewAsType(source, R.id.textView_by_signin_i_agree, "field 'textView_by_signin_i_agree'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.imageView_settings, "field 'imageView_settings' and method 'onSettingsClicked'");
        target.imageView_settings = Utils.castView(view, R.id.imageView_settings, "field 'imageView_settings'", ImageView.class);
        // Each view is kept in a field so unbind can remove its listener later.
        viewSettings = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
        // sign-in flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonLoginWithGoogle, "method 'setONClick_google'");
        viewGoogleSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setONClick_google();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonLogInWithFacebook, "method 'setOnClick_facebook'");
        viewFacebookSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick_facebook();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentSignIn target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_by_signin_i_agree = null;
        target.toolbar = null;
        target.imageView_settings = null;

        // Removing the listeners drops their references to the fragment.
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewGoogleSignIn.setOnClickListener(null);
        viewGoogleSignIn = null;
        viewFacebookSignIn.setOnClickListener(null);
        viewFacebookSignIn = null;
    }
}
