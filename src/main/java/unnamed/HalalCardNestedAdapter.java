/*
 * Shows the cards of one group in a RecyclerView, all in the single size chosen by the group type
 * passed at construction. Cards arrive one at a time through addItem. Every position reports that
 * group type as its view type, and onCreateViewHolder turns it into a big, small or normal holder.
 * onBindViewHolder then hands the card and the click listener to the matching holder's bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.ufeaturepad.halalcard.ui.adapters.HalalCardBigItemViewHolder;
import io.tordavex.ufeaturepad.halalcard.ui.adapters.HalalCardNormalItemViewHolder;
import io.tordavex.ufeaturepad.halalcard.ui.adapters.HalalCardSmallItemViewHolder;

/**
 * The cards of one group, drawn big, normal or small by the group's type.
 */
public class HalalCardNestedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final HalalCardItemClickListener listener;
    private final int groupTypeId;
    private final List<HalalCardListItem> items = new ArrayList<>();

    public HalalCardNestedAdapter(Context context, HalalCardItemClickListener listener, int groupTypeId) {
        this.context = context;
        this.listener = listener;
        this.groupTypeId = groupTypeId;
    }

    public void addItem(HalalCardListItem item) {
        items.add(item);
        // Only the appended slot is notified, so cards already bound are not redrawn; the index is
        // the size after the add minus one, e.g. 0 for the first card.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return groupTypeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == HalalCardGroupType.big.value) return HalalCardBigItemViewHolder.create(parent, inflater);
        if (viewType == HalalCardGroupType.small.value) return HalalCardSmallItemViewHolder.create(parent, inflater);
        // Any type other than big or small, including an id that matches neither, falls back to
        // the normal layout.
        return HalalCardNormalItemViewHolder.create(parent, inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HalalCardListItem item = items.get(position);
        if (holder instanceof HalalCardBigItemViewHolder) {
            HalalCardBigItemViewHolder.bind((HalalCardBigItemViewHolder) holder, item, listener);
        } else if (holder instanceof HalalCardSmallItemViewHolder) {
            HalalCardSmallItemViewHolder.bind((HalalCardSmallItemViewHolder) holder, item, listener);
        } else {
            HalalCardNormalItemViewHolder.bind((HalalCardNormalItemViewHolder) holder, item, listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
