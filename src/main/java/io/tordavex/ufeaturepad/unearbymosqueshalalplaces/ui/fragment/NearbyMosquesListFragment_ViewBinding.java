/*
 * Connects a NearbyMosquesListFragment to its inflated layout. The constructor finds five views by
 * id and stores them in the fragment's fields. It also wires the back, map, info and share views
 * to the fragment's matching methods through debouncing click listeners. A missing id makes the
 * lookup fail while binding. unbind reverses this once, clearing the fragment's view fields and
 * detaching the listeners, and a second call throws IllegalStateException.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class NearbyMosquesListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a later call detects that bindings were already cleared.
   */
  public NearbyMosquesListFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  public View iconBackView;

  public View viewInMapBtnView;

  public View imageViewInfoView;

  public View imageViewShareView;

  public NearbyMosquesListFragment_ViewBinding(final NearbyMosquesListFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.root_content, "field 'constraintLayout'", ConstraintLayout.class);
    target.textViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_title, "field 'textViewToolbarTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    // The description string only appears in the error raised when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBackClick'");
    iconBackView = view;
    // A debouncing listener ignores repeat taps that arrive too close together, so one quick
    // double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_in_map_btn, "method 'viewInMap'");
    viewInMapBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewInMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_info, "method 'onInfoClicked'");
    imageViewInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_share, "method 'onViewClicked'");
    imageViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyMosquesListFragment target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the old view tree for garbage collection.
    target.recyclerView = null;
    target.constraintLayout = null;
    target.textViewToolbarTitle = null;
    target.emptyView = null;
    target.swipeToRefresh = null;

    // Clearing listeners drops the views' references back to the fragment.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    viewInMapBtnView.setOnClickListener(null);
    viewInMapBtnView = null;
    imageViewInfoView.setOnClickListener(null);
    imageViewInfoView = null;
    imageViewShareView.setOnClickListener(null);
    imageViewShareView = null;
  }
}
