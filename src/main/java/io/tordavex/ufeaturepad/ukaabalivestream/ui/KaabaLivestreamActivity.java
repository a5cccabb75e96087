/*
 * Hosts the Kaaba livestream screen. startActivity launches it, and onCreate inflates the layout,
 * binds rootLayout, styles the status bar and plays a bottom-to-top enter animation, then adds
 * KaabaLivestreamFragment on first creation. Back navigation plays the matching top-to-bottom
 * exit.
 */
package io.tordavex.ufeaturepad.ukaabalivestream.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;

public class KaabaLivestreamActivity extends BaseActivity{

    /**
     * Assigned by ButterKnife.bind in onCreate from R.id.root_layout, and null until that runs.
     */
    public FrameLayout rootLayout;

    public KaabaLivestreamActivity() {
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, KaabaLivestreamActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the bottom-to-top enter animation set in onCreate.
        overridePendingTransitionExitTopToBottom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaaba_livestream);
        ButterKnife.bind(this);
        // This call needs rootLayout, so it must follow ButterKnife.bind; called earlier it would
        // receive null.
        whiteNotificationStatusBar(rootLayout);
        overridePendingTransitionEnterBottomToTop();
        // The fragment goes into root_layout, the same container that was just bound as
        // rootLayout. A recreated activity gets it back from the saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.root_layout, KaabaLivestreamFragment.newInstance());
        }
    }

}
