/*
 * Looks up the list and refresh layout by id in the inflated view and stores them in the
 * fragment's BindView fields. unbind nulls both fields and releases the fragment, so the binding
 * no longer holds it.
 */
package io.tordavex.saved.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adonisarifi.aweekcalendarlib.R;

import io.tordavex.customview.ummahrecyclerview.TordavexRecyclerView;

public class SavedCollectionFragment_ViewBinding<T extends SavedCollectionFragment> implements Unbinder {
  protected T target;

  public SavedCollectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is absent from the layout or points to a view of another type.
    target.recyclerview_car = Utils.findRequiredViewAsType(source, R.id.recyclerview_car, "field 'recyclerview_car'", TordavexRecyclerView.class);
    target.swipe_refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout, "field 'swipe_refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview_car = null;
    target.swipe_refreshLayout = null;

    this.target = null;
  }
}
