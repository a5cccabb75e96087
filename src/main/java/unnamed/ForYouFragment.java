package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import io.tordavex.R;
import io.tordavex.base.EventBusEvent;
import io.tordavex.foryou.ForYouSwipeEnum;
import io.tordavex.foryou.foryouandprayertimes.ui.fragment.PrayerTimesDetailsFragment;
import io.tordavex.ufeaturepad.home.ui.fragments.FeaturePadHomeFragment;
import io.tordavex.ulogs.ULogsHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Use the {@link ForYouFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ForYouFragment extends BaseFragment {
    /**
     * The pager is a static field, so it is shared by every instance. A newer instance's
     * onCreateView replaces the pager that older instances also use.
     */
    private static final String TAG = "HomeForyYouFragment";
    public static ViewPager viewPager;
    SavedPagerAdapter adapter;
    boolean firstVisibilityView = true;
    /**
     * Kept so that a rebuild can remove the old listener first. Without that, each rebuild would
     * add another listener, and every page change would be posted once more.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    public ForYouFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ForYouFragment.
     */
    public static ForYouFragment newInstance(int index) {
        // The "index" argument is stored here, but nothing in this class reads it back.
        ForYouFragment fragment = new ForYouFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_for_yu, container, false);
        // This must be assigned before setupView(), because addFragmentOnViewPager() uses the
        // pager right away.
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Runs on every new view, so the pager always gets a fresh adapter and new page fragments.
        setupView();
        Log.i(TAG, "onCreateView: ");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment registers when it starts and unregisters only in onDestroy. Events are
        // therefore still delivered while it is stopped. The isRegistered checks keep repeated
        // onStart calls from registering twice.
        if (!EventBusHolder.getBus().isRegistered(this))
            EventBusHolder.getBus().register(this);


        Log.i(TAG, "onStart: ");
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.i(TAG, "onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to each registered subscriber. Unregistering here stops it
        // from keeping this fragment alive and calling it after destruction.
        if (EventBusHolder.getBus().isRegistered(this))
            EventBusHolder.getBus().unregister(this);
        Log.i(TAG, "onDestroy: ");

    }

    /**
     * Also reached from setMenuVisibility after an event has cleared the adapter.
     */
    public void setupView() {
        startServiceOngoingNotification();
        addFragmentOnViewPager();
    }


    public void startServiceOngoingNotification() {

    }

    /**
     * Page order is fixed: 0 is the feature pad, 1 is for-you and 2 is prayer-time details.
     * onMessageEvent and the swipe log depend on these positions. Any exception thrown while building the pager
     * is caught and discarded.
     */
    public void addFragmentOnViewPager() {
        try {
            // The pages are child fragments, so they follow this fragment's lifecycle and saved
            // state rather than the activity's.
            adapter = new SavedPagerAdapter(getChildFragmentManager());
            adapter.addFragment(new FeaturePadHomeFragment(), "");
            adapter.addFragment(new io.tordavex.foryou.foryouandprayertimes.ui.fragment.ForYouFragment(), "");
            adapter.addFragment(PrayerTimesDetailsFragment.newInstance(true), "");
            viewPager.setAdapter(adapter);
            // The pager opens on the middle for-you page, so the user can swipe either left or
            // right.
            viewPager.setCurrentItem(1);
            // The limit is set to the page count, so all three fragments stay alive instead of
            // being recreated as the user swipes between them.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            // On a rebuild, the previous listener is still attached to the shared pager until it
            // is removed here.
            if (pageChangeListener != null)
                viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.d(TAG, "onPageScrolled() returned: ");
                }

                // statusi is the newly selected page position, from 0 to 2.
                public void onPageSelected(int statusi) {
                    // The selected position is posted as a bare Integer. This instance receives it
                    // too through onMessageEvent, but ignores it because it is neither enum type.
                    EventBusHolder.getBus().post(statusi);
                    // Only arriving on the prayer details page, position 2, is logged to the
                    // server.
                    if (statusi == 2) {
                        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 2, "swipe");

                    }
                    Log.d(TAG, "onPageSelected() statusi : " + statusi);

                }

                // Here statusi is the scroll state (idle, dragging or settling), not a page
                // position.
                public void onPageScrollStateChanged(int statusi) {
                    Log.d(TAG, "onPageScrollStateChanged() returned: " + statusi);

                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
            Log.i(TAG, "addFragmentOnViewPager: ");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Any object posted on the bus arrives here on the main thread. Types this method does not
     * check for are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
        // Each value maps to a fixed page: SWIPE_QIBLA to 0, SWIPE_HOME to 1 and
        // SWIPE_PRAYER_DETAILS to 2. A value not listed leaves the pager where it is.
        if (o instanceof ForYouSwipeEnum) {
            switch ((ForYouSwipeEnum) o) {
                case SWIPE_HOME:
                    // The guard skips setting the current item when the pager is already on the
                    // home page.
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
            // Ids other than the two below are ignored.
            switch (((EventBusEvent) o).getId()) {
                // Both event ids clear the adapter in the same way, which lets setMenuVisibility
                // rebuild the pager the next time the fragment becomes visible. The pages stay
                // shown until then (MainActivity only shows and hides this tab).
                case 72737327:
                    adapter = null;
                    break;
                case 727456327:
                    adapter = null;
                    break;
            }
        }
    }


    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // The pager is rebuilt only on a later visible call, never the first one, and only when an
        // event has cleared the adapter. The first visible call just clears the flag, because
        // onCreateView has already built the pager.
        if (visible) {
            if (!firstVisibilityView)
                if (null == adapter) {
                    // Builds a new adapter with new page fragments on the same static pager,
                    // replacing the earlier ones.
                    addFragmentOnViewPager();
                }
            firstVisibilityView = false;
        }

    }
}
