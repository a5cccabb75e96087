/*
 * Binds FragmentDailyContentntro's three display views and its finish button to their layout ids,
 * and routes button clicks through a DebouncingOnClickListener to onClick_button_finish_intro. The
 * button view is kept here as view2131361880 so unbind can detach its listener. unbind clears the
 * fragment's fields, removes the listener and nulls target, so a second call throws
 * IllegalStateException.
 */
package io.tordavex.home.intro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class FragmentDailyContentntro_ViewBinding<T extends FragmentDailyContentntro> implements Unbinder {
  protected T target;

  private View view2131361880;

  public FragmentDailyContentntro_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageViewIlustration = Utils.findRequiredViewAsType(source, R.id.imageView_ilustration, "field 'imageViewIlustration'", ImageView.class);
    target.textViewIntroTitle = Utils.findRequiredViewAsType(source, R.id.textView_intro_title, "field 'textViewIntroTitle'", TextView.class);
    target.textViewIntroSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_intro_subtitle, "field 'textViewIntroSubtitle'", TextView.class);
    // One lookup serves both the field and the listener: findRequiredView fetches the view and
    // castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_finish_intro, "field 'button_finish_intro' and method 'onClick_button_finish_intro'");
    target.button_finish_intro = Utils.castView(view, R.id.button_finish_intro, "field 'button_finish_intro'", Button.class);
    view2131361880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards each accepted click to the handler that writes the defaults and leaves the
        // intro.
        target.onClick_button_finish_intro();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewIlustration = null;
    target.textViewIntroTitle = null;
    target.textViewIntroSubtitle = null;
    target.button_finish_intro = null;

    view2131361880.setOnClickListener(null);
    view2131361880 = null;

    this.target = null;
  }
}
