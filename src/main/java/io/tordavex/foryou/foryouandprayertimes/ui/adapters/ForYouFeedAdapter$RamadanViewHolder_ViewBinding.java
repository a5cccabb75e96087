/*
 * Attaches the row views of a RamadanViewHolder by resource ID and detaches them on unbind. The
 * title field takes the view with ID textview_item_recyclerview_title from the layout that is
 * inflated for Ramadan rows.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouFeedAdapter$RamadanViewHolder_ViewBinding implements Unbinder {
  public ForYouFeedAdapter.RamadanViewHolder target;

  public ForYouFeedAdapter$RamadanViewHolder_ViewBinding(ForYouFeedAdapter.RamadanViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the ID is missing from the row view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textview_ramadan_list_title = Utils.findRequiredViewAsType(source, R.id.textview_item_recyclerview_title, "field 'textview_ramadan_list_title'", TextView.class);
    target.relativlayout_item_recyclerView = Utils.findRequiredViewAsType(source, R.id.relativlayout_item_recyclerview, "field 'relativlayout_item_recyclerView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForYouFeedAdapter.RamadanViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textview_ramadan_list_title = null;
    target.relativlayout_item_recyclerView = null;
  }
}
