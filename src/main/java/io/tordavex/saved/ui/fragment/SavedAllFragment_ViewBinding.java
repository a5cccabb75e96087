/*
 * Finds the fragment's list and refresh layout by id in the inflated view and assigns them to its
 * BindView fields. On unbind it clears both fields and drops its reference to the fragment.
 */
package io.tordavex.saved.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adonisarifi.aweekcalendarlib.R;

import io.tordavex.customview.ummahrecyclerview.TordavexRecyclerView;

public class SavedAllFragment_ViewBinding<T extends SavedAllFragment> implements Unbinder {
  protected T target;

  public SavedAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.recyclerview_car = Utils.findRequiredViewAsType(source, R.id.recyclerview_car, "field 'recyclerview_car'", TordavexRecyclerView.class);
    target.swipe_refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout, "field 'swipe_refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview_car = null;
    target.swipe_refreshLayout = null;

    this.target = null;
  }
}
