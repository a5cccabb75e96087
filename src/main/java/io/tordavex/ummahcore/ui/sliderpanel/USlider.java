/*
 * A FrameLayout holding one 280 dp tall ViewPager whose pages are ImageViews that Glide fills from
 * a list of addresses. addSlides and addZoomSlides both rebuild the shared urls and radii lists
 * and the zoom flag, then install a new SlideAdapter, which reads those fields each time it builds
 * a page; the zoom variant also opens on a chosen page. A tap on any page goes through
 * performItemClick to the AdapterView.OnItemClickListener.
 */
package io.tordavex.ummahcore.ui.sliderpanel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.SlideModel;
import unnamed.ZoomImageModel;

/**
 * A swipeable row of pictures (product photos; the full-screen zoom). A tap on a picture is
 * reported to the item click listener with the picture's position.
 */
public class USlider extends FrameLayout {

    private final ViewPager pager;
    /**
     * urls and radii are parallel: index i of each describes page i, and both are cleared and
     * refilled together.
     */
    private final List<String> urls = new ArrayList<>();
    private final List<Integer> radii = new ArrayList<>();
    private int statusId;
    /**
     * Read by every page the adapter builds: true gives fitted pictures on black, false cropped
     * ones on light grey.
     */
    private boolean zoom;
    private AdapterView.OnItemClickListener itemClickListener;

    public USlider(Context context) {
        this(context, null);
    }

    public USlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // A generated id lets the view system save and restore the pager's state with the rest of
        // the hierarchy.
        pager.setId(View.generateViewId());
        // Height is 280 dp converted to pixels and truncated: at density 2.0 that is 560 px, at
        // 1.5 it is 420 px.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (280 * getResources().getDisplayMetrics().density)));
    }

    /**
     * Clears both lists first, so each call replaces the slides rather than adding to them; an
     * empty list leaves a pager with no pages.
     */
    public void addSlides(List<SlideModel> slides) {
        urls.clear();
        radii.clear();
        for (SlideModel slide : slides) {
            urls.add(slide.getImage_url());
            radii.add(slide.getItem_radius());
            statusId = slide.getItem_status_id();
        }
        zoom = false;
        // A new adapter makes the pager drop its old pages and build new ones from the refilled
        // lists.
        pager.setAdapter(new SlideAdapter());
    }

    public void addZoomSlides(List<ZoomImageModel> slides, int position) {
        urls.clear();
        radii.clear();
        for (ZoomImageModel slide : slides) {
            urls.add(slide.getImageUrl());
            radii.add(slide.getItemRadius());
            statusId = slide.getItem_status_id();
        }
        zoom = true;
        pager.setAdapter(new SlideAdapter());
        // false skips the scroll animation so the pager opens straight on the tapped picture.
        pager.setCurrentItem(position, false);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getCount() {
        return urls.size();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    /** Taps the picture at position (what a finger on it does). */
    public void performItemClick(int position) {
        // With no listener set, taps are ignored. The AdapterView argument is null, the view is
        // this slider, and position and id both carry the page index: a tap on the third page
        // sends 2 and 2.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, this, position, position);
        }
    }

    /**
     * Reads urls, radii and zoom from the enclosing slider each time it builds a page.
     */
    private class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(zoom ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(zoom ? Color.BLACK : Color.LTGRAY);
            RequestOptions options = new RequestOptions();
            // A radius of zero or less leaves square corners; a positive one makes Glide round
            // them by that many pixels.
            if (radii.get(position) > 0) {
                options = options.transform(new RoundedCorners(radii.get(position)));
            }
            Glide.with(container.getContext()).load(urls.get(position)).apply(options).into(image);
            // Each page's listener captures its own position, so the tap reports the page that was
            // built.
            image.setOnClickListener(v -> performItemClick(position));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page key is the ImageView, so it can be removed from the container directly.
            container.removeView((View) object);
        }
    }
}
