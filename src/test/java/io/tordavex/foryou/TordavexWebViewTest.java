/*
 * Checks which address the web view screen loads, read from the shadow web view's last loaded URL.
 * Type 11 in the intent selects the support page. Without a type, the contact page follows the app
 * language: Albanian gets its own language path, and German, in the second test, gets the English
 * page. Neither test has a setUp, so each one initialises the app context itself.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.tordavex.foryou.customview.ummahwebview.TordavexWebView;
import io.tordavex.util.sharedpreferences.AppSharedPref;

@RunWith(RobolectricTestRunner.class)
public class TordavexWebViewTest {

    @Test
    public void opensTheSupportPageForType11AndTheContactPageInTheAppLanguageOtherwise() {
        // The app context is set up before any activity is built, as the application would do at
        // start.
        unnamed.AppContext.getInstance(RuntimeEnvironment.getApplication(), null, null, null);
        Intent support = new Intent(RuntimeEnvironment.getApplication(), TordavexWebView.class).putExtra("WEB_VIEW_URL_TYPE", 11);
        TordavexWebView page = Robolectric.buildActivity(TordavexWebView.class, support).setup().get();
        assertEquals("https://support.company.example/", shadowOf(page.webview).getLastLoadedUrl());

        // The language is written to the app prefs under the settings key before the second screen
        // is built, so that screen sees it when it is created.
        AppSharedPref.getAppSharedPrefInstance().putString("pref_settings_language_key", "sq");
        TordavexWebView contact = Robolectric.buildActivity(TordavexWebView.class,
                new Intent(RuntimeEnvironment.getApplication(), TordavexWebView.class)).setup().get();
        assertEquals("https://company.example/sq/contact/", shadowOf(contact.webview).getLastLoadedUrl());
    }

    @Test
    public void anAppLanguageOtherThanEnglishOrAlbanianOpensTheEnglishContactPage() {
        unnamed.AppContext.getInstance(RuntimeEnvironment.getApplication(), null, null, null);
        // German is one language that is neither English nor Albanian.
        AppSharedPref.getAppSharedPrefInstance().putString("pref_settings_language_key", "de");
        TordavexWebView contact = Robolectric.buildActivity(TordavexWebView.class,
                new Intent(RuntimeEnvironment.getApplication(), TordavexWebView.class)).setup().get();
        assertEquals("https://company.example/contact/", shadowOf(contact.webview).getLastLoadedUrl());
    }
}
