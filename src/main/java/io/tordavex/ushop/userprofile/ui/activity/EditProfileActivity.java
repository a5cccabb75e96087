/*
 * Hosts the profile editing screen: onCreate inflates the layout, binds the root container, styles
 * the status bar against it and places an EditProfileFragment inside it. startActivity is the
 * entry point and passes no extras.
 */
package io.tordavex.ushop.userprofile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.userprofile.ui.fragment.EditProfileFragment;

import io.tordavex.R;

public class EditProfileActivity extends BaseActivity {

    public FrameLayout rootLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_edit_profile);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because rootLayout stays null until binding fills it.
        whiteNotificationStatusBar(this.rootLayout);
        overridePendingTransitionEnterLeftToStayRight();
        addFragment(R.id.root_layout, EditProfileFragment.newInstance());
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EditProfileActivity.class));
    }
}
