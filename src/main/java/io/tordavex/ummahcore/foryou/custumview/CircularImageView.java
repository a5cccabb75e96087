package io.tordavex.ummahcore.foryou.custumview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round progress mark of the prayer-times header card; its state is drawn by the background
 * drawable the card sets (outline, current, passed).
 */
public class CircularImageView extends AppCompatImageView {

    /**
     * Adds nothing to AppCompatImageView; the three constructors let it be built from code and
     * from layout XML, with or without a style.
     */
    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
