/*
 * Each failed assertion stops the test with a message that starts with the view's name. The click
 * is tried only after all the earlier checks pass.
 */
package io.tordavex;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/** The tests' tap: a view is tapped as a finger taps it, so it must be shown, sized, show something and take the tap. */
public final class Finger {

    private Finger() {
    }

    public static void tap(View view) {
        // A view with no id is named by toString, because getResourceEntryName needs a real
        // resource id.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        if (view instanceof ImageView) {
            assertTrue(name + " shows no image", ((ImageView) view).getDrawable() != null || view.getBackground() != null);
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean art = false;
            // Any of the four compound drawables counts, so an icon-only button with empty text
            // passes.
            for (android.graphics.drawable.Drawable drawable : text.getCompoundDrawables()) art |= drawable != null;
            assertTrue(name + " shows no word", text.getText().length() > 0 || art);
        }
        // performClick returns true only when a click listener ran; a CompoundButton passes anyway
        // because the click toggles it.
        assertTrue(name + " takes no tap", view.performClick() || view instanceof CompoundButton);
    }
}
