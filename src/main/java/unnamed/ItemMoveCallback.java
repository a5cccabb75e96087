/*
 * Lets the user drag photo slots in any direction to reorder them, with swipe turned off. Each
 * move is reported to the ItemTouchHelperAdapter by adapter position. The start and end of a drag
 * are reported through onRowSelected and onRowClear, so the adapter can mark and unmark the held
 * row.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.ushop.sellitem.ui.adapter.SellItemPhotoAdapter;

/** Drag-to-reorder of the photo slots: moves are handed to the adapter. */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchHelperAdapter {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(SellItemPhotoAdapter.ViewHolder viewHolder);

        void onRowClear(SellItemPhotoAdapter.ViewHolder viewHolder);
    }

    private final ItemTouchHelperAdapter adapter;

    public ItemMoveCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag starts only when other code calls startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags of 0 mean no swipe is possible, so onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so onRowMoved must actually move
        // the item and notify, or the list and the screen disagree.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof SellItemPhotoAdapter.ViewHolder) {
            adapter.onRowSelected((SellItemPhotoAdapter.ViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base call resets the view's drag state first; holders of other classes are not
        // reported.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SellItemPhotoAdapter.ViewHolder) {
            adapter.onRowClear((SellItemPhotoAdapter.ViewHolder) viewHolder);
        }
    }
}
