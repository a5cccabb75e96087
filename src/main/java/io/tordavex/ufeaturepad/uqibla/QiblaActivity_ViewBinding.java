/*
 * Looks up QiblaActivity's root_layout by id when bound and clears it on unbind; a second unbind
 * throws IllegalStateException because target is already null.
 */
package io.tordavex.ufeaturepad.uqibla;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class QiblaActivity_ViewBinding implements Unbinder {
  public QiblaActivity target;

  public QiblaActivity_ViewBinding(QiblaActivity target, View source) {
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QiblaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_layout = null;
  }
}
