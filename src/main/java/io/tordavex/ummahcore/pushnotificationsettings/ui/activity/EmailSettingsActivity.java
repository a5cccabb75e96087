/*
 * Activity that shows the e-mail notification settings by placing an EmailSettingsFragment in
 * root_layout, and finishes with the exit transition on back press.
 */
package io.tordavex.ummahcore.pushnotificationsettings.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.pushnotificationsettings.ui.fragment.EmailSettingsFragment;

import io.tordavex.R;

public class EmailSettingsActivity extends BaseActivity {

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
        setContentView(R.layout.activity_email_settings);
        // Binding must follow setContentView so root_layout exists, and precede
        // whiteNotificationStatusBar, which would otherwise receive a null rootLayout.
        ButterKnife.bind(this);
        overridePendingTransitionExitRightToLeft();
        whiteNotificationStatusBar(rootLayout);
        addFragment(R.id.root_layout,EmailSettingsFragment.newInstance());
    }
}
