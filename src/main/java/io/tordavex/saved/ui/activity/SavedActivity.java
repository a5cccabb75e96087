/*
 * Hosts the saved-content screen: a toolbar above a two-tab pager. onCreate inflates the layout,
 * binds the views, installs the toolbar, and then builds the pager. The first tab is a
 * SavedAllFragment and the second a SavedCollectionFragment. The other lifecycle overrides only
 * call through to BaseActivity.
 */
package io.tordavex.saved.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.BaseActivity;
import io.tordavex.R;
import io.tordavex.customview.ViewPagerAdapter;
import io.tordavex.saved.ui.fragment.SavedAllFragment;
import io.tordavex.saved.ui.fragment.SavedCollectionFragment;

public class SavedActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up tabs, viewPager
        // and toolbar in the inflated view tree.
        setContentView(R.layout.activity_saved);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        blackArrowBack();
        setupView();
        whiteNotificationStatusBar(toolbar);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setupView() {
        addViewPager();
    }

    public void addViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // SavedCollectionItemActivity gives this same fragment a collection's usc_id; here it gets
        // the string "0".
        viewPagerAdapter.addFragment(SavedAllFragment.newInstance("0"), getString(R.string.all_capital));
        viewPagerAdapter.addFragment(new SavedCollectionFragment(), getString(R.string.collections_capital));
        viewPager.setAdapter(viewPagerAdapter);
        // The limit equals the page count, which is two, so both fragments stay attached while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        // TabLayout builds its tabs from the pager's current adapter, so this call has to come
        // after setAdapter above.
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
