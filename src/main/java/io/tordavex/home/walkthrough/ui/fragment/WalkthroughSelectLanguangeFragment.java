/*
 * Walkthrough step that lets the user pick the app language and then moves on. Each option click
 * sets the locale on the hosting activity and stores the language key in shared preferences. It
 * then posts a map flagged with UPDATE_VIEW_WITH_SELECTED_LANGUAGE on the shared event bus so
 * registered screens re-read their strings, refreshes this screen's own title and body, and
 * replaces this fragment with the next walkthrough step. The fragment registers on the bus in
 * onStart and unregisters in onDestroy, and the generated binding fills its view fields in
 * onCreateView.
 */
package io.tordavex.home.walkthrough.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.BaseFragment;
import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LocaleContextWrapper;
import io.tordavex.util.LanguageHelper;
import io.tordavex.util.AppConstants;

import io.tordavex.R;

public class WalkthroughSelectLanguangeFragment extends BaseFragment {



    /*******************************************************************************************/
    /*************************************** View ********************************************/
    /*******************************************************************************************/
    public TextView walkthrough_location_title_text;     // Title
    public TextView walkthrough_location_body_text;     // Body

    public RelativeLayout walkthrough_english_lang;     // English lang  button

    /**
     * Click target bound to the English row. The locale and stored preference are set before the
     * bus post and setDataToView, so every refresh reads strings in the new language.
     */
    public void onEnglishSelect() {  // switch event onEnglishSelect
        LocaleContextWrapper.setLocale(getActivity(), LanguageHelper.LN_EN_KEY);
        // Both options write the same preference key, so the last selection overwrites any earlier
        // one.
        AppSharedPref.getAppSharedPrefInstance().putString("pref_settings_language_key", LanguageHelper.LN_EN_KEY);

        HashMap<Integer, Boolean> updateViews = new HashMap<>();
        updateViews.put(AppConstants.UPDATE_VIEW_WITH_SELECTED_LANGUAGE, true);
        // This fragment is registered on the bus while started, so the post also reaches its own
        // subscriber, which calls setDataToView as well.
        EventBusHolder.getBus().post(updateViews);    // update view of bus
        setDataToView(); //update data
        goToNextFragment();   // Next page
    }

    public RelativeLayout walkthrough_shqip_lang;       // Albania lang
    /**
     * Mirrors onEnglishSelect step for step, with LN_SQ_KEY as the language key.
     */
    public void onShqipSelect() {  // switch event onShqipSelect
        LocaleContextWrapper.setLocale(getActivity(), LanguageHelper.LN_SQ_KEY);
        AppSharedPref.getAppSharedPrefInstance().putString("pref_settings_language_key", LanguageHelper.LN_SQ_KEY);

        HashMap<Integer, Boolean> updateViews = new HashMap<>();
        updateViews.put(AppConstants.UPDATE_VIEW_WITH_SELECTED_LANGUAGE, true);
        EventBusHolder.getBus().post(updateViews);    // update view of bus
        setDataToView(); //update data
        goToNextFragment();   // Next page
    }

    /*******************************************************************************************/
    /*************************************** Constructor ********************************************/
    /*******************************************************************************************/
    public WalkthroughSelectLanguangeFragment() {
        // Required empty public constructor
    }

    // createing a new instaqnce

    public static WalkthroughSelectLanguangeFragment newInstance() {
        return new WalkthroughSelectLanguangeFragment();
    }

    /*******************************************************************************************/
    /*************************************** Override ********************************************/
    /*******************************************************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.walkthrough_language, container, false);
        // Binding must come before setDataToView, since the text fields are null until the
        // generated binding assigns them.
        ButterKnife.bind(this, view);
        setDataToView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bus registration so a destroyed fragment no longer receives language updates.
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times in one lifecycle, and the bus throws when an object is
        // registered twice, so registration happens only when absent.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    /*******************************************************************************************/
    /*************************************** Helpers ********************************************/
    /*******************************************************************************************/
    public final void setDataToView() {
        // Text is fetched through LanguageHelper with the activity so it follows the language just
        // chosen.
        walkthrough_location_title_text.setText(LanguageHelper.getLocaleStringResource(R.string.walkthrough_language_title, getActivity()));
        walkthrough_location_body_text.setText(LanguageHelper.getLocaleStringResource(R.string.walkthrough_language_body, getActivity()));
    }

    public final void goToNextFragment() {
        // Hands the new instance to addFragment, which swaps it in place of this one.
        addFragment(WalkthroughBismilahFragment.newInstance());
    }


    public final void addFragment(Fragment createFragment) {
        try{
            // getActivity returns null once the fragment is detached, and the transaction is then
            // skipped.
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.home_walkthrough_enter, R.anim.home_walkthrough_exit);
                // replace removes whatever fragment sits in rootLayout, including this one, and
                // with no back stack entry the back key does not return here.
                fragmentTransaction.replace(R.id.rootLayout, createFragment);
                // If commit throws, for example after the activity state is saved, the catch below
                // swallows it and no navigation happens.
                fragmentTransaction.commit();
            }
        }catch (Exception pe)
        {
            pe.getMessage();
        }
    }


    /*******************************************************************************************/
    /*************************************** Public ********************************************/
    /*******************************************************************************************/
    // update views with eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(final HashMap<Integer, Boolean> updateViews) {
        try{
            // The Boolean is unboxed in the condition; a map without this key yields null and
            // throws, which the catch absorbs so nothing is refreshed.
            if (updateViews.get(AppConstants.UPDATE_VIEW_WITH_SELECTED_LANGUAGE)) {
                setDataToView();
            }
        }catch (Exception pe)
        {
            pe.getMessage();
        }

    }

}
