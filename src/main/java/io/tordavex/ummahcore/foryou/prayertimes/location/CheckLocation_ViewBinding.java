/*
 * Connects CheckLocation to its layout. The constructor looks up the save button and toolbar into
 * the activity's fields and wires the save and close buttons to debounced listeners that call
 * setOnclickLocation_save and setOnClick_buttonclose. unbind undoes this exactly once, nulling
 * fields and listeners, and a second call throws IllegalStateException.
 */
package io.tordavex.ummahcore.foryou.prayertimes.location;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class CheckLocation_ViewBinding implements Unbinder {
  public CheckLocation target;

  public View view7f0b0092;
  public View view7f0b0091;

  public CheckLocation_ViewBinding(final CheckLocation target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so the
    // layout must contain both buttons and the toolbar.
    view = Utils.findRequiredView(source, R.id.button_checklocation_save, "field 'button_checklocation_save' and method 'setOnclickLocation_save'");
    target.button_checklocation_save = Utils.castView(view, R.id.button_checklocation_save, "field 'button_checklocation_save'", Button.class);
    view7f0b0092 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclickLocation_save();
      }
    });
    target.toolbar_check_location = Utils.findRequiredViewAsType(source, R.id.toolbar_check_location, "field 'toolbar_check_location'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button_checklocation_close, "method 'setOnClick_buttonclose'");
    view7f0b0091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_buttonclose();
      }
    });
  }

  @Override
  public void unbind() {
    CheckLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the guard above.
    this.target = null;

    target.button_checklocation_save = null;
    target.toolbar_check_location = null;

    view7f0b0092.setOnClickListener(null);
    view7f0b0092 = null;
    view7f0b0091.setOnClickListener(null);
    view7f0b0091 = null;
  }
}
