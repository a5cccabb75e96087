/*
 * Fills SavedActivity's tabs, viewPager and toolbar fields from its layout when ButterKnife.bind
 * runs, and throws if any of the three IDs is missing or has another type. unbind() nulls the
 * fields; no listeners are attached, so nothing else needs undoing, and a second unbind() throws.
 */
package io.tordavex.foryou.saved.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SavedActivity_ViewBinding implements Unbinder {
    public SavedActivity target;



    public SavedActivity_ViewBinding(SavedActivity target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SavedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewPager = null;
        target.toolbar = null;

    }
}
