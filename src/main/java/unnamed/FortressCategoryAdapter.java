/*
 * Feeds a RecyclerView from one mixed list of row objects, choosing each row's type by the
 * object's class. A HeaderImageModel becomes the picture row, a HeaderModel the title row, a
 * UFortresMuslimGroupModel a group row, and anything else the empty row. Callers append rows with
 * addItem, ask showEmptyView whether any group is listed, and may then append the placeholder with
 * addEmptyItem. Taps on group rows go to the RecyclerItemListener.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.adapters.UFortressHeaderImageViewHolder;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortresMuslimGroupModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters.UFortressHeaderTitleViewHolder;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters.UFortressMuslimGroupViewHolder;

/**
 * The rows of a Fortress category screen: the header picture, the title, the groups of duas, and
 * an empty row when there are none.
 */
public class FortressCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_GROUP = 3;
    private static final int TYPE_EMPTY = 4;
    /**
     * A sentinel row object. It matches none of the model classes, so getItemViewType maps it to
     * TYPE_EMPTY.
     */
    private static final Object EMPTY = new Object();

    private final Context context;
    private final RecyclerItemListener listener;
    private final ClickListener clickListener;
    private final List<Object> items = new ArrayList<>();

    /**
     * Keeps the listeners. The last argument is not stored.
     */
    public FortressCategoryAdapter(Context context, RecyclerItemListener listener, ClickListener clickListener, Object unused) {
        this.context = context;
        this.listener = listener;
        this.clickListener = clickListener;
    }

    /** Adds one row, or one row for each element of a list. */
    public void addItem(Object item) {
        // A List is flattened into one row per element. A single null is skipped, but null
        // elements inside a list are added as they are.
        if (item instanceof List) {
            items.addAll((List<?>) item);
        } else if (item != null) {
            items.add(item);
        }
        // Refreshes the whole list, because the number of rows appended varies per call.
        notifyDataSetChanged();
    }

    /** true when no group is listed. */
    public boolean showEmptyView() {
        // Returns true for an empty list, or one holding only header rows; a single group makes it
        // false.
        for (Object o : items) {
            if (o instanceof UFortresMuslimGroupModel) return false;
        }
        return true;
    }

    public void addEmptyItem() {
        items.add(EMPTY);
        // Only the new last position is announced, so rows already shown are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof checks run in this order, and any object that matches none of them,
        // including EMPTY, gets the empty-row type.
        Object o = items.get(position);
        if (o instanceof HeaderImageModel) return TYPE_IMAGE;
        if (o instanceof HeaderModel) return TYPE_TITLE;
        if (o instanceof UFortresMuslimGroupModel) return TYPE_GROUP;
        return TYPE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_IMAGE:
                return UFortressHeaderImageViewHolder.create(parent, inflater);
            case TYPE_TITLE:
                return UFortressHeaderTitleViewHolder.create(parent, inflater);
            case TYPE_GROUP:
                // The method reference forwards group-row taps to listener.onClickItem, so the
                // listener must be non-null before a group row is created.
                return UFortressMuslimGroupViewHolder.createViewHolder(parent, inflater, listener::onClickItem);
            default:
                // The empty row is built in code as a centered TextView with fixed pixel padding,
                // not inflated from a layout.
                TextView empty = new TextView(context);
                empty.setGravity(Gravity.CENTER);
                empty.setPadding(32, 64, 32, 64);
                empty.setText(R.string.fortress_no_duas);
                return new RecyclerView.ViewHolder(empty) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object o = items.get(position);
        // Binding dispatches on the holder's class. The casts match because onCreateViewHolder
        // built each holder from the same row's type. The empty row's holder matches no branch and
        // needs no binding.
        if (holder instanceof UFortressHeaderImageViewHolder) {
            UFortressHeaderImageViewHolder.bind((UFortressHeaderImageViewHolder) holder, (HeaderImageModel) o);
        } else if (holder instanceof UFortressHeaderTitleViewHolder) {
            // The title row is bound with null as its third argument.
            UFortressHeaderTitleViewHolder.bind((UFortressHeaderTitleViewHolder) holder, (HeaderModel) o, null);
        } else if (holder instanceof UFortressMuslimGroupViewHolder) {
            UFortressMuslimGroupViewHolder.bind((UFortressMuslimGroupViewHolder) holder, (UFortresMuslimGroupModel) o);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
