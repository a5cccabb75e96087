/*
 * Hosts the nearby mosques list. startActivity passes the NearMode's string form under MODE, and
 * onCreate builds NearbyMosquesListFragment from it and adds it to root_layout. The activity keeps
 * a reference to the fragment so it can forward results for request code 123. MODE and
 * MOSQUE_LIST_ID are also the intent keys NearbyMosqueMapActivity uses.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.fragment.NearbyMosquesListFragment;
import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;
import unnamed.NearMode;

public class NearbyMosquesListActivity extends BaseActivity {

    /**
     * NearbyMosqueMapActivity uses these keys too, so changing a value affects both screens.
     */
    public static final String MODE = "UNearMode";
    public static final String MOSQUE_LIST_ID = "MOSQUE_LIST_ID";
    public FrameLayout rootLayout;
    public NearbyMosquesListFragment nearbyMosquesListFragment;

    public static void startActivity(Context context, NearMode mode) {
        Intent intent = new Intent(context, NearbyMosquesListActivity.class);
        intent.putExtra(MODE, mode.toString());
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other codes take the default path; a result for 123 that arrives with no fragment
        // reference is dropped.
        if (requestCode == 123) {
            // Results for this request code belong to the list fragment only
            if (nearbyMosquesListFragment != null) {
                nearbyMosquesListFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_mosques_list);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(rootLayout);
        overridePendingTransitionEnterBottomToTop();
        // After recreation the fragment manager has already restored the fragment into
        // root_layout, so the field is pointed back at it and no second fragment is added. A new
        // one is built only if none is found.
        if (savedInstanceState != null) {
            nearbyMosquesListFragment = (NearbyMosquesListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.root_layout);
            if (nearbyMosquesListFragment != null) {
                return;
            }
        }
        String nearmode = getIntent().getStringExtra(MODE);
        nearbyMosquesListFragment = NearbyMosquesListFragment
                .newInstance(nearmode);
        addFragment(R.id.root_layout, nearbyMosquesListFragment);
    }

}
