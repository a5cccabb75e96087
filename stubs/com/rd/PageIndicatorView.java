// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by Maven Central):
// one dot per page of the ViewPager it is given, the selected one in the selected colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int selection;
    private int selectedColor = Color.parseColor("#33ffffff");
    private int unselectedColor = Color.parseColor("#ffffff");
    private float radius = 6f;
    private float strokeWidth = 1f;
    private AnimationType animationType = AnimationType.NONE;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        releaseViewPager();
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        selection = pager.getCurrentItem();
        invalidate();
    }

    public void releaseViewPager() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }
    }

    public int getCount() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    /**
     * The type is only stored and onDraw never reads it, so the selection jumps without the real
     * view's animation.
     */
    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public void setRadius(float radiusDp) {
        radius = radiusDp;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int count = getCount();
        selection = count > 0 ? Math.max(0, Math.min(position, count - 1)) : position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float r = radius * density;
        for (int i = 0; i < getCount(); i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            paint.setStyle(i == selection ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth * density);
            // Dot centres sit three radii apart from the left edge, 18 dp at the 6 dp default
            // radius; the real view's padding setting between dots is not modelled.
            canvas.drawCircle(r + strokeWidth * density + i * 3 * r, getHeight() / 2f, r, paint);
        }
    }
}
