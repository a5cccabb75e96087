/*
 * Shows the activity_how_qibla_work layout, tints the status bar for its toolbar and requests the
 * bottom-to-top enter transition. The close icon and the back key both leave through
 * onBackPressed, which requests the top-to-bottom exit transition and then finishes.
 */
package io.tordavex.ufeaturepad.uqibla.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;

public class HowQiblaWorksActivity extends BaseActivity {

    public ImageView imageViewClose;
    public Toolbar toolbar;

    public void setOnClick_imageView_close() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
        finish();
    }

    private void initView() {
        whiteNotificationStatusBar(toolbar);
        overridePendingTransitionEnterBottomToTop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_qibla_work);
        // ButterKnife.bind fills the fields through the matching _ViewBinding class, so it must
        // follow setContentView and come before initView reads toolbar.
        ButterKnife.bind(this);
        initView();
    }
}
