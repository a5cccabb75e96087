/*
 * Ties IntroMainActivity's pager, page indicator, skip and next buttons, and root layout to views
 * found in the given source view. Skip and next each get a debouncing listener that calls
 * setOnClick_btnskip or setOnclick_btnNext on the activity. The constructor must run before
 * onCreate's later steps use these fields. unbind nulls all five fields and removes both
 * listeners. It can be called only once; a second call throws.
 */
package io.tordavex.home.intro;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import io.tordavex.R;

public class IntroMainActivity_ViewBinding<T extends IntroMainActivity> implements Unbinder {
    protected T target;

    /**
     * The two buttons are kept so unbind can remove their click listeners.
     */
    private View view2131361871;
    private View view2131361867;

    @UiThread
    public IntroMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view has another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.flexibleIndicator = Utils.findRequiredViewAsType(source, R.id.flexibleIndicator, "field 'flexibleIndicator'", PageIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'setOnClick_btnskip'");
        target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
        view2131361871 = view;
        // Rapid repeated taps on skip collapse into a single call, so openMainActivity does not
        // start MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick_btnskip();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'setOnclick_btnNext'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131361867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnclick_btnNext();
            }
        });
        target.relativlayout_intro = Utils.findRequiredViewAsType(source, R.id.relativlayout_intro, "field 'relativlayout_intro'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled at the end of the first unbind, so any later call throws here.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        T target = this.target;

        target.viewPager = null;
        target.flexibleIndicator = null;
        target.btn_skip = null;
        target.btn_next = null;
        target.relativlayout_intro = null;

        view2131361871.setOnClickListener(null);
        view2131361871 = null;
        view2131361867.setOnClickListener(null);
        view2131361867 = null;

        this.target = null;
    }
}
