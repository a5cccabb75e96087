/*
 * Backs a RecyclerView of pinned feature-pad apps. The adapter owns its item list, which callers
 * grow with addItems or empty with removeAll, and each change redraws the whole list. View holders
 * are built and filled by static methods of PinnedViewHolderFeaturepad, which receives the click
 * listener at creation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.ummahcore.ufeaturepad.FeaturePadeItemAppModel;
import io.tordavex.ummahcore.ufeaturepad.PinnedViewHolderFeaturepad;

/**
 * The pinned apps of the feature pad (two-column grid).
 */
public class PinnedFeaturePadAdapter extends RecyclerView.Adapter<PinnedViewHolderFeaturepad> {

    private final Context context;
    private final FeaturePadClickListener listener;
    /**
     * Owned by the adapter. The elements of a caller's list are copied in, so later changes to the
     * passed list do not reach it.
     */
    private final List<FeaturePadeItemAppModel> items = new ArrayList<>();

    public PinnedFeaturePadAdapter(Context context, FeaturePadClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends rather than replaces: calling it twice with the same two apps shows four rows, so
     * call removeAll first to reload. A null list is ignored.
     */
    public void addItems(List<FeaturePadeItemAppModel> list) {
        if (list == null) return;
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public PinnedViewHolderFeaturepad onCreateViewHolder(ViewGroup parent, int viewType) {
        return PinnedViewHolderFeaturepad.createViewHolder(parent, LayoutInflater.from(context), listener);
    }

    @Override
    public void onBindViewHolder(PinnedViewHolderFeaturepad holder, int position) {
        PinnedViewHolderFeaturepad.bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
