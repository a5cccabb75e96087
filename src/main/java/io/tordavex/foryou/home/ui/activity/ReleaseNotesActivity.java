/*
 * Shows the release notes screen and writes the version label; fields and the close handler are
 * wired by ReleaseNotesActivity_ViewBinding during ButterKnife.bind.
 */
package io.tordavex.foryou.home.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;

public class ReleaseNotesActivity extends BaseActivity {

    public ImageView imageViewClose;
    public TextView textview_version;

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_notes);
        // Has to run before textview_version and toolbar are used below, as both stay null until
        // bound.
        ButterKnife.bind(this);
        whiteNotificationStatusBar(toolbar);
        overridePendingTransitionEnterBottomToTop();

        // The label is the version string resource with a trailing space appended.
        textview_version.setText(getString(R.string.version) + " ");

    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
        finish();
    }

    public void setOnClick_imageView_close() {
        onBackPressed();
    }
}
