/*
 * Connects FeaturePadHomeFragment to its inflated layout. The constructor stores the two grids,
 * the two section titles and the background image into the fragment's fields. It sends clicks on
 * the back image to setOnClick_imageView_goto_home and clicks on the edit image to
 * onEditFeaturepadItems. unbind undoes these steps and may run only once, since it clears target
 * and throws if target is already null.
 */
package io.tordavex.ufeaturepad.home.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import io.tordavex.R;
import butterknife.internal.Utils;

public class FeaturePadHomeFragment_ViewBinding implements Unbinder {
  public FeaturePadHomeFragment target;

  public View imageViewbackView;

  public View imageViewEditFeaturepadView;

  public FeaturePadHomeFragment_ViewBinding(final FeaturePadHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist in the inflated layout with the stated view type, and
    // the quoted text names the field in the error raised otherwise.
    target.recyclerViewPinned = Utils.findRequiredViewAsType(source, R.id.recyclerViewPinned, "field 'recyclerViewPinned'", RecyclerView.class);
    target.recyclerViewUnpinned = Utils.findRequiredViewAsType(source, R.id.recyclerViewUnpinned, "field 'recyclerViewUnpinned'", RecyclerView.class);
    target.textView_view_title_pinned = Utils.findRequiredViewAsType(source, R.id.textView_view_title_pinned, "field 'textView_view_title_pinned'", TextView.class);
    target.textView_view_title_un_pinned = Utils.findRequiredViewAsType(source, R.id.textView_view_title_un_pinned, "field 'textView_view_title_un_pinned'", TextView.class);
    target.imageView_background = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'imageView_background'", ImageView.class);
    // Clicks on imageViewback call setOnClick_imageView_goto_home, which posts a swipe event on
    // the bus instead of going back through the activity.
    view = Utils.findRequiredView(source, R.id.imageViewback, "method 'setOnClick_imageView_goto_home'");
    imageViewbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_goto_home();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewEditFeaturepad, "method 'onEditFeaturepadItems'");
    imageViewEditFeaturepadView = view;
    // Debouncing keeps a quick double tap from starting the pinned-item editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditFeaturepadItems();
      }
    });
  }

  @Override
  public void unbind() {
    FeaturePadHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing everything again.
    this.target = null;

    target.recyclerViewPinned = null;
    target.recyclerViewUnpinned = null;
    target.textView_view_title_pinned = null;
    target.textView_view_title_un_pinned = null;
    target.imageView_background = null;

    // Removing the click listeners detaches the anonymous handlers, which hold the fragment as
    // target, from the views before the references are dropped.
    imageViewbackView.setOnClickListener(null);
    imageViewbackView = null;
    imageViewEditFeaturepadView.setOnClickListener(null);
    imageViewEditFeaturepadView = null;
  }
}
