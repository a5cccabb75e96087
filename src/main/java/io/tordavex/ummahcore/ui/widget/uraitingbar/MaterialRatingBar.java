/*
 * An AppCompatRatingBar subclass whose three constructors only forward to the superclass, so it
 * acts exactly like that rating bar.
 */
package io.tordavex.ummahcore.ui.widget.uraitingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The app's rating bar (stars), used for place and product ratings.
 */
public class MaterialRatingBar extends AppCompatRatingBar {
    public MaterialRatingBar(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one layout inflation uses.
     */
    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
