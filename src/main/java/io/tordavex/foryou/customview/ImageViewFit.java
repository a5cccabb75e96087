/*
 * Keeps the view's measured width and derives its height from a configurable width-to-height
 * ratio.
 */
package io.tordavex.foryou.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Class for resizing the image view on different screen sizes
 */
public class ImageViewFit extends AppCompatImageView {

    /**
     * Width divided by height; the default 1.5 turns a 300px width into a 200px height.
     */
    public float mAspectRatio = 1.5f;

    public ImageViewFit(Context context) {
        super(context);
    }

    public ImageViewFit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewFit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The int cast truncates, so width 100 gives 66. The ratio must be positive to produce a
        // usable height.
        setMeasuredDimension(width, (int) (width / mAspectRatio));
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }
}
