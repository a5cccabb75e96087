/*
 * Fills SavedCollectionFragment's recyclerview_car and swipe_refreshLayout from the inflated
 * layout and nulls them on unbind. Each view is found by id and type, and a missing or mistyped
 * view fails with an exception that names the field.
 */
package io.tordavex.foryou.saved.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ui.recyclerview.TordavexRecyclerView;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SavedCollectionFragment_ViewBinding implements Unbinder {
  public SavedCollectionFragment target;

  public SavedCollectionFragment_ViewBinding(SavedCollectionFragment target, View source) {
    this.target = target;

    target.recyclerview_car = Utils.findRequiredViewAsType(source, R.id.recyclerview_car, "field 'recyclerview_car'", TordavexRecyclerView.class);
    target.swipe_refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout, "field 'swipe_refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SavedCollectionFragment target = this.target;
    // Clearing target after the first unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_car = null;
    target.swipe_refreshLayout = null;
  }
}
