/*
 * Binds the activity's toolbar field to the R.id.toolbar view inside a source view; ButterKnife's
 * findRequiredViewAsType throws if the view is missing or of another type. unbind clears the field
 * again.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class PrayerTimesSettingsActivity_ViewBinding<T extends PrayerTimesSettingsActivity> implements Unbinder {
    protected T target;

    public PrayerTimesSettingsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
