/*
 * ButterKnife binding for FragmentLanguagetntro: the constructor looks up the illustration, title,
 * subtitle and spinner views in the inflated root and assigns them to the fragment's fields;
 * unbind nulls all four and then its own target.
 */
package io.tordavex.home.intro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class FragmentLanguagetntro_ViewBinding<T extends FragmentLanguagetntro> implements Unbinder {
  protected T target;

  public FragmentLanguagetntro_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is of another type, so
    // the layout must contain all four.
    target.imageViewIlustration = Utils.findRequiredViewAsType(source, R.id.imageView_ilustration, "field 'imageViewIlustration'", ImageView.class);
    target.textViewIntroTitle = Utils.findRequiredViewAsType(source, R.id.textView_intro_title, "field 'textViewIntroTitle'", TextView.class);
    target.textViewIntroSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_intro_subtitle, "field 'textViewIntroSubtitle'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewIlustration = null;
    target.textViewIntroTitle = null;
    target.textViewIntroSubtitle = null;
    target.spinner = null;

    this.target = null;
  }
}
