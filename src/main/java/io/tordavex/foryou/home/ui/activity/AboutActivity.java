/*
 * Shows the About screen and opens the app's social and web links when their rows are tapped. The
 * click handlers are public because AboutActivity_ViewBinding, created by ButterKnife.bind,
 * attaches listeners that call them. openAndroidApp is the shared path that prefers a specific app
 * for a link and falls back to any handler.
 */
package io.tordavex.foryou.home.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.util.BrowserSupportMethod;
import io.tordavex.R;

public class AboutActivity extends BaseActivity {


    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The binding sets only click listeners here and does not bind the toolbar, so the toolbar
        // is looked up by id below before being styled.
        ButterKnife.bind(this);

        ImageView imageViewClose = findViewById(R.id.imageView_close);
        toolbar = findViewById(R.id.toolbar);
        whiteNotificationStatusBar(toolbar);
        overridePendingTransitionEnterBottomToTop();


    }


    /**
     * The first argument is parsed as the URI to view, and the first attempt is limited to
     * packageName. If the fallback also finds no handler, its ActivityNotFoundException is not
     * caught.
     */
    public void openAndroidApp(String androidActivityName, String packageName) {
        Uri uri = Uri.parse(androidActivityName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.setPackage(packageName);

        // fall back to any handler (e.g. the browser) when the app is not installed
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            this.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(androidActivityName)));
        }
    }

    /**
     * Runs the exit transition after the default back handling, then finishes explicitly.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
        finish();
    }

    public void setOnClick_instagram() {
        openAndroidApp("https://instagram.com/exampleapp/", "com.instagram.android");
    }

    public void setOnClick_fb() {
        String fbUrl = "https://facebook.com/exampleapp/";
        String pack_name = "com.facebook.katana";

        openAndroidApp(fbUrl, pack_name);
    }

    public void setOnClick_twitter() {
        String url = "https://twitter.com/exampleapp";
        String pack_name = "com.twitter.android";

        openAndroidApp(url, pack_name);
    }

    public void setOnClick_tordavex_web() {
        startActivity(new Intent(BrowserSupportMethod
                .getBrowserIntent(getString(R.string.tordavex_io))));
    }

    public void setOnClick_close() {
        finish();
    }
}
