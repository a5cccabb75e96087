/*
 * Splits the gap between neighbours in half: every item but the first gets half the spacing on its
 * left, and every item but the last gets half on its right.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a horizontal row.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(int spacingPx) {
        this.spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With spacing 16 the gap is 8+8; an odd 15 gives 7+7, because integer division drops the
        // remainder.
        if (position > 0 && position < count) outRect.left = spacing / 2;
        if (position < count - 1) outRect.right = spacing / 2;
    }
}
