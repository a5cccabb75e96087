package io.tordavex.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * an image view that takes its measured width and sets its height
 * from it, so the view keeps the given aspect ratio
 */
public class ImageViewFit extends AppCompatImageView {

    //default aspectRatio equal to 1.5
    private float mAspectRatio = 1.5f;

    public ImageViewFit(Context context) {
        super(context);
    }

    public ImageViewFit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewFit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Calls requestLayout so the new ratio is applied on the next measure pass.
     */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height is measured width divided by the ratio, truncated; a width of 300 at the default
        // 1.5 gives a height of 200. A ratio of zero makes the float division infinite, and the
        // int cast then gives Integer.MAX_VALUE.
        setMeasuredDimension(width, (int) (width / mAspectRatio));
    }
}
