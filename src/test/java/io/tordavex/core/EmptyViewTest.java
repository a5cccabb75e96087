/*
 * Exercises BaseFragment's empty-state helpers. A fragment whose whole view is one RelativeLayout
 * asks addEmptyView to fill it with the no-internet model. The test checks the shown title, taps
 * the action button and expects one ClickEvent back through the fragment's own listener.
 * removeEmptyView must then hide and empty the layout. A second test hosts two fragments in two
 * activities and checks that a tap reaches only the fragment whose empty view was tapped.
 */
package io.tordavex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.ummahcore.ui.uemptyview.UEmptyViewHelper;
import unnamed.BaseFragment;
import unnamed.ClickEvent;

/** A screen without internet shows the no-internet empty state, and its button reports the state. */
@RunWith(RobolectricTestRunner.class)
public class EmptyViewTest {

    /**
     * Its root view is the layout that addEmptyView fills, and clicks records each event that the
     * button passes to the listener.
     */
    public static class ListFragment extends BaseFragment {
        RelativeLayout emptyView;
        final List<ClickEvent> clicks = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            emptyView = new RelativeLayout(inflater.getContext());
            return emptyView;
        }

        void showNoInternet() {
            // clicks::add is passed as the listener, so each reported ClickEvent lands in this
            // fragment's own list.
            addEmptyView(UEmptyViewHelper.getEmptyNoInternetConnectionDefualtModel(getActivity()), emptyView, clicks::add);
        }
    }

    @Test
    public void theNoInternetStateShowsItsTextsAndReportsTheButtonTap() {
        BaseActivityTest.HostActivity activity = Robolectric.buildActivity(BaseActivityTest.HostActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        activity.addFragment(BaseActivityTest.HostActivity.CONTAINER, fragment);
        // The fragment's view, and so emptyView, exists only after the queued transaction runs,
        // which must happen before showNoInternet.
        shadowOf(Looper.getMainLooper()).idle();

        fragment.showNoInternet();
        // Idling again runs anything addEmptyView posted before the assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        TextView title = fragment.emptyView.findViewById(R.id.textView_title);
        assertNotNull(title);
        assertEquals(activity.getString(R.string.no_internet_connection), title.getText().toString());
        // A single tap must give exactly one event, and it must be NO_INTERNET_CONNECTION.
        Finger.tap(fragment.emptyView.findViewById(R.id.button_empty_action));
        assertEquals(1, fragment.clicks.size());
        assertEquals(ClickEvent.NO_INTERNET_CONNECTION, fragment.clicks.get(0));

        // After removal the layout is expected to be GONE and to hold no children.
        fragment.removeEmptyView(fragment.emptyView);
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        assertEquals(0, fragment.emptyView.getChildCount());
    }

    @Test
    public void eachScreensEmptyViewReportsToThatScreen() {
        BaseActivityTest.HostActivity first = Robolectric.buildActivity(BaseActivityTest.HostActivity.class).setup().get();
        ListFragment earlier = new ListFragment();
        first.addFragment(BaseActivityTest.HostActivity.CONTAINER, earlier);
        BaseActivityTest.HostActivity second = Robolectric.buildActivity(BaseActivityTest.HostActivity.class).setup().get();
        ListFragment later = new ListFragment();
        second.addFragment(BaseActivityTest.HostActivity.CONTAINER, later);
        // One idle runs both queued transactions, so both fragments have views before either empty
        // view is added.
        shadowOf(Looper.getMainLooper()).idle();

        earlier.showNoInternet();
        later.showNoInternet();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the earlier fragment's button is tapped, so any event in later's list would mean
        // the listener reached the wrong screen.
        Finger.tap(earlier.emptyView.findViewById(R.id.button_empty_action));
        assertEquals(1, earlier.clicks.size());
        assertEquals(0, later.clicks.size());
    }
}
