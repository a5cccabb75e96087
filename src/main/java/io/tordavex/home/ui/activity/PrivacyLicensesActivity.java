/*
 * Shows a screen with entries that open the privacy policy and the open source licenses in a
 * browser intent from BrowserSupportMethod, plus one that starts LocalLogsActivity. ButterKnife
 * binds the views and click handlers in onCreate, and the screen slides in from the bottom.
 */
package io.tordavex.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.tordavex.BaseActivity;
import io.tordavex.R;
import io.tordavex.customview.LocalLogsActivity;
import io.tordavex.util.BrowserSupportMethod;

public class PrivacyLicensesActivity extends BaseActivity {

    @BindView(R.id.imageView_close)
    ImageView imageViewClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativlayout_privacy)
    RelativeLayout relativlayoutPrivacy;
    @BindView(R.id.relativlayout_opensourcelicenses)
    RelativeLayout relativlayoutOpensourcelicenses;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_licenses);
        ButterKnife.bind(this);

        whiteNotificationStatusBar(toolbar);
        // The matching exit animation is played in onBackPressed, which the close icon also calls.
        overridePendingTransitionEnterBottomToTop();
    }

    @OnClick(R.id.relativlayout_privacy)
    public void setOnClick_privacy_policy() {
        startActivity(
            BrowserSupportMethod.getBrowserIntent("http://www.prayer-app.example/privacy/"));

    }

    @OnClick(R.id.relativlayout_opensourcelicenses)
    public void setOnClick_open_source_licenses() {
        startActivity(
            BrowserSupportMethod.getBrowserIntent("http://www.prayer-app.example/libs/android/"));

    }


    @OnClick(R.id.imageView_close)
    public void setOnClick() {
        onBackPressed();
    }

    /**
     * super.onBackPressed already finishes the activity; the transition is set right after it so
     * it replaces the default exit animation for that finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();

        finish();
    }

    /**
     * lexofile has no bound field; only its click is handled.
     */
    @OnClick(R.id.lexofile)
    public void setOnclick_lexofile() {
        startActivity(new Intent(this , LocalLogsActivity.class));
    }
}
