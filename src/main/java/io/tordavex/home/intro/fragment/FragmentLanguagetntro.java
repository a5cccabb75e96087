/*
 * Intro page where the user picks the app language from a spinner that starts on the stored
 * language. The first selection callback is ignored. Every later pick maps the label to a language
 * code, applies it as the locale, stores it in shared preferences, posts a sticky map event and
 * redraws the title and subtitle. The label array read into languageStrings is the one the adapter
 * shows, so a spinner position indexes both.
 */
package io.tordavex.home.intro.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;
import io.tordavex.util.AppConstants;
import io.tordavex.util.LanguageHelper;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.EventBusHolder;
import unnamed.LocaleContextWrapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FragmentLanguagetntro extends Fragment
{

    private static final String TAG = "FragmentLanguagetntro";

    @BindView(R.id.imageView_ilustration)
    ImageView imageViewIlustration;
    @BindView(R.id.textView_intro_title)
    TextView textViewIntroTitle;
    @BindView(R.id.textView_intro_subtitle)
    TextView textViewIntroSubtitle;
    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * Filled in onCreateView before the listener is attached; its positions match the adapter's
     * entries.
     */
    private String[] languageStrings = null;

    private boolean isLocation = false;

    public FragmentLanguagetntro()
    {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_languagetntro, container, false);
        ButterKnife.bind(this, rootView);


        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.pref_language_entries, android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        // The spinner starts on the stored language, so the language it shows is the one in use.
        int storedLanguage = Arrays.asList(getResources().getStringArray(R.array.pref_language_values))
                .indexOf(LanguageHelper.getLanguagApp(getActivity()));
        // The index is found in the values array but applied to the entries list, so both arrays
        // must list languages in the same order. indexOf gives -1 when the stored code is not
        // among the values, and max turns that into 0, the first entry; a code found second gives
        // selection 1.
        spinner.setSelection(Math.max(storedLanguage, 0));
        languageStrings = getResources().getStringArray(R.array.pref_language_entries);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            // The spinner reports its initial selection once on layout; that is not a user choice.
            private boolean initialSelectionPending = true;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                if (initialSelectionPending)
                {
                    initialSelectionPending = false;
                    return;
                }
                String language = languageStrings[i];
                // Labels are matched against the two language name strings; a label matching
                // neither leaves the code empty, and it is still applied and stored.
                String shortKodeLanguage = "";
                if (language.equals(getString(R.string.language_en)))
                    shortKodeLanguage = "en";
                else if (language.equals(getString(R.string.language_sq)))
                    shortKodeLanguage = "sq";

                // The locale and the stored preference are both updated before the event is
                // posted, so a listener that reacts to it can already read the new code from
                // preferences.
                LocaleContextWrapper.setLocale(getActivity(), shortKodeLanguage);
                AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(getString(R.string.shared_language_primary_key), shortKodeLanguage);

                // sticky event telling listeners that the language changed
                Map<Integer, Boolean> objectObjectHashMap = new HashMap<>();
                // The event is a map keyed by the update constant with the value true, not a
                // dedicated event class.
                objectObjectHashMap.put(AppConstants.UPDATE_VIEW_WITH_SELECTED_LANGUAGE, true);
                EventBusHolder.getBus().postSticky(objectObjectHashMap);

                // refresh language on fragment
                setDataToView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });


        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    public void setDataToView()
    {
        // Called only from the spinner listener after a user pick, so until then the two texts
        // keep what the inflated layout holds; the strings are looked up through LanguageHelper
        // with the activity.
        textViewIntroTitle.setText(LanguageHelper.getLocaleStringResource(R.string.intro_language_title, getActivity()));
        textViewIntroSubtitle.setText(LanguageHelper.getLocaleStringResource(R.string.intro_language_subtitle, getActivity()));
    }
}
