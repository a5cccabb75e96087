/*
 * Holds its own list of feature-pad app items and feeds it to a RecyclerView. Creating and binding
 * the views is left to UFeaturePadItemViewHolder's static createViewHolder and bind. Items are
 * only appended, one or many, or all cleared, and each change sends the matching notify call so
 * the list view redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.ummahcore.ufeaturepad.FeaturePadeItemAppModel;
import io.tordavex.ummahcore.ufeaturepad.UFeaturePadItemViewHolder;

/**
 * The apps that are not pinned (three-column grid).
 */
public class UnpinnedFeaturePadAdapter extends RecyclerView.Adapter<UFeaturePadItemViewHolder> {

    private final Context context;
    private final FeaturePadClickListener listener;
    /**
     * The adapter owns this list: addItems copies the caller's elements in, so later changes to
     * the caller's list are not shown.
     */
    private final List<FeaturePadeItemAppModel> items = new ArrayList<>();

    public UnpinnedFeaturePadAdapter(Context context, FeaturePadClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addItems(List<FeaturePadeItemAppModel> list) {
        if (list == null) return;
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(FeaturePadeItemAppModel item) {
        if (item == null) return;
        items.add(item);
        // The new item is the last one, e.g. with three items already present it lands at position
        // 2.
        notifyItemInserted(items.size() - 1);
    }

    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public UFeaturePadItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UFeaturePadItemViewHolder.createViewHolder(parent, LayoutInflater.from(context), listener);
    }

    @Override
    public void onBindViewHolder(UFeaturePadItemViewHolder holder, int position) {
        UFeaturePadItemViewHolder.bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
