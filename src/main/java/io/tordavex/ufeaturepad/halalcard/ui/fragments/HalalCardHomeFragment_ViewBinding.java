/*
 * Connects HalalCardHomeFragment to its inflated layout. The constructor stores the loader and
 * list views into the fragment's fields and routes clicks on the back and share images to the
 * fragment's handlers. unbind reverses these steps and works only once, because a second call
 * finds target null and throws.
 */
package io.tordavex.ufeaturepad.halalcard.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.DebouncingOnClickListener;
import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardHomeFragment_ViewBinding implements Unbinder {
  public HalalCardHomeFragment target;

  public View imageViewBackView;

  public View imageViewShareView;

  public HalalCardHomeFragment_ViewBinding(final HalalCardHomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing from
    // the layout or the view has another type.
    target.animation_view_loader = Utils.findRequiredViewAsType(source, R.id.animation_view_loader, "field 'animation_view_loader'", LottieAnimationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'setOnClick_imageView_back'");
    imageViewBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_share, "method 'setOnClick_imageView_share'");
    imageViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_share();
      }
    });
  }

  @Override
  public void unbind() {
    HalalCardHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind call stops at the exception
    // above.
    this.target = null;

    target.animation_view_loader = null;
    target.recyclerView = null;

    // Removing the listeners detaches the anonymous click handlers, which hold the fragment, from
    // the views before the references are dropped.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewShareView.setOnClickListener(null);
    imageViewShareView = null;
  }
}
