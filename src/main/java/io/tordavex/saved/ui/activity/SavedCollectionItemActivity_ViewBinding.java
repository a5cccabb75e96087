/*
 * Binds the single toolbar view of SavedCollectionItemActivity. The constructor looks it up by id
 * in the source view and stores it on the activity, and unbind clears it along with the target
 * reference.
 */
package io.tordavex.saved.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class SavedCollectionItemActivity_ViewBinding<T extends SavedCollectionItemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SavedCollectionItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
