/*
 * Hosts the manual-location screen. onCreate inflates a layout, binds its root frame through
 * ButterKnife, styles the status bar with that frame and adds a ManualLocationFragment, passing on
 * a boolean read from the launching intent. Going back applies a slide-out transition and closes
 * the activity.
 */
package io.tordavex.ummahcore.util.ulocation.manualLocation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;
import unnamed.ManualLocationFragment;

public class ManualLocationActivity extends BaseActivity {

    public FrameLayout rootLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_location);
        // Binding must come before whiteNotificationStatusBar, because rootLayout stays null until
        // the binding class assigns it.
        ButterKnife.bind(this);

        whiteNotificationStatusBar(rootLayout);


        overridePendingTransitionEnterLeftToStayRight();

        // If the caller did not set the extra, the flag defaults to false.
        boolean shouldUseForPrayerTime = getIntent().getBooleanExtra("io.tordavexMANUAL_LOCATION_INTENT_DATA_KEY", false);
        addFragment(R.id.root_layout, ManualLocationFragment.newInstance(shouldUseForPrayerTime));

    }
}
