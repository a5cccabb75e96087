/*
 * Hosts the walkthrough, starting with the location step in the rootLayout container, and requests
 * a temporary user id first when the session has none. Results of the location-settings request
 * are handed straight to that fragment, since the fragment starts the resolution with this
 * activity.
 */
package io.tordavex.home.walkthrough.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.tordavex.home.walkthrough.ui.fragment.WalkthroughLocationFragment;
import io.tordavex.ummahcore.base.BaseActivity;

import unnamed.UserSession;
import io.tordavex.util.AppConstants;

import io.tordavex.R;

public class WalkthroughActivity extends BaseActivity {

    public FrameLayout rootLayout;

    public WalkthroughLocationFragment locationFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);
        if (!UserSession.getInstance(this).hasUserId()) {
            UserSession.getInstance(getApplicationContext()).getTempUserId();
        }

        locationFragment = WalkthroughLocationFragment.newInstance();
        addFragment(R.id.rootLayout, locationFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // startResolutionForResult is called with this activity inside
        // WalkthroughLocationFragment, so its result arrives here and has to be forwarded by hand.
        // Other request codes take the default path.
        if (requestCode == AppConstants.WALKTHROUGH_LOCATION_REQUEST) {
            locationFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
