/*
 * Guide screen built like HowQiblaWorksActivity but showing the activity_how_qibla_use layout. The
 * close icon and the action button both call onBackPressed, so either one leaves with the exit
 * transition and finishes.
 */
package io.tordavex.ufeaturepad.uqibla.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;

public class HowToUseQiblaActivity extends BaseActivity {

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

    /**
     * Bound to button_action by the view binding. It has the same effect as the close icon.
     */
    public void setOnClikc_button_action() {
        onBackPressed();
    }

    private void initView() {
        whiteNotificationStatusBar(toolbar);
        overridePendingTransitionEnterBottomToTop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_qibla_use);
        ButterKnife.bind(this);
        initView();
    }
}
