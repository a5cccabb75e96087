/*
 * Binds UEmptyViewNoItemForSale's six public view fields to views inside the row passed to its
 * constructor, and releases them in unbind. It holds the target between the two calls, and unbind
 * is valid only once.
 */
package io.tordavex.ummahcore.ui.uemptyview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.R;
import butterknife.internal.Utils;

public class UEmptyViewNoItemForSale_ViewBinding implements Unbinder {
    public UEmptyViewNoItemForSale target;

    public UEmptyViewNoItemForSale_ViewBinding(UEmptyViewNoItemForSale target, View source) {
        this.target = target;

        // These are required lookups: an absent id or a view of another class stops holder
        // construction with an exception naming the quoted field. Either layout used by
        // createViewHolder must therefore include all six ids.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'textViewSubtitle'", TextView.class);
        target.imageViewEmptyBackground = Utils.findRequiredViewAsType(source, R.id.imageView_empty_background, "field 'imageViewEmptyBackground'", ImageView.class);
        target.buttonEmptyAction = Utils.findRequiredViewAsType(source, R.id.button_empty_action, "field 'buttonEmptyAction'", AppCompatButton.class);
        target.lottieanimationView = Utils.findRequiredViewAsType(source, R.id.lottieanimationView, "field 'lottieanimationView'", LottieAnimationView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UEmptyViewNoItemForSale target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first so any further unbind fails the check above. The fields are then
        // nulled, and a later bind on this holder throws inside its try and is swallowed.
        this.target = null;

        target.textViewTitle = null;
        target.textViewSubtitle = null;
        target.imageViewEmptyBackground = null;
        target.buttonEmptyAction = null;
        target.lottieanimationView = null;
        target.emptyView = null;
    }
}
