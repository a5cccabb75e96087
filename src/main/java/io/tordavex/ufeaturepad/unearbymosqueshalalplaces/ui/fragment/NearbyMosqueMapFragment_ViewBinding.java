/*
 * Binds the map fragment's pager and three text views into its fields, and wires four toolbar
 * views to its click methods: icon_back to onBackClick, back_to_list_btn to viewInMap,
 * imageView_share to onViewClicked and imageView_info to onInfoClicked. Each click view is kept in
 * a field so unbind can remove its listener. unbind works only once and throws if the target is
 * already cleared.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import io.tordavex.R;
import butterknife.internal.Utils;

public class NearbyMosqueMapFragment_ViewBinding implements Unbinder {
  public NearbyMosqueMapFragment target;

  public View iconBackView;

  public View backToListBtnView;

  public View imageViewShareView;

  public View imageViewInfoView;

  public NearbyMosqueMapFragment_ViewBinding(final NearbyMosqueMapFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.textViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_title, "field 'textViewToolbarTitle'", TextView.class);
    // These ids are the same ones the list header binds, here looked up in the map layout.
    target.mosquesTitle = Utils.findRequiredViewAsType(source, R.id.mosques_title, "field 'mosquesTitle'", TextView.class);
    target.listMosquesSubtitle = Utils.findRequiredViewAsType(source, R.id.list_mosques_subtitle, "field 'listMosquesSubtitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBackClick'");
    iconBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickEvent) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_list_btn, "method 'viewInMap'");
    backToListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickEvent) {
        target.viewInMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_share, "method 'onViewClicked'");
    imageViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickEvent) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_info, "method 'onInfoClicked'");
    imageViewInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickEvent) {
        target.onInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyMosqueMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.textViewToolbarTitle = null;
    target.mosquesTitle = null;
    target.listMosquesSubtitle = null;

    // Listeners are removed before the view references are dropped, so these views can no longer
    // call into a fragment this binding has released.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    backToListBtnView.setOnClickListener(null);
    backToListBtnView = null;
    imageViewShareView.setOnClickListener(null);
    imageViewShareView = null;
    imageViewInfoView.setOnClickListener(null);
    imageViewInfoView = null;
  }
}
