/*
 * Fills SavedCollectionItemActivity's toolbar field from the layout, throwing if R.id.toolbar is
 * missing or is not a Toolbar. The first unbind() clears it again; a second unbind() throws
 * because target is already null.
 */
package io.tordavex.foryou.saved.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SavedCollectionItemActivity_ViewBinding implements Unbinder {
    public SavedCollectionItemActivity target;



    public SavedCollectionItemActivity_ViewBinding(SavedCollectionItemActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SavedCollectionItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

    }
}
