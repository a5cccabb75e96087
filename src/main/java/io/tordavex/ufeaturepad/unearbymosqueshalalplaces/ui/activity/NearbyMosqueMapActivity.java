/*
 * Shows nearby mosques on a map screen. startActivity packs the mosque response and the mode's
 * string form into the intent under keys defined on NearbyMosquesListActivity. onCreate reads them
 * back and passes them to a NearbyMosqueMapFragment, which is added to root_layout on first
 * creation. Entering and leaving use paired sideways transitions.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.fragment.NearbyMosqueMapFragment;
import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;
import unnamed.NearMode;
import unnamed.NearbyMosqueResponse;

public class NearbyMosqueMapActivity extends BaseActivity {

    /**
     * Bound in onCreate by ButterKnife.bind.
     */
    public FrameLayout rootLayout;

    public NearbyMosqueMapActivity() {
    }

    public static void startActivity(Context context, NearbyMosqueResponse nearbyMosques,
                                     NearMode nearMode) {
        Intent intent = new Intent(context, NearbyMosqueMapActivity.class);
        // Stored as a Parcelable, matching the getParcelable read in onCreate.
        intent.putExtra(NearbyMosquesListActivity.MOSQUE_LIST_ID, nearbyMosques);
        // NearMode travels as its toString value, so the fragment receives a string and not the
        // enum.
        intent.putExtra(NearbyMosquesListActivity.MODE,
                nearMode.toString());
        // FLAG_ACTIVITY_NEW_TASK lets this start the activity from a context that is not an
        // activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_mosques_map);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(rootLayout);
        overridePendingTransitionEnterLeftToStayRight();
        // Expects the extras set by startActivity; if an intent arrives with no extras,
        // getExtras() returns null and this line throws.
        NearbyMosqueResponse nearbyMosques = getIntent().getExtras().getParcelable(NearbyMosquesListActivity.MOSQUE_LIST_ID);
        String nearmode = getIntent().getStringExtra(NearbyMosquesListActivity.MODE);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.root_layout, NearbyMosqueMapFragment.newInstance(nearbyMosques, nearmode));
        }
    }

}
