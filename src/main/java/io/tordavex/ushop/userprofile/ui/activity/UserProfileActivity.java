/*
 * Shows one user's profile. startActivity stores the profile id in the launch intent under a fixed
 * key, and onCreate reads it back under that same key and hands it to a UserProfileFragment placed
 * in the root container, so the two key strings must stay identical.
 */
package io.tordavex.ushop.userprofile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.userprofile.ui.fragment.UserProfileFragment;

import io.tordavex.R;

public class UserProfileActivity extends BaseActivity {

    public FrameLayout root_layout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(this.root_layout);
        // Requires the intent extras that startActivity sets; a launch that omits them has no id
        // to read here.
        addFragment(R.id.root_layout, UserProfileFragment.newInstance(getIntent().getExtras().getString("io.tordavexUSER_PROFILE_ID")));
    }

    public static void startActivity(Context context, String profileId) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("io.tordavexUSER_PROFILE_ID", profileId);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
