/*
 * Feeds a pager three fragments in a fixed order (ForYouFragment created with argument 1,
 * NotificationFragment, then FragmentProfile) and remembers which of them the pager last made
 * primary.
 */
package io.tordavex.home.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import io.tordavex.foryou.notification.ui.fragment.NotificationFragment;
import io.tordavex.userprofile.ui.fragments.FragmentProfile;

import java.util.ArrayList;

import unnamed.ForYouFragment;

public class HomeBottomNPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled once in the constructor, so getItem returns the same instances each time and getCount
     * is always 3.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;

    public HomeBottomNPagerAdapter(FragmentManager fm) {
        super(fm);

        fragments.clear();
        fragments.add(ForYouFragment.newInstance(1));
        fragments.add(NotificationFragment.Companion.newInstance());
        fragments.add(FragmentProfile.newInstance());

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            // Records the fragment the pager marks as primary; getCurrentFragment returns null
            // until the first such call.
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Get the current fragment
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
