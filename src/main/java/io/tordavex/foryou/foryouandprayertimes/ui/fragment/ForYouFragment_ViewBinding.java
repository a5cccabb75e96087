/*
 * Binds the fragment's view fields and click handlers from an inflated root view, then undoes the
 * bindings in unbind(). Each required view is looked up by id and cast, failing with the given
 * description if it is missing. The two image views get debounced click listeners that forward to
 * the matching fragment method. The constructor must run before unbind(), and a second unbind()
 * call throws.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouFragment_ViewBinding implements Unbinder {
    public ForYouFragment target;
    /**
     * Kept so unbind() can detach the click listener from the same view instance it was attached
     * to.
     */
    public View prayerDetailsClickTarget;
    public View qiblaClickTarget;

    public ForYouFragment_ViewBinding(final ForYouFragment target, View view) {
        this.target = target;
        target.recyclerview_foryou_daily = Utils.findRequiredViewAsType(view, R.id.recyclerview_foryou_daily, "field 'recyclerview_foryou_daily'", RecyclerView.class);
        target.swipe_refreshLayout_foryou = Utils.findRequiredViewAsType(view, R.id.swipe_refreshLayout_foryou, "field 'swipe_refreshLayout_foryou'", SwipeRefreshLayout.class);
        target.animation_view_loader = Utils.findRequiredViewAsType(view, R.id.animation_view_loader, "field 'animation_view_loader'", LottieAnimationView.class);
        // The view is looked up once and cast separately because the same instance needs both the
        // field assignment and a click listener; the description names both so a missing id
        // reports what depended on it.
        View qiblaView = Utils.findRequiredView(view, R.id.imageView_goto_qibla, "field 'imageView_goto_qibla' and method 'setOnClick_imageView_imageView_goto_qibla'");
        target.imageView_goto_qibla = Utils.castView(qiblaView, R.id.imageView_goto_qibla, "field 'imageView_goto_qibla'", ImageView.class);
        this.qiblaClickTarget = qiblaView;
        // A debouncing listener drops a second click that arrives before the first one has been
        // handled, so a double tap opens one screen.
        qiblaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnClick_imageView_imageView_goto_qibla();
            }
        });
        View prayerDetailsView = Utils.findRequiredView(view, R.id.imageView_goto_prayerdetails, "field 'imageView_goto_prayerdetails' and method 'setOnClick_imageView_goto_prayerdetails'");
        target.imageView_goto_prayerdetails = Utils.castView(prayerDetailsView, R.id.imageView_goto_prayerdetails, "field 'imageView_goto_prayerdetails'", ImageView.class);
        this.prayerDetailsClickTarget = prayerDetailsView;
        prayerDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnClick_imageView_goto_prayerdetails();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target is what marks the bindings as released, so a repeated call finds
        // null and falls through to the exception.
        ForYouFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.recyclerview_foryou_daily = null;
            target.swipe_refreshLayout_foryou = null;
            target.animation_view_loader = null;
            target.imageView_goto_qibla = null;
            target.imageView_goto_prayerdetails = null;
            // Removing the listeners stops the views from keeping the anonymous listeners, which
            // hold the fragment, after unbinding.
            this.qiblaClickTarget.setOnClickListener(null);
            this.qiblaClickTarget = null;
            this.prayerDetailsClickTarget.setOnClickListener(null);
            this.prayerDetailsClickTarget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
