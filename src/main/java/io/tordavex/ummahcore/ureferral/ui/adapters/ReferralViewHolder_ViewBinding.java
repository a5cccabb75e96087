/*
 * Links ReferralViewHolder to its layout. The constructor finds the required
 * relativeLayout_referral_number view in source and stores it on the target, and unbind clears
 * that field and drops the target.
 */
package io.tordavex.ummahcore.ureferral.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class ReferralViewHolder_ViewBinding implements Unbinder {
    public ReferralViewHolder target;

    @UiThread
    public ReferralViewHolder_ViewBinding(ReferralViewHolder target, View source) {
        this.target = target;

        target.relativeLayout_referral_number = Utils.findRequiredViewAsType(source, R.id.relativeLayout_referral_number, "field 'relativeLayout_referral_number'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReferralViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout_referral_number = null;
    }
}
