/*
 * Shows the saved-items screen as two tabs over a ViewPager, an "All" page and a "Collection"
 * page. onCreate inflates the layout, binds the views with ButterKnife, installs the toolbar as
 * the action bar and then builds the pager and tabs. Binding has to come first because the
 * toolbar, tabs and viewPager fields are only filled by SavedActivity_ViewBinding.
 */
package io.tordavex.foryou.saved.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.tordavex.foryou.saved.ui.fragment.SavedAllFragment;
import io.tordavex.foryou.saved.ui.fragment.SavedCollectionFragment;
import io.tordavex.ummahcore.base.BaseActivity;

import unnamed.SavedPagerAdapter;
import io.tordavex.R;

public class SavedActivity extends BaseActivity{


    public TabLayout tabs;
    public ViewPager viewPager;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_profile_activity_saved);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        blackArrowBack();
        setupView();
        whiteNotificationStatusBar(toolbar);
    }

    public void setupView() {
        addViewPager();
    }

    public void addViewPager() {
        SavedPagerAdapter adapter = new SavedPagerAdapter(getSupportFragmentManager());
        // The All page passes "0" to SavedAllFragment.newInstance, where
        // SavedCollectionItemActivity passes a collection's usc_id, so one fragment class serves
        // both lists.
        adapter.addFragment(SavedAllFragment.newInstance("0"),  getString(R.string.all));
        adapter.addFragment(new SavedCollectionFragment(),  getString(R.string.collection));
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2 here), so neither page is destroyed while the other
        // is shown.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        // This is called after setAdapter so TabLayout builds one tab per adapter page and keeps
        // tab taps and swipes in step from then on.
        tabs.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
    }


    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
