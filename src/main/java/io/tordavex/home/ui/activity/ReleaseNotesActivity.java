/*
 * Shows the release notes screen with the version text built from a string resource, sliding in
 * from the bottom on create; the close icon and back slide it out and finish it.
 */
package io.tordavex.home.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.tordavex.BaseActivity;
import io.tordavex.R;

public class ReleaseNotesActivity extends BaseActivity {
    @BindView(R.id.imageView_close)
    ImageView imageViewClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textview_version)
    TextView textview_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_notes);
        ButterKnife.bind(this);

        whiteNotificationStatusBar(toolbar);
        overridePendingTransitionEnterBottomToTop();

        //setting current version number !

        textview_version.setText(
            getString(R.string.sidebar_version_title) + " " + "1.7.1");

    }

    @OnClick(R.id.imageView_close)
    public void setOnClick_imageView_close() {
        onBackPressed();
    }

    /**
     * The exit transition follows super.onBackPressed so it replaces the default animation for
     * that finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
        finish();
    }
}
