/*
 * ButterKnife binding for DefaultIntroFragment: the constructor finds the three views in the
 * inflated root and assigns them to the fragment's fields, and unbind clears them again.
 */
package io.tordavex.home.intro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class DefaultIntroFragment_ViewBinding<T extends DefaultIntroFragment> implements Unbinder {
  protected T target;

  public DefaultIntroFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name goes into that error message.
    target.imageView_ilustration = Utils.findRequiredViewAsType(source, R.id.imageView_ilustration, "field 'imageView_ilustration'", ImageView.class);
    target.textView_intro_title = Utils.findRequiredViewAsType(source, R.id.textView_intro_title, "field 'textView_intro_title'", TextView.class);
    target.textView_intro_subtitle = Utils.findRequiredViewAsType(source, R.id.textView_intro_subtitle, "field 'textView_intro_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView_ilustration = null;
    target.textView_intro_title = null;
    target.textView_intro_subtitle = null;

    this.target = null;
  }
}
