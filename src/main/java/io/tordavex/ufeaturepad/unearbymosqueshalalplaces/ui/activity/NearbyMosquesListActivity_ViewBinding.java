package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

/**
 * Connects NearbyMosquesListActivity's rootLayout to R.id.root_layout when ButterKnife binds the
 * activity; findRequiredViewAsType throws if that view is missing or is not a FrameLayout. unbind
 * nulls the field, and a second unbind throws.
 */
public class NearbyMosquesListActivity_ViewBinding implements Unbinder {
  public NearbyMosquesListActivity target;

  public NearbyMosquesListActivity_ViewBinding(NearbyMosquesListActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NearbyMosquesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
  }
}
