/*
 * Hosts one web page inside the activity: a launch extra and the saved app language choose which
 * page loads, a looping loader animation covers the wait until that page finishes, and a custom
 * client hands market-scheme links to an external app. The back key steps through the page history
 * before leaving, and the close icon finishes the activity.
 */
package io.tordavex.foryou.customview.ummahwebview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.tordavex.R;

public class TordavexWebView extends BaseActivity {
    public LottieAnimationView animationViewLoader;
	public ImageView imageViewClose;
	public Toolbar toolbar;
	public WebView webview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ummahwebview);

		imageViewClose = findViewById(R.id.imageView_close);
		toolbar = findViewById(R.id.toolbar);
		animationViewLoader = findViewById(R.id.animation_view_loader);

		imageViewClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webview = findViewById(R.id.webview);
		whiteNotificationStatusBar(toolbar);
		// JavaScript is switched on before any loadUrl call, so scripts also run on the first page
		// loaded.
		webview.getSettings().setJavaScriptEnabled(true);
		Intent intent = getIntent();
		if (intent != null) {
			// The extra defaults to 0 when it is absent, so only a type of exactly 11 selects the
			// support page and everything else falls through to the contact page.
			int getIntExtraInt = intent.getIntExtra(
					"WEB_VIEW_URL_TYPE", 0);
			if (getIntExtraInt == 11) {
				webview.loadUrl("https://support.company.example/");
			} else {
				// With no saved language the value is "en", which loads the English contact page.
				String language = AppSharedPref.getAppSharedPrefInstance().getString("pref_settings_language_key", "en");
				// Codes starting with "sq" load the "sq" page; any other code loads the "en" page.
				if (language.startsWith("en")) {
                    webview.loadUrl("https://company.example/contact/");
				} else if (language.startsWith("sq")) {
                    webview.loadUrl("https://company.example/sq/contact/");
				} else {
                    webview.loadUrl("https://company.example/contact/");
				}
			}
		}
        // Loading runs asynchronously, so the loader is shown here and hidden by onPageFinished;
        // later in-page navigations never show it again because nothing else turns it on.
        showLoadingLottie(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageCommitVisible(WebView view, String url) {
				super.onPageCommitVisible(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
                showLoadingLottie(false);
			}

			@Override
			public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view,
					String url) {
				Uri uri = Uri.parse(url);
				String scheme = uri.getScheme();
				// The comparison is case-sensitive, so only a lowercase "market" scheme is
				// redirected to another app.
				if (scheme.equals("market")) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						Activity host = (Activity) view.getContext();
						host.startActivity(intent);
						return true;
					} catch (ActivityNotFoundException ex) {
						// No store app installed: open the store page in the web view instead
						Uri uriVar = Uri.parse(url);
						view.loadUrl("http://play.google.com/store/apps/" + uriVar.getHost() + "?"
								+ uriVar.getQuery());
						return false;
					}

				}
				// Returning false lets the WebView load every other URL itself instead of leaving
				// the page.
				return false;
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView's own resources are released only when the activity is destroyed, after the
		// base class has run its teardown.
		webview.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the page has history, so pressing it on the first page falls
		// through to the default handling, which closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * True makes the loader visible and starts it; false hides it and stops the animation so it
	 * does not keep running while gone.
	 */
	public void showLoadingLottie(boolean status) {
		if (status) {
			animationViewLoader.setVisibility(View.VISIBLE);
			animationViewLoader.playAnimation();
		} else {
			animationViewLoader.setVisibility(View.GONE);
			animationViewLoader.cancelAnimation();
		}
	}

}
