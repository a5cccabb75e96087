/*
 * Binds and releases the one image view of AyahsAdapter.BismilahViewHolder: the constructor finds
 * the required view by id in the source layout and stores it on the holder, and unbind clears it
 * again.
 */
package io.tordavex.quran;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AyahsAdapter$BismilahViewHolder_ViewBinding<T extends AyahsAdapter.BismilahViewHolder> implements Unbinder {
  protected T target;

  public AyahsAdapter$BismilahViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView_bismilah = Utils.findRequiredViewAsType(source, R.id.imageView_bismilah, "field 'imageView_bismilah'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView_bismilah = null;

    this.target = null;
  }
}
