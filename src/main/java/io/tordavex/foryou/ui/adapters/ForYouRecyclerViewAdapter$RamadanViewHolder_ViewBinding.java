/*
 * Binds a RamadanViewHolder's nested list, title and container to views in the source view, and
 * clears them on unbind, which throws if it runs twice.
 */
package io.tordavex.foryou.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class ForYouRecyclerViewAdapter$RamadanViewHolder_ViewBinding<T extends ForYouRecyclerViewAdapter.RamadanViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForYouRecyclerViewAdapter$RamadanViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The nested list must be an androidx RecyclerView, the same class the holder declares.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_ramadan, "field 'recyclerView'", RecyclerView.class);
    // The title field is looked up under textview_item_recyclerview_title, the same id
    // ForYouRecommendedViewHolder reads its title from, not under a Ramadan-specific id.
    target.textview_ramadan_list_title = Utils.findRequiredViewAsType(source, R.id.textview_item_recyclerview_title, "field 'textview_ramadan_list_title'", TextView.class);
    target.relativlayout_item_recyclerView = Utils.findRequiredViewAsType(source, R.id.relativlayout_item_recyclerView, "field 'relativlayout_item_recyclerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textview_ramadan_list_title = null;
    target.relativlayout_item_recyclerView = null;
  }
}
