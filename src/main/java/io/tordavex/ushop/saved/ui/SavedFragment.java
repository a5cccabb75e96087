/*
 * Lists either the user's saved collections or one collection's items in a two-column grid, chosen
 * by the arguments. reload resets all paging state and fetches. Root mode loads every collection
 * in one request, and the other mode calls loadItems, which also runs when the list is scrolled
 * down to its last row. Results, including an empty list on failure, are appended through show,
 * which toggles the empty text. Taps come back through SavedCollectionListener, and a matching
 * event bus event reloads the root list.
 */
package io.tordavex.ushop.saved.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.base.EventBusEvent;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.saved.ui.activity.SavedActivity;
import io.tordavex.ushop.saved.ui.adapter.SavedCollectionItemsViewHolder;
import io.tordavex.ushop.saved.ui.adapter.SavedCollectionViewHolder;
import unnamed.ApiClientManager;
import unnamed.BaseFragment;
import unnamed.EventBusHolder;
import unnamed.SavedCollection;
import unnamed.SavedCollectionItem;
import unnamed.SavedCollectionListener;
import unnamed.SavedCollectionType;

/**
 * The user's saved things. As the profile's "Saved" page (root) it shows the collections; a tap
 * opens the collection's screen, which shows its items (paged, 1 first). A saved shop item opens
 * the product. The profile's pull to refresh (709, page id "-1") reloads the collections.
 */
public class SavedFragment extends BaseFragment implements SavedCollectionListener {

    /**
     * These are the argument keys written by newInstance and read back in onCreateView.
     */
    private static final String COLLECTION_ID_KEY = "io.tordavexSAVED_COLLECTION_ID_KEY";
    private static final String TYPE_KEY = "io.tordavexSAVED_COLLECTION_TYPE_ID_KEY";
    private static final String ROOT_KEY = "io.tordavexSAVED_IS_ROOT_KEY";

    public RecyclerView recyclerView;
    public TextView textViewEmpty;
    public SavedAdapter adapter;

    private String collectionId;
    private String type;
    private boolean isRoot;
    /**
     * The page for the next items request, sent as a string. It starts at 1 and advances only
     * after a successful page.
     */
    private int nextPage = 1;
    /**
     * Set from each page, and once it is false loadItems does nothing until reload.
     */
    private boolean hasMore = true;
    /**
     * Guards against overlapping requests, because scroll callbacks keep firing while a page
     * loads.
     */
    private boolean loading;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static SavedFragment newInstance(String collectionId, String type, boolean isRoot) {
        SavedFragment fragment = new SavedFragment();
        Bundle args = new Bundle();
        args.putString(COLLECTION_ID_KEY, collectionId);
        args.putString(TYPE_KEY, type);
        args.putBoolean(ROOT_KEY, isRoot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_saved);
        textViewEmpty = view.findViewById(R.id.textView_saved_empty);
        // The arguments are read here, so collectionId, type and isRoot are unset until
        // onCreateView has run.
        collectionId = getArguments().getString(COLLECTION_ID_KEY);
        type = getArguments().getString(TYPE_KEY);
        isRoot = getArguments().getBoolean(ROOT_KEY);
        adapter = new SavedAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only item lists page, because the root list arrives in a single request.
        if (!isRoot) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // Example: with 20 rows, position 19 visible and dy 5, loadItems is called,
                    // and it drops the call if a page is already loading or no more pages remain.
                    if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                        loadItems();
                    }
                }
            });
        }
        reload();
        return view;
    }

    public void reload() {
        // Disposing pending requests first stops an old response from appending rows to the
        // cleared list.
        disposable.clear();
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        // Reset explicitly, because a disposed request never runs the callback that would clear
        // the flag.
        loading = false;
        nextPage = 1;
        hasMore = true;
        if (isRoot) {
            // A failure shows an empty list, which reveals the empty text.
            disposable.add(ApiClientManager.getApiClientInstance().getApiService().getCollections()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(collections -> show(new ArrayList<>(collections)), error -> show(new ArrayList<>())));
        } else {
            loadItems();
        }
    }

    private void loadItems() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        disposable.add(ApiClientManager.getApiClientInstance().getApiService()
                .getCollectionItems(collectionId, type, String.valueOf(nextPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    loading = false;
                    // The page advances only on success, so a failed page is asked for again on
                    // the next scroll.
                    nextPage++;
                    hasMore = page.getHasMore();
                    // A null item list counts as an empty page, but the page number still
                    // advances.
                    show(page.getItems() == null ? new ArrayList<>() : new ArrayList<>(page.getItems()));
                }, error -> {
                    // Clearing the flag lets a later scroll retry, and hasMore keeps its previous
                    // value.
                    loading = false;
                    show(new ArrayList<>());
                }));
    }

    private void show(List<Object> rows) {
        // Rows are always appended, and a fresh list comes only through reload, which empties
        // items first.
        adapter.items.addAll(rows);
        adapter.notifyDataSetChanged();
        // The empty text reflects the whole list, not the latest page, so an empty last page keeps
        // earlier rows visible.
        textViewEmpty.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickCollection(SavedCollection savedCollection) {
        // The id and type are passed as strings, matching the string arguments this fragment
        // reads.
        SavedActivity.startActivity(getActivity(), String.valueOf(savedCollection.getId()),
                String.valueOf(savedCollection.getSaved_type_id()), savedCollection.getTitle());
    }

    @Override
    public void onClickCollectionItem(SavedCollectionItem item) {
        // Only shop collections open a product, so taps on items of other types do nothing. type
        // holds the string form of the type id, so the enum's value is compared as a string.
        if (String.valueOf(SavedCollectionType.SHOP.value).equals(type)) {
            ProductDetailsActivity.startActivity(item.getItem_id(), getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on a second registration, and onStart runs on every return to the
        // screen.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens only here, so a stopped fragment still reloads on events.
        EventBusHolder.getBus().unregister(this);
        disposable.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent event) {
        // A null recyclerView means onCreateView has not run, so the adapter and arguments are not
        // ready yet. Beyond that, only root mode reacts, and only to action id 709 with page id
        // "-1".
        if (isRoot && recyclerView != null && event.getAction_id() == 709 && "-1".equals(event.getShop_page_id())) {
            reload();
        }
    }

    /** Collections (root) or a collection's items, through the two row holders. */
    public class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Object> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row type depends on the object's class: 0 for a SavedCollection and 1 for
            // anything else.
            return items.get(position) instanceof SavedCollection ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Both holders get this fragment as their listener, which routes taps to
            // onClickCollection or onClickCollectionItem.
            return viewType == 0
                    ? SavedCollectionViewHolder.createViewHolder(parent, inflater, SavedFragment.this)
                    : SavedCollectionItemsViewHolder.createViewHolder(parent, inflater, SavedFragment.this);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            // Branches on the holder class, which matches the view type chosen from the same
            // object.
            if (holder instanceof SavedCollectionViewHolder) {
                SavedCollectionViewHolder.bind((SavedCollectionViewHolder) holder, (SavedCollection) item);
            } else {
                SavedCollectionItemsViewHolder.bind((SavedCollectionItemsViewHolder) holder, (SavedCollectionItem) item);
            }
        }
    }
}
