/*
 * Activity that shows the push notification settings by placing a PushNotificationSettingsFragment
 * in root_layout, binding rootLayout first for the status-bar helper, and finishes with the exit
 * transition on back press.
 */
package io.tordavex.ummahcore.pushnotificationsettings.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.pushnotificationsettings.ui.fragment.PushNotificationSettingsFragment;

import io.tordavex.R;

public class PushNotificationSettingsActivity extends BaseActivity {

    public FrameLayout rootLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification_settings);
        // Must run after setContentView so root_layout exists, and before
        // whiteNotificationStatusBar, which uses the bound rootLayout.
        ButterKnife.bind(this);
        overridePendingTransitionExitRightToLeft();
        whiteNotificationStatusBar(rootLayout);
        addFragment(R.id.root_layout, PushNotificationSettingsFragment.newInstance());
    }
}
