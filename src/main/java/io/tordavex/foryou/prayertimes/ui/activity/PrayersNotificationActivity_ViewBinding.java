/*
 * ButterKnife binding for the activity: the constructor looks up each required view by id in the
 * source view and assigns it to the activity's matching field. unbind clears those fields and the
 * target, and a second unbind does nothing.
 */
package io.tordavex.foryou.prayertimes.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class PrayersNotificationActivity_ViewBinding<T extends PrayersNotificationActivity> implements Unbinder {
    protected T target;

    public PrayersNotificationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
        // field name goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textviewPreadhanreminderValue = Utils.findRequiredViewAsType(source, R.id.textview_preadhanreminder_value, "field 'textviewPreadhanreminderValue'", TextView.class);
        target.textviewAdhans = Utils.findRequiredViewAsType(source, R.id.textview_adhans, "field 'textviewAdhans'", TextView.class);
        target.recyclerviewAdhans = Utils.findRequiredViewAsType(source, R.id.recyclerview_adhans, "field 'recyclerviewAdhans'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A target already cleared by an earlier unbind makes this call a no-op.
        if (target == null) return;

        target.toolbar = null;
        target.textviewPreadhanreminderValue = null;
        target.textviewAdhans = null;
        target.recyclerviewAdhans = null;
        target = null;
    }
}
