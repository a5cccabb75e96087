/*
 * Adds the full spacing before the first item and after the last; inner items get no offset from
 * it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keyline space before the first and after the last item of a horizontal row.
 */
public class KeylineSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public KeylineSpacingDecoration(int spacingPx) {
        this.spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position == 0) outRect.left = spacing;
        // A single item is both first and last, so it gets the spacing on both sides; with spacing
        // 24 that is 24 on the left and 24 on the right.
        if (position == count - 1) outRect.right = spacing;
    }
}
