/*
 * Shows a static explanation screen whose only action is closing: the close icon and the back key
 * both go through onBackPressed, which adds the exit transition and finishes.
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

public class HowQiblaWorksActivity extends BaseActivity {

    @BindView(R.id.imageView_close)
    ImageView imageViewClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_qibla_works);
        // Must follow setContentView so the views exist; the toolbar passed on the next line is
        // null until this runs.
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
}
