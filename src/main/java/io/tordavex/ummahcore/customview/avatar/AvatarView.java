/*
 * Shows an image cropped to fill the view and clipped to an oval built from the view's current
 * width and height, so a square view shows a circle.
 */
package io.tordavex.ummahcore.customview.avatar;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** A user's picture, clipped to a circle. */
public class AvatarView extends AppCompatImageView {
    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole oval, so no empty corners show inside the clip.
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline only shapes the shadow, and the picture itself would still draw
        // square.
        setClipToOutline(true);
    }
}
