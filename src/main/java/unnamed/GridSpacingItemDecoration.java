/*
 * Adds equal empty space around every grid cell, using half the spacing on each side.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing around the cells of a grid.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(int spacingPx) {
        this.spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: spacing 5 gives 2 on each side, so neighbours are 4 apart and edges 2.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
