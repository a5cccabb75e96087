/*
 * Shows the app's settings screen, where the only preference given behaviour is the language list.
 * onCreate inflates the layout, binds the toolbar, makes its navigation icon call onBackPressed
 * and puts the nested preference fragment into the relative_layout_full container.
 * attachBaseContext first routes the base context through LocaleContextWrapper.onAttach. The
 * fragment loads its screen from XML, hooks a change listener on the language list and refreshes
 * that list's summary from the stored code in each onResume.
 */
package io.tordavex.home.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;

import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.LocaleContextWrapper;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_settings);

        // Binding must come first: it fills the toolbar field, which setSupportActionBar and the
        // listener below dereference.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        blackArrowBack();

        whiteNotificationStatusBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The platform fragment manager is needed because PreferenceFragment is a framework
        // fragment; replace keeps a single fragment in the container when onCreate runs again
        // after recreation.
        getFragmentManager().beginTransaction()
                .replace(R.id.relative_layout_full, new MyPreferenceFragmentSettings())
                .commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleContextWrapper.onAttach becomes the base context before
        // onCreate, so every resource this activity loads later is read through it.
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    public static class MyPreferenceFragmentSettings extends PreferenceFragment {

        private String TAG = MyPreferenceFragmentSettings.class.getSimpleName();

        SharedPreferences defaultSharedPreferences;
        /**
         * Looked up in setupView during onCreate, which precedes onResume, so it is set before
         * setSummarLanguage reads it.
         */
        ListPreference listPreference_language;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences_settings);

            setHasOptionsMenu(true);
            // Runs after addPreferencesFromResource because findPreference only sees preferences
            // once the XML has been inflated.
            setupView();
        }

        @Override
        public void onResume() {
            super.onResume();
            setSummarLanguage();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        public void setupView() {

            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

            /*********************** language *****************************************************/
            listPreference_language = (ListPreference) getPreferenceScreen().findPreference("pref_settings_language_key");
            listPreference_language.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String language = null;
                    // Acts only when the picked value differs from the code stored in
                    // AppSharedPref (default "en"); picking "sq" while "sq" is stored skips saving
                    // and the dialog but still returns true.
                    if (!AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.pref_language), "en").equals(String.valueOf(newValue))) {
                        // Any value other than "en" or "sq" leaves language null and the summary
                        // as it was.
                        if (String.valueOf(newValue).equals("en")) {
                            language = "en";
                            listPreference_language.setSummary(getString(R.string.english));
                        } else if (String.valueOf(newValue).equals("sq")) {
                            language = "sq";
                            listPreference_language.setSummary(getString(R.string.albanian));
                        }
                        // The locale is applied and the code saved before the dialog is built, so
                        // both stand even if building or showing the dialog throws.
                        LocaleContextWrapper.setLocale(getActivity(), language);
                        AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(getString(R.string.pref_language), language);

                        try {
                            AlertDialog.Builder alertDialog;
                            alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setTitle(getText(R.string.app_name));
                            alertDialog.setMessage(getString(R.string.information_conf_language));
                            // Not cancelable, so back presses and outside taps cannot dismiss it;
                            // OK is the only way out.
                            alertDialog.setCancelable(false).setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // kill the process so the new language applies on next start
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(2);
                                    getActivity().finish();

                                }
                            });
                            // show it
                            AlertDialog dialog = alertDialog.create();
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning true lets the ListPreference also save newValue under its own key
                    // in the default shared preferences, even when the branch above was skipped.
                    return true;
                }
            });
        }

        /**
         * Maps the stored code to a summary string the same way as the listener; an unmapped code
         * leaves whatever summary the XML or an earlier call set.
         */
        public void setSummarLanguage() {
            String language = AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.pref_language), "en");
            if (language.equals("en")) {
                listPreference_language.setSummary(getString(R.string.english));
            } else if (language.equals("sq")) {
                listPreference_language.setSummary(getString(R.string.albanian));
            }
        }

    }
}
