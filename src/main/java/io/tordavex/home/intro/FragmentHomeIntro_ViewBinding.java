/*
 * Looks up three required views in a FragmentHomeIntro layout and stores them in the fragment's
 * fields. There are no click bindings, so unbind only nulls those fields and target, and it throws
 * if called again.
 */
package io.tordavex.home.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class FragmentHomeIntro_ViewBinding<T extends FragmentHomeIntro> implements Unbinder {
  protected T target;

  public FragmentHomeIntro_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if any of the three ids is missing or of the wrong type, naming the field in the
    // message.
    target.imageView_ilustration = Utils.findRequiredViewAsType(source, R.id.imageView_ilustration, "field 'imageView_ilustration'", ImageView.class);
    target.textView_intro_title = Utils.findRequiredViewAsType(source, R.id.textView_intro_title, "field 'textView_intro_title'", TextView.class);
    target.textView_intro_subtitle = Utils.findRequiredViewAsType(source, R.id.textView_intro_subtitle, "field 'textView_intro_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView_ilustration = null;
    target.textView_intro_title = null;
    target.textView_intro_subtitle = null;

    this.target = null;
  }
}
