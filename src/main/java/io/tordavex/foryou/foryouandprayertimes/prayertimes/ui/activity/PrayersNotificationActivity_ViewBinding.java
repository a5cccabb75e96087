/*
 * Binds the activity's required views by id into its public fields and wires a debounced click on
 * the reminder card to openAlertDialog; unbind clears those fields and the listener, and may run
 * only once.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class PrayersNotificationActivity_ViewBinding implements Unbinder {
  public PrayersNotificationActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  public View viewPreAdhanLayout;

  public PrayersNotificationActivity_ViewBinding(final PrayersNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textviewPreadhanreminderValue = Utils.findRequiredViewAsType(source, R.id.textview_preadhanreminder_value, "field 'textviewPreadhanreminderValue'", TextView.class);
    target.textviewAdhans = Utils.findRequiredViewAsType(source, R.id.textview_adhans, "field 'textviewAdhans'", TextView.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.preAdhanLayout, "field 'preAdhanLayout' and method 'openAlertDialog'");
    target.preAdhanLayout = Utils.castView(view, R.id.preAdhanLayout, "field 'preAdhanLayout'", CardView.class);
    viewPreAdhanLayout = view;
    // The debouncing listener drops a rapid second click, so a double tap does not open the dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAlertDialog();
      }
    });
    target.recyclerviewAdhans = Utils.findRequiredViewAsType(source, R.id.recyclerview_adhans, "field 'recyclerviewAdhans'", RecyclerView.class);
    target.textview_preadhanreminder = Utils.findRequiredViewAsType(source, R.id.textview_preadhanreminder, "field 'textview_preadhanreminder'", TextView.class);
  }

  @Override
  public void unbind() {
    PrayersNotificationActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textviewPreadhanreminderValue = null;
    target.textviewAdhans = null;
    target.preAdhanLayout = null;
    target.recyclerviewAdhans = null;
    target.textview_preadhanreminder = null;

    viewPreAdhanLayout.setOnClickListener(null);
    viewPreAdhanLayout = null;
  }
}
