/*
 * Connects UEmptyItemViewHolder's public view fields to the views inside its row and later
 * disconnects them. The constructor looks up six ids in the source view and assigns them to the
 * target; unbind drops the target reference, nulls those same fields, and may run only once.
 */
package io.tordavex.ummahcore.ui.uemptyview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.ummahcore.ui.widget.UButton;

import io.tordavex.R;
import butterknife.internal.Utils;

public class UEmptyItemViewHolder_ViewBinding implements Unbinder {
    public UEmptyItemViewHolder target;

    public UEmptyItemViewHolder_ViewBinding(UEmptyItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is absent or the
        // view is not of the given class, so item_empty must hold all six ids, including the
        // Lottie view that bind never uses, and button_empty_action must be a UButton.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.imageViewEmptyBackground = Utils.findRequiredViewAsType(source, R.id.imageView_empty_background, "field 'imageViewEmptyBackground'", ImageView.class);
        target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'textViewSubtitle'", TextView.class);
        target.buttonEmptyAction = Utils.findRequiredViewAsType(source, R.id.button_empty_action, "field 'buttonEmptyAction'", UButton.class);
        target.lottieanimationView = Utils.findRequiredViewAsType(source, R.id.lottieanimationView, "field 'lottieanimationView'", LottieAnimationView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UEmptyItemViewHolder target = this.target;
        // Because this.target is cleared before the fields, a second unbind call throws here
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.imageViewEmptyBackground = null;
        target.textViewSubtitle = null;
        target.buttonEmptyAction = null;
        target.lottieanimationView = null;
        target.emptyView = null;
    }
}
