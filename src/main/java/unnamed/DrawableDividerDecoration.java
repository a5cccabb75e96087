/*
 * Draws the drawable as a 1-pixel strip along the bottom inner edge of the RecyclerView, over its
 * children and between the left and right padding.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable as a line under the row.
 */
public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DrawableDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn without a drawable or when the list shows no rows.
        if (divider == null || parent.getChildCount() == 0) return;
        int height = 1;
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        // For example, a 500 px tall list with 16 px bottom padding gets the strip from y 483 to
        // 484.
        divider.setBounds(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom);
        divider.draw(c);
    }
}
