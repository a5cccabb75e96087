/*
 * Shows a guide screen that closes the same way as the explanation screen: the close icon, the
 * action button and the back key all end in onBackPressed, which applies the exit transition and
 * finishes the activity.
 */
package io.tordavex.qibla.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.tordavex.BaseActivity;
import io.tordavex.R;

public class HowToUseQiblaActivity extends BaseActivity {

    @BindView(R.id.imageView_close)
    ImageView imageViewClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(toolbar);
        overridePendingTransitionEnterBottomToTop();
    }

    @OnClick(R.id.imageView_close)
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
     * The action button adds no behaviour of its own; it closes the screen exactly like the close
     * icon.
     */
    @OnClick(R.id.button_action)
    public void setOnClikc_button_action() {
        onBackPressed();
    }
}
