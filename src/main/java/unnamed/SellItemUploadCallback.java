package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Asked to start dragging a photo slot (long press). */
public interface SellItemUploadCallback {
    /**
     * The holder passed in is the row the drag starts from.
     */
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
