/*
 * About screen that slides up on open and down on close. A close icon and the back key share one
 * exit path. Three icons open social pages, each first in its own app and otherwise in any app
 * that can view the link. A text link opens the website through an intent built by
 * BrowserSupportMethod.
 */
package io.tordavex.home.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.tordavex.BaseActivity;
import io.tordavex.R;
import io.tordavex.util.BrowserSupportMethod;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.imageView_close)
    ImageView imageViewClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(toolbar);
        overridePendingTransitionEnterBottomToTop();
    }

    @OnClick(R.id.imageView_close)
    public void setOnClick_imageView_close() {
        // Routes through onBackPressed so the close icon gets the same exit animation as the back
        // key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
        finish();
    }

    @OnClick(R.id.img_instagram)
    public void setOnClick_instagram() {
        openAndroidApp("https://www.instagram.com/sample.page/", "com.instagram.android");
    }

    @OnClick(R.id.img_fb)
    public void setOnClick_fb() {
        openAndroidApp("https://www.facebook.com/sample.page/", "com.facebook.katana");
    }

    @OnClick(R.id.img_twitter)
    public void setOnClick_twitter() {
        openAndroidApp("https://twitter.com/SamplePage", "com.twitter.android");
    }

    @OnClick(R.id.txtView_tordavex_web)
    public void setOnClick_tordavex_web() {
        startActivity(new Intent(BrowserSupportMethod.getBrowserIntent(getString(R.string.tordavex_http_web))));
    }

    // Opens the url in the given app, falling back to any handler when the app is missing
    public void openAndroidApp(String url, String packageName) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits the intent to that one app, so startActivity throws
        // ActivityNotFoundException when the app is not installed.
        intent.setPackage(packageName);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback has no package and is not wrapped in a try, so it throws if no app at
            // all can view the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
