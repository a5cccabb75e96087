/*
 * Shows the sign-in fragment in the root frame with the toolbar hidden, so the fragment closes
 * this activity after a successful save. The back button and the optional close image also finish
 * it.
 */
package io.tordavex.ummahsignin;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Optional;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;

public class SignInActivity extends BaseActivity {

    public FrameLayout root_layout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Optional
    public void setOnClick_imageView_close() {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        ButterKnife.bind(this);
        whiteNotificationStatusBar(root_layout);

        addFragment(R.id.root_layout,FragmentSignIn.newInstance(false));
    }
}
