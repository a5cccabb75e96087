package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;
import io.tordavex.base.EventBusEvent;
import io.tordavex.foryou.ForYouSwipeEnum;
import io.tordavex.ulogs.ULogsHelper;
import io.tordavex.foryou.foryouandprayertimes.ui.fragment.PrayerTimesDetailsFragment;
import io.tordavex.ufeaturepad.home.ui.fragments.FeaturePadHomeFragment;

/**
 * The For You tab of MainActivity: a pager of three pages, the feature pad (0), the daily feed (1)
 * and the prayer-times details (2). It starts on the feed, posts the current page (an Integer) on
 * the bus whenever it changes, and answers the swipe events (SWIPE_QIBLA, SWIPE_HOME,
 * SWIPE_PRAYER_DETAILS). Current (androidx) port of the old
 * io.tordavex.foryou.ui.fragment.HomeForyYouFragment.
 */
public class ForYouFragment extends BaseFragment {
    public static final String TAG = "HomeForyYouFragment";
    public ViewPager viewPager;
    public PagesAdapter adapter;
    public boolean firstVisibilityView = true;

    public ForYouFragment() {
    }

    public static ForYouFragment newInstance(int index) {
        ForYouFragment fragment = new ForYouFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_for_yu, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        addFragmentOnViewPager();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBusHolder.getBus().isRegistered(this))
            EventBusHolder.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusHolder.getBus().isRegistered(this))
            EventBusHolder.getBus().unregister(this);
    }

    /**
     * Page order is fixed: 0 is the feature pad, 1 the feed and 2 the prayer-times details.
     * MainActivity's back handling and the swipe events depend on these positions.
     */
    public void addFragmentOnViewPager() {
        adapter = new PagesAdapter(getChildFragmentManager());
        adapter.addFragment(new FeaturePadHomeFragment());
        adapter.addFragment(new io.tordavex.foryou.foryouandprayertimes.ui.fragment.ForYouFragment());
        adapter.addFragment(PrayerTimesDetailsFragment.newInstance(true));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBusHolder.getBus().post(position);
                if (position == 2)
                    ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 2, "swipe");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
        if (viewPager == null)
            return;
        if (o instanceof ForYouSwipeEnum) {
            switch ((ForYouSwipeEnum) o) {
                case SWIPE_HOME:
                    if (viewPager.getCurrentItem() != 1)
                        viewPager.setCurrentItem(1);
                    break;
                case SWIPE_PRAYER_DETAILS:
                    viewPager.setCurrentItem(2);
                    break;
                case SWIPE_QIBLA:
                    viewPager.setCurrentItem(0);
                    break;
            }
        } else if (o instanceof EventBusEvent) {
            switch (((EventBusEvent) o).getId()) {
                // Sign-in / sign-out: the pages are built again on the next visit of the tab.
                case 72737327:
                case 727456327:
                    adapter = null;
                    break;
            }
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            if (!firstVisibilityView && adapter == null && viewPager != null)
                addFragmentOnViewPager();
            firstVisibilityView = false;
        }
    }

    /**
     * The three pages, kept in memory.
     */
    public static class PagesAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        public PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
