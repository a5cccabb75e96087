/*
 * Builds a ViewPager that looks endless over count real pages. The adapter reports count × 1000
 * pages and asks the listener to build each one for its real position. Every page-change callback
 * is mapped back to a real position before it reaches the listener. The pager starts in the middle
 * of its range, so the user can swipe a long way in either direction. next() moves one page
 * forward with animation, which is what the slideshow's swap calls.
 */
package io.tordavex.ummahcore.foryou.custumview.kenburnsview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager whose pages loop: it holds a large number of pages over count real ones, and tells its
 * listener the real position of each page made, selected or scrolled.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Makes the pages and hears the selection and scrolling, with real (looped) positions.
     */
    public interface PagerPageListener {
        View OnInstantiateItem(int position);

        void onPageSelected(int position);

        void onPageScrollChanged(int scrollState);

        void onPageScroll(int position, float positionOffset, int positionOffsetPixels);
    }

    /**
     * These are copies of the real pages across the adapter's range: with count 3 the pager has
     * 3000 pages.
     */
    private static final int LOOPS = 1000;
    private final int count;
    private final PagerPageListener listener;

    public LoopViewPager(Context context, int count, PagerPageListener listener) {
        super(context);
        // A negative count is treated as 0, which leaves the pager with no pages and no starting
        // item.
        this.count = Math.max(count, 0);
        this.listener = listener;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return LoopViewPager.this.count == 0 ? 0 : LoopViewPager.this.count * LOOPS;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The pages are the views themselves, so the key instantiateItem returns is the
                // view it added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // For example, with count 3, adapter position 1501 builds real page 1501 % 3 = 1.
                View view = LoopViewPager.this.listener.OnInstantiateItem(toRealPosition(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LoopViewPager.this.listener.onPageScroll(toRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LoopViewPager.this.listener.onPageSelected(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LoopViewPager.this.listener.onPageScrollChanged(state);
            }
        });
        if (this.count > 0) {
            // With count 3 it starts at 3 × 500 = 1500. That is a multiple of count, so it is real
            // page 0. If it started at item 0 instead, the user could not swipe backwards.
            setCurrentItem(this.count * (LOOPS / 2), false);
        }
    }

    public int toRealPosition(int position) {
        // Returning 0 for an empty pager avoids a division by zero.
        return count == 0 ? 0 : position % count;
    }

    /**
     * Moves to the next page (the slideshow's swap).
     */
    public void next() {
        if (count > 0) {
            // ViewPager clamps the item to the last page, count × 1000 − 1, so once that page is
            // reached, next() stays there.
            setCurrentItem(getCurrentItem() + 1, true);
        }
    }
}
