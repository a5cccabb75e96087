/*
 * Connects a SavedActivity to its inflated layout. The constructor looks up the toolbar, the title
 * text and the root frame by id and stores them in the activity's public fields. It also puts a
 * debounced click listener on the option view that calls setOnClick_toolbar. unbind undoes all of
 * this and can run only once.
 */
package io.tordavex.ushop.saved.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class SavedActivity_ViewBinding implements Unbinder {
    public io.tordavex.ushop.saved.ui.activity.SavedActivity target;

    /**
     * Holds the option view so unbind can remove the click listener it was given.
     */
    public View view7f0b01de;

    public SavedActivity_ViewBinding(final io.tordavex.ushop.saved.ui.activity.SavedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textView_toolbar_title = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_title, "field 'textView_toolbar_title'", TextView.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.imageView_option, "method 'setOnClick_toolbar'");
        view7f0b01de = view;
        // DebouncingOnClickListener ignores a further click that comes before it re-enables
        // itself, so a quick double tap does not run the back handling twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick_toolbar();
            }
        });
    }

    @Override
    public void unbind() {
        io.tordavex.ushop.saved.ui.activity.SavedActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textView_toolbar_title = null;
        target.root_layout = null;

        view7f0b01de.setOnClickListener(null);
        view7f0b01de = null;
    }
}
