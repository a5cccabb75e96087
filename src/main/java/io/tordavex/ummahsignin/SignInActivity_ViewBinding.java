/*
 * Binds SignInActivity to its layout. root_layout is required, while the close image is looked up
 * with findViewById and wired only when present. unbind clears the field and detaches the close
 * listener if one was set.
 */
package io.tordavex.ummahsignin;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class SignInActivity_ViewBinding implements Unbinder {
    public SignInActivity target;

    public View viewClose;

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
        // A plain lookup, so a layout without imageView_close leaves viewClose null instead of
        // throwing.
        view = source.findViewById(R.id.imageView_close);
        if (view != null) {
            viewClose = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.setOnClick_imageView_close();
                }
            });
        }
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_layout = null;

        // The null check matches the optional lookup: without a close image there is no listener
        // to remove.
        if (viewClose != null) {
            viewClose.setOnClickListener(null);
            viewClose = null;
        }
    }
}
