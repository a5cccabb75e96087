/*
 * Checks that BaseActivity.addFragment puts a fragment into a given container. A minimal host
 * activity supplies one FrameLayout with a fixed id, and a fragment supplies a single TextView.
 * The test runs the main looper, then looks the fragment up by that container id. HostActivity is
 * also built by the dialog and empty-view tests as their host screen.
 */
package io.tordavex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.ummahcore.base.BaseActivity;

/** A screen built on the app's base activity shows a fragment added with addFragment. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Host screen whose whole content is one empty FrameLayout. Other tests in this package build
     * it too, so its CONTAINER id is what they rely on to place fragments.
     */
    public static class HostActivity extends BaseActivity {
        static final int CONTAINER = 0x7f0b1234;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Android throws if an activity's onCreate does not call through to super.
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // addFragment, findFragmentById and findViewById all use this id to reach the
            // container.
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    public static class GreetingFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText("Selam");
            return text;
        }
    }

    @Test
    public void addFragmentShowsTheFragmentInTheContainer() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        activity.addFragment(HostActivity.CONTAINER, new GreetingFragment());
        // The fragment transaction is only queued on the main looper, so idling it runs the
        // transaction before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(HostActivity.CONTAINER);
        assertNotNull(shown);
        assertTrue(shown.isVisible());
        ViewGroup container = activity.findViewById(HostActivity.CONTAINER);
        // The container's first child is the fragment's own TextView, so its text shows that the
        // fragment's view was attached.
        assertEquals("Selam", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
