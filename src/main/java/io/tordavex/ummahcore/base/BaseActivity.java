/*
 * Shared base for the app's screens. It wraps the context with the saved language before
 * attachment and closes the screen when the toolbar's up arrow is pressed. A back press goes first
 * to a visible fragment that registered a LifecycleListener, and only otherwise to the default
 * handling. It also offers helpers for status-bar icon colour, back-arrow icons, one reused
 * progress dialog, reading the language and user id, adding fragments, and slide transitions.
 */
package io.tordavex.ummahcore.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.tordavex.R;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.BaseFragment;
import unnamed.LocaleContextWrapper;
import unnamed.UserSession;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    ProgressDialog progressdialog;

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before the superclass sees it, so every resource lookup in the
        // activity uses the saved language.
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) finishes the screen rather than navigating to
        // a parent; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    public void blackNotificationStatusBar(View viewDecor) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces all system UI flags with the light-status-bar flag alone, so dark icons
            // show and every other flag is cleared. Below Android 6 (API 23) nothing changes.
            viewDecor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void whiteNotificationStatusBar(View viewDecor) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // ORs the flag in, so the existing flags are kept, and paints the bar white so the
            // dark icons stay readable.
            viewDecor.setSystemUiVisibility(viewDecor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public void blackArrowBack() {
        // getSupportActionBar() returns null when the screen has no action bar, so both arrow
        // helpers need one to be set first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_black_back);
    }

    public void whiteArrowBack() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_white_back);
    }

    public void showProgresDialog(final boolean status, final String message) {
        // Posted to the UI thread so that callers on background threads can show or hide the
        // dialog. One dialog is created lazily and reused for every call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressdialog == null) {
                    progressdialog = new ProgressDialog(BaseActivity.this);
                }
                if (status) {
                    progressdialog.setMessage(message);
                    progressdialog.show();
                } else {
                    progressdialog.cancel();
                }
            }
        });
    }

    public String getLanguagApp() {
        // Falls back to "en" when nothing has been saved under pref_settings_language_key.
        String langais = AppSharedPref.getAppSharedPrefInstance(BaseActivity.this)
                .getString("pref_settings_language_key", "en");
        return langais;
    }

    public String getUserId_2() {
        return UserSession.getInstance(this).getUserId();
    }

    /** Adds a fragment into the container view of this screen. */
    public void addFragment(int containerViewId, Fragment fragment) {
        // Uses add rather than replace, so any fragments already in the container stay underneath.
        // commit() runs asynchronously and throws if it is called after the state has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment)
                .commit();
    }

    /** A shown fragment that registered a LifecycleListener handles the back press itself. */
    @Override
    public void onBackPressed() {
        // The first matching fragment in the manager's list takes the back press, and the return
        // skips the default handling, so the screen is neither finished nor popped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()
                    && ((BaseFragment) fragment).getLifecycleListener() != null) {
                ((BaseFragment) fragment).getLifecycleListener().onBackPressedInActivity();
                return;
            }
        }
        super.onBackPressed();
    }



    /******* transition for activity *******/


    protected void overridePendingTransitionEnterBottomToTop() {
        overridePendingTransition(R.anim.base_slide_in_bottom, R.anim.base_stay);
    }

    protected void overridePendingTransitionExitTopToBottom() {
        overridePendingTransition(R.anim.base_stay, R.anim.base_slide_out_bottom);
    }

    protected void overridePendingTransitionEnterLeftToStayRight() {
        overridePendingTransition(R.anim.base_slide_in_right, R.anim.base_stay);
    }

    protected void overridePendingTransitionExitRightToStayLeft() {
        overridePendingTransition(R.anim.base_stay, R.anim.base_slide_out_right);
    }

    protected void overridePendingTransitionExitRightToLeft() {
        overridePendingTransition(R.anim.base_stay, R.anim.base_slide_out_left);
    }

}
