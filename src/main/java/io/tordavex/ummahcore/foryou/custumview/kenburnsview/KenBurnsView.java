package io.tordavex.ummahcore.foryou.custumview.kenburnsview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Background slideshow of the prayer-times header: it shows one picture of its list (drawable
 * ids or image URLs) at a time, fading to the next every swapMs. A pager attached with setPager
 * drives the swap, and a page chosen on it is shown through forceSelected.
 */
public class KenBurnsView extends AppCompatImageView {

    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int swapMs = 10000;
    private int fadeInOutMs = 400;
    private int current = -1;
    private LoopViewPager pager;

    private final Runnable swapRunnable = new Runnable() {
        @Override
        public void run() {
            // With one picture nothing changes, but the runnable still reposts itself every swapMs
            // until it is removed.
            if (images.size() > 1) {
                if (pager != null) {
                    // With a pager attached, the swap moves the pager instead of changing the
                    // picture directly.
                    pager.next();
                } else {
                    forceSelected(current + 1);
                }
            }
            handler.postDelayed(this, swapMs);
        }
    };

    public KenBurnsView(Context context) {
        super(context);
    }

    public KenBurnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KenBurnsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwapMs(int swapMs) {
        this.swapMs = swapMs;
    }

    public void setFadeInOutMs(int fadeInOutMs) {
        this.fadeInOutMs = fadeInOutMs;
    }

    /**
     * Pictures to show: Integer drawable ids and String URLs, mixed. Shows the first and starts
     * the swap.
     */
    public void loadMixing(List<Object> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        // Reset so that forceSelected(0) is not skipped as the picture already shown.
        current = -1;
        // Drops a pending swap from the previous list, so only one swap loop runs and the first
        // picture stays a full swapMs.
        handler.removeCallbacks(swapRunnable);
        if (!images.isEmpty()) {
            forceSelected(0);
            handler.postDelayed(swapRunnable, swapMs);
        }
    }

    /**
     * Pictures to show, as image URLs (the Ramadan day page).
     */
    public void loadStrings(List<String> urls) {
        loadMixing(urls == null ? null : new java.util.ArrayList<Object>(urls));
    }

    /**
     * Shows the picture at position (looped over the list).
     */
    public void forceSelected(int position) {
        if (images.isEmpty()) {
            return;
        }
        // Wraps any int, negatives included, into range: with 3 pictures, -1 gives 2 and 4 gives
        // 1.
        int index = ((position % images.size()) + images.size()) % images.size();
        // Selecting the picture already shown does nothing, so there is no reload and no fade.
        if (index == current) {
            return;
        }
        current = index;
        Object image = images.get(index);
        if (image instanceof Integer) {
            setImageResource((Integer) image);
        } else if (image != null) {
            // Anything other than an Integer is loaded by its string form. A null entry changes no
            // picture but still takes its turn and fades.
            Glide.with(getContext()).load(String.valueOf(image)).into(this);
        }
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(fadeInOutMs);
        startAnimation(fadeIn);
    }

    public void setPager(LoopViewPager pager) {
        this.pager = pager;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting swap. Only loadMixing posts it again.
        handler.removeCallbacks(swapRunnable);
        super.onDetachedFromWindow();
    }
}
