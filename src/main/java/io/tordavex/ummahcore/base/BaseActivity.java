package io.tordavex.ummahcore.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.tordavex.R;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.LocaleContextWrapper;
import unnamed.UserSession;

/**
 * Base of the app's screens (template: the old io.tordavex.BaseActivity): applies the saved
 * language, closes the screen on the toolbar's up arrow, and shares the status bar, back arrow,
 * fragment and transition helpers.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before the superclass sees it, so every resource lookup in the
        // activity uses the saved language.
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Adds a fragment into the container view of this screen. */
    public void addFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment)
                .commit();
    }

    /** A white status bar with dark icons. */
    public void whiteNotificationStatusBar(View viewDecor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewDecor.setSystemUiVisibility(viewDecor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public void blackArrowBack() {
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_black_back);
    }

    public void whiteArrowBack() {
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_white_back);
    }

    /** The app language, "en" when none was chosen. */
    public String getLanguagApp() {
        return AppSharedPref.getAppSharedPrefInstance(this).getString("pref_settings_language_key", "en");
    }

    /** The session's user id (Context already has an int getUserId(), hence the name). */
    public String getUserId_2() {
        return UserSession.getInstance(this).getUserId();
    }

    /******* transitions between screens *******/

    /** The new screen slides up from the bottom over this one. */
    public void overridePendingTransitionEnterBottomToTop() {
        overridePendingTransition(R.anim.base_slide_in_bottom, R.anim.base_stay);
    }

    /** The closing screen slides down. */
    public void overridePendingTransitionExitTopToBottom() {
        overridePendingTransition(R.anim.base_stay, R.anim.base_slide_out_bottom);
    }

    /** The new screen slides in from the right while this one stays. */
    public void overridePendingTransitionEnterLeftToStayRight() {
        overridePendingTransition(R.anim.base_slide_in_right, R.anim.base_stay);
    }

    /** The closing screen slides out to the right, uncovering the one below. */
    public void overridePendingTransitionExitRightToStayLeft() {
        overridePendingTransition(R.anim.base_stay, R.anim.base_slide_out_right);
    }

    /** The closing screen slides out to the left. */
    public void overridePendingTransitionExitRightToLeft() {
        overridePendingTransition(R.anim.base_stay, R.anim.base_slide_out_left);
    }

    /** A shown fragment that registered a LifecycleListener handles the back press itself. */
    @Override
    public void onBackPressed() {
        for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof unnamed.BaseFragment && fragment.isVisible()
                    && ((unnamed.BaseFragment) fragment).getLifecycleListener() != null) {
                ((unnamed.BaseFragment) fragment).getLifecycleListener().onBackPressedInActivity();
                return;
            }
        }
        super.onBackPressed();
    }
}
