package io.tordavex.ummahcore.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button (an AppCompatButton, so layouts can bind it as one).
 */
public class UButton extends AppCompatButton {

    public UButton(Context context) {
        super(context);
    }

    /**
     * The constructor used when inflating from a layout. The attributes go unchanged to
     * AppCompatButton.
     */
    public UButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
