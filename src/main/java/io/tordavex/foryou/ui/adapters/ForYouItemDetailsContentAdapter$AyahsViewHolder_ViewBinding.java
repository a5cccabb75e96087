/*
 * Connects the three text views of an AyahsViewHolder to the views with matching ids inside a
 * given root view, and detaches them again later. The constructor fills the holder's fields, and
 * unbind clears them.
 */
package io.tordavex.foryou.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class ForYouItemDetailsContentAdapter$AyahsViewHolder_ViewBinding<T extends ForYouItemDetailsContentAdapter.AyahsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForYouItemDetailsContentAdapter$AyahsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textViewAyah = Utils.findRequiredViewAsType(source, R.id.textView_item_ayah, "field 'textViewAyah'", TextView.class);
    target.textViewAyahArabic = Utils.findRequiredViewAsType(source, R.id.textView_item_ayah_arabic, "field 'textViewAyahArabic'", TextView.class);
    target.textView_item_ayah_number = Utils.findRequiredViewAsType(source, R.id.textView_item_ayah_number, "field 'textView_item_ayah_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAyah = null;
    target.textViewAyahArabic = null;
    target.textView_item_ayah_number = null;
  }
}
