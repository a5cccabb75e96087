/*
 * Binds the bismillah image view into a view holder by its resource id and clears it again on
 * unbind. The target is nulled on the first unbind, so a second call throws.
 */
package io.tordavex.foryou.quran;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class AyahsAdapter$BismilahViewHolder_ViewBinding implements Unbinder {
  public AyahsAdapter.BismilahViewHolder target;

  public AyahsAdapter$BismilahViewHolder_ViewBinding(AyahsAdapter.BismilahViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming the field when the layout lacks this id or the
    // view is not an ImageView.
    target.imageView_bismilah = Utils.findRequiredViewAsType(source, R.id.imageView_bismilah, "field 'imageView_bismilah'", ImageView.class);
  }

  @Override
  public void unbind() {
    AyahsAdapter.BismilahViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_bismilah = null;
  }
}
