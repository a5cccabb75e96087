/*
 * A RecyclerView adapter over one flat list of rows built from sections: addItem appends each
 * section's items and records, in a parallel list, the section kind each row came from. The view
 * type depends on each row object's class: a header, a quick-access item, or anything else, which
 * is treated as a category. Binding casts the row to the model its holder expects. rows and
 * rowSection must stay the same length and in step, and every add and remove here changes both at
 * the same index.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters.UFortressHeaderTitleViewHolder;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters.UFortressMCategorieQuickAccessViewHolder;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters.UFortressMuslimCategorieViewHolder;
import unnamed.FortressItemClickListener;
import unnamed.HeaderModel;
import unnamed.HomeModel;
import unnamed.ItemType;
import unnamed.QuickAccessModel;

/**
 * The Fortress home: sections (quick access, categories), each a title row and its tiles.
 */
public class UFortressuslimHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_QUICK_ACCESS = 2;
    private static final int TYPE_CATEGORY = 3;

    private final Context context;
    private final FortressItemClickListener listener;
    private final ItemType defaultType;
    /** Each row with the kind of the section it belongs to. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * rowSection.get(i) is the section kind of rows.get(i); the title binder receives it along
     * with the header.
     */
    private final List<ItemType> rowSection = new ArrayList<>();

    public UFortressuslimHomeAdapter(Context context, FortressItemClickListener listener, ItemType type) {
        this.context = context;
        this.listener = listener;
        this.defaultType = type;
    }

    public void addItem(HomeModel section) {
        // A null section or a section with no list is ignored and triggers no refresh.
        if (section == null || section.getCategoryModelList() == null) return;
        // A section without its own kind falls back to the type given to the constructor.
        ItemType type = section.getItemEnum() != null ? section.getItemEnum() : defaultType;
        for (Object o : section.getCategoryModelList()) {
            rows.add(o);
            rowSection.add(type);
        }
        // Rows are only appended, but the whole list is redrawn.
        notifyDataSetChanged();
    }

    /** Drops the categories section, keeping the quick access. */
    public void clearAllCategory() {
        // Walks backwards so removing an index does not shift rows that have not been checked yet;
        // for example, with kinds [quick, category, category], indexes 2 and then 1 are removed,
        // leaving [quick].
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rowSection.get(i) == ItemType.ITEM_CATEGORY) {
                rows.remove(i);
                rowSection.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; a caller that changes it must keep rowSection in step and
     * notify the adapter.
     */
    public List<Object> getRows() {
        return rows;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = rows.get(position);
        if (o instanceof HeaderModel) return TYPE_TITLE;
        if (o instanceof QuickAccessModel) return TYPE_QUICK_ACCESS;
        // Any object that is neither a header nor a quick-access item gets the category type, and
        // onBindViewHolder then casts it to UFortressMuslimCategoryModel.
        return TYPE_CATEGORY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only the two tile holders receive the click listener.
        if (viewType == TYPE_TITLE) return UFortressHeaderTitleViewHolder.create(parent, inflater);
        if (viewType == TYPE_QUICK_ACCESS) return UFortressMCategorieQuickAccessViewHolder.createSimpleItemViewHolder(parent, inflater, listener);
        return UFortressMuslimCategorieViewHolder.createSimpleItemViewHolder(parent, inflater, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object o = rows.get(position);
        // Dispatch uses the holder class, which was chosen from the same row's view type, so each
        // cast matches the model of the row.
        if (holder instanceof UFortressHeaderTitleViewHolder) {
            UFortressHeaderTitleViewHolder.bind((UFortressHeaderTitleViewHolder) holder, (HeaderModel) o, rowSection.get(position));
        } else if (holder instanceof UFortressMCategorieQuickAccessViewHolder) {
            UFortressMCategorieQuickAccessViewHolder.bind((UFortressMCategorieQuickAccessViewHolder) holder, (QuickAccessModel) o);
        } else if (holder instanceof UFortressMuslimCategorieViewHolder) {
            UFortressMuslimCategorieViewHolder.bind((UFortressMuslimCategorieViewHolder) holder, (UFortressMuslimCategoryModel) o);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
