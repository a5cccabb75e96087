/*
 * Binds MainActivity's navigation bar, pager and tab-title array from the inflated source view;
 * findRequiredViewAsType throws when a view is missing or has the wrong type. unbind nulls the two
 * view fields, leaves TABS in place and throws IllegalStateException once bindings are cleared.
 */
package io.tordavex.home.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import io.tordavex.R;
import io.tordavex.home.ui.adapters.HomeBottomNViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_n_MainActivity, "field 'bottomNavigation'", AHBottomNavigation.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_HomeActivity, "field 'viewPager'", HomeBottomNViewPager.class);
    target.TABS = source.getResources().getStringArray(R.array.bottom_n);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigation = null;
    target.viewPager = null;

    this.target = null;
  }
}
