/*
 * Finds the image and name views of a quick-access category tile and writes them into the holder;
 * unbind nulls them and the target.
 */
package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class UFortressMCategorieQuickAccessViewHolder_ViewBinding implements Unbinder {
    public UFortressMCategorieQuickAccessViewHolder target;

    public UFortressMCategorieQuickAccessViewHolder_ViewBinding(UFortressMCategorieQuickAccessViewHolder target, View source) {
        this.target = target;

        // The view id imageView_categorie differs from the field name imageViewCategorie. The
        // quoted text only names the field in the error raised when the view is missing or of the
        // wrong type.
        target.imageViewCategorie = Utils.findRequiredViewAsType(source, R.id.imageView_categorie, "field 'imageViewCategorie'", ImageView.class);
        target.textView_categorie_name = Utils.findRequiredViewAsType(source, R.id.textView_categorie_name, "field 'textView_categorie_name'", TextView.class);
    }

    @Override
    public void unbind() {
        UFortressMCategorieQuickAccessViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCategorie = null;
        target.textView_categorie_name = null;
    }
}
