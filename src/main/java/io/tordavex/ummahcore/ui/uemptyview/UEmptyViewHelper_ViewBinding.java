/*
 * Links UEmptyViewHelper's public view fields to the children of its row and later releases them;
 * the holder constructor's ButterKnife.bind call reaches this class by its _ViewBinding name. The
 * six lookups run once per holder, and unbind reverses them once.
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

public class UEmptyViewHelper_ViewBinding implements Unbinder {
    public UEmptyViewHelper target;

    public UEmptyViewHelper_ViewBinding(UEmptyViewHelper target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the quoted field if the id is
        // missing or the view is not that class. Both item_empty and item_empty_no_internet
        // therefore need all six ids, with button_empty_action as an AppCompatButton.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'textViewSubtitle'", TextView.class);
        target.imageViewEmptyBackground = Utils.findRequiredViewAsType(source, R.id.imageView_empty_background, "field 'imageViewEmptyBackground'", ImageView.class);
        target.buttonEmptyAction = Utils.findRequiredViewAsType(source, R.id.button_empty_action, "field 'buttonEmptyAction'", AppCompatButton.class);
        target.lottieanimationView = Utils.findRequiredViewAsType(source, R.id.lottieanimationView, "field 'lottieanimationView'", LottieAnimationView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UEmptyViewHelper target = this.target;
        // A second call throws here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewSubtitle = null;
        target.imageViewEmptyBackground = null;
        target.buttonEmptyAction = null;
        target.lottieanimationView = null;
        target.emptyView = null;
    }
}
