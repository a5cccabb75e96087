/*
 * Fills a category tile holder's image and name fields from its item view, and on unbind clears
 * them so the holder no longer refers to those views.
 */
package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class UFortressMuslimCategorieViewHolder_ViewBinding implements Unbinder {
    public UFortressMuslimCategorieViewHolder target;

    public UFortressMuslimCategorieViewHolder_ViewBinding(UFortressMuslimCategorieViewHolder target, View source) {
        this.target = target;

        target.imageViewCategorie = Utils.findRequiredViewAsType(source, R.id.imageView_categorie, "field 'imageViewCategorie'", ImageView.class);
        target.textView_categorie_name = Utils.findRequiredViewAsType(source, R.id.textView_categorie_name, "field 'textView_categorie_name'", TextView.class);
    }

    @Override
    public void unbind() {
        UFortressMuslimCategorieViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is read into a local and cleared first, so a repeated unbind hits the null check
        // and throws before touching any field.
        this.target = null;

        target.imageViewCategorie = null;
        target.textView_categorie_name = null;
    }
}
