/*
 * Shows the privacy and licences screen. Its rows open the privacy policy and open-source licence
 * pages in a browser, and another row launches LocalLogsActivity. Fields and click handlers are
 * filled and wired by PrivacyLicensesActivity_ViewBinding during ButterKnife.bind.
 */
package io.tordavex.foryou.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.tordavex.foryou.customview.LocalLogsActivity;
import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.util.BrowserSupportMethod;
import io.tordavex.R;

public class PrivacyLicensesActivity extends BaseActivity  {


    public ImageView imageViewClose;

    public RelativeLayout relativlayoutPrivacy;
    public RelativeLayout relativlayoutOpensourcelicenses;


    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacylicenses);
        // Must come before whiteNotificationStatusBar, since toolbar is null until the binding
        // sets it.
        ButterKnife.bind(this);
        whiteNotificationStatusBar(toolbar);
        overridePendingTransitionEnterBottomToTop();

    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
        finish();
    }

    /**
     * Bound to the close icon; it goes through onBackPressed so closing plays the same exit
     * transition as the back key.
     */
    public void setOnClick() {

        onBackPressed();
    }

    public void setOnClick_privacy_policy() {

        startActivity(BrowserSupportMethod
                .getBrowserIntent("https://app.example/privacy/"));
    }

    public void setOnClick_open_source_licenses() {
        String s = "https://app.example/libs/android/";
        startActivity(BrowserSupportMethod
                .getBrowserIntent(s));
    }


    public void setOnclick_lexofile() {
        startActivity(new Intent(this,
                LocalLogsActivity.class));
    }
}
