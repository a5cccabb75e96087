/*
 * Wires a LocalLogsActivity to its layout. The constructor finds the text view and the clear and
 * share buttons in source, and routes their clicks to the activity's handler methods. unbind
 * reverses all of this and may run only once per binding.
 */
package io.tordavex.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalLogsActivity_ViewBinding<T extends LocalLogsActivity> implements Unbinder {
  protected T target;

  private View view2131361878;

  private View view2131361884;

  @UiThread
  public LocalLogsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from source, and the error names the field or
    // method given here.
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textView_value, "field 'textViewValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_clear, "method 'setOnclikcbutton_clear'");
    view2131361878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclikcbutton_clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "method 'setOnclikcbutton_button_share'");
    view2131361884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclikcbutton_button_share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks that unbind already ran, so a second call fails here before touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewValue = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the buttons no
    // longer keep the activity reachable.
    view2131361878.setOnClickListener(null);
    view2131361878 = null;
    view2131361884.setOnClickListener(null);
    view2131361884 = null;

    this.target = null;
  }
}
