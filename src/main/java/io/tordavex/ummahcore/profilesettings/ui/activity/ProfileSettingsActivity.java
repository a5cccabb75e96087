package io.tordavex.ummahcore.profilesettings.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.pushnotificationsettings.ui.activity.EmailSettingsActivity;
import io.tordavex.ummahcore.pushnotificationsettings.ui.activity.PushNotificationSettingsActivity;

/**
 * The settings list the gear icons and the profile-settings link open: push and e-mail
 * notifications, prayer times, About, release notes, privacy and licences. Screens of the other
 * parts of the app are named by class, and their rows are hidden when a screen is not in the build.
 */
public class ProfileSettingsActivity extends BaseActivity {

    /**
     * Named by string, not by class, so this code compiles without those screens. bindRow hides
     * the row of any class that is not found.
     */
    static final String PRAYER_TIMES_SETTINGS = "io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayerTimesSettingsActivity";
    static final String ABOUT = "io.tordavex.foryou.home.ui.activity.AboutActivity";
    static final String RELEASE_NOTES = "io.tordavex.foryou.home.ui.activity.ReleaseNotesActivity";
    static final String PRIVACY_LICENSES = "io.tordavex.foryou.home.ui.activity.PrivacyLicensesActivity";

    public LinearLayout root_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_settings);
        root_layout = findViewById(R.id.root_layout);
        whiteNotificationStatusBar(root_layout);

        findViewById(R.id.imageView_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.profile_settings_push).setOnClickListener(v ->
                startActivity(new Intent(this, PushNotificationSettingsActivity.class)));
        findViewById(R.id.profile_settings_email).setOnClickListener(v ->
                startActivity(new Intent(this, EmailSettingsActivity.class)));
        bindRow(R.id.profile_settings_prayer_times, PRAYER_TIMES_SETTINGS);
        bindRow(R.id.profile_settings_about, ABOUT);
        bindRow(R.id.profile_settings_release_notes, RELEASE_NOTES);
        bindRow(R.id.profile_settings_privacy, PRIVACY_LICENSES);
    }

    private void bindRow(int rowId, String screen) {
        View row = findViewById(rowId);
        try {
            // Only checks that the class can be loaded. A missing class hides the row instead of
            // failing on click.
            Class.forName(screen);
        } catch (ClassNotFoundException e) {
            row.setVisibility(View.GONE);
            return;
        }
        // setClassName with this context takes its package, so the screen must belong to this
        // application.
        row.setOnClickListener(v -> startActivity(new Intent().setClassName(this, screen)));
    }
}
