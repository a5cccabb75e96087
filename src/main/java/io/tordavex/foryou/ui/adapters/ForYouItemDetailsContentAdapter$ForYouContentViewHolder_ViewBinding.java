/*
 * Fills and clears the two text views of a ForYouContentViewHolder: the constructor looks each one
 * up in the source view, and unbind nulls them again, throwing if it runs twice.
 */
package io.tordavex.foryou.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class ForYouItemDetailsContentAdapter$ForYouContentViewHolder_ViewBinding<T extends ForYouItemDetailsContentAdapter.ForYouContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForYouItemDetailsContentAdapter$ForYouContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The content field is bound to the ayah text id and the arabic field to the ayah arabic id,
    // which matches the @BindView ids declared on the holder.
    target.textView_item_content = Utils.findRequiredViewAsType(source, R.id.textView_item_ayah, "field 'textView_item_content'", TextView.class);
    target.textView_item_arabic = Utils.findRequiredViewAsType(source, R.id.textView_item_ayah_arabic, "field 'textView_item_arabic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_item_content = null;
    target.textView_item_arabic = null;
  }
}
