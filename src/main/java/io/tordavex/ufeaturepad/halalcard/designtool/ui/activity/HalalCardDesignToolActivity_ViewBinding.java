/*
 * Assigns the design tool activity's root layout to its halalcard_root field during
 * ButterKnife.bind and clears it on unbind; a second unbind throws IllegalStateException.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardDesignToolActivity_ViewBinding implements Unbinder {
  public HalalCardDesignToolActivity target;

  public HalalCardDesignToolActivity_ViewBinding(HalalCardDesignToolActivity target, View source) {
    this.target = target;

    // Throws if the layout has no halalcard_root view of type RelativeLayout.
    target.halalcard_root = Utils.findRequiredViewAsType(source, R.id.halalcard_root, "field 'halalcard_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HalalCardDesignToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.halalcard_root = null;
  }
}
