/*
 * Fills SavedAllFragment's recyclerview_car and swipe_refreshLayout from the inflated layout and
 * clears them on unbind. Each field is found by id and checked against its type, and a missing or
 * mistyped view fails with an exception naming the field.
 */
package io.tordavex.foryou.saved.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ui.recyclerview.TordavexRecyclerView;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SavedAllFragment_ViewBinding implements Unbinder {
  public SavedAllFragment target;

  public SavedAllFragment_ViewBinding(SavedAllFragment target, View source) {
    this.target = target;

    target.recyclerview_car = Utils.findRequiredViewAsType(source, R.id.recyclerview_car, "field 'recyclerview_car'", TordavexRecyclerView.class);
    target.swipe_refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout, "field 'swipe_refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SavedAllFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_car = null;
    target.swipe_refreshLayout = null;
  }
}
