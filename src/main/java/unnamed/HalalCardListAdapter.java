/*
 * Shows halal card groups in a RecyclerView, one row per group. Creating and binding rows is left
 * to HalalCardHomeViewHolder, which gets the click listener. Groups arrive one at a time through
 * addItem, and only HalalCardModel objects are kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.ufeaturepad.halalcard.ui.adapters.HalalCardHomeViewHolder;

/**
 * The halal card groups of the list, one row (title, subtitle, nested cards) a group.
 */
public class HalalCardListAdapter extends RecyclerView.Adapter<HalalCardHomeViewHolder> {
    private final Context context;
    private final HalalCardItemClickListener listener;
    private final List<HalalCardModel> groups = new ArrayList<>();

    public HalalCardListAdapter(Context context, HalalCardItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Other object types are ignored. An accepted group is appended and announced at its new last
     * index, so only that row is drawn.
     */
    public void addItem(Object item) {
        if (item instanceof HalalCardModel) {
            groups.add((HalalCardModel) item);
            notifyItemInserted(groups.size() - 1);
        }
    }

    /** The group with the given id, or null. */
    public HalalCardModel getHalalCardModelFromItem(int groupId) {
        // Linear scan that returns the first group with a matching id.
        for (HalalCardModel g : groups) {
            if (g.getId() == groupId) return g;
        }
        return null;
    }

    @Override
    public HalalCardHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return HalalCardHomeViewHolder.create(parent, LayoutInflater.from(context));
    }

    @Override
    public void onBindViewHolder(HalalCardHomeViewHolder holder, int position) {
        HalalCardHomeViewHolder.bind(holder, groups.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
