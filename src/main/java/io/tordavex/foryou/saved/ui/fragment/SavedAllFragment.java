/*
 * Shows one collection's saved items in a two-column staggered grid, fetched through
 * SavedAllPresenter and refreshed by pulling down. onCreateView binds the views and then runs
 * setupView. setupView reads the collection id from the arguments set in newInstance, builds the
 * presenter and adapter, and asks for the items; the presenter answers through addSavedItem, which
 * appends them and stops the refresh spinner. mLoadPending and mLoadCancelled carry a first
 * request that was still open across onPause, where the presenter is unsubscribed, so that
 * onResume can ask again. The SavedListener callbacks copy a saved item into a one-item
 * ForYouItemModel list and open a details screen.
 */
package io.tordavex.foryou.saved.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import io.tordavex.foryou.foryouandprayertimes.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.foryou.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.foryou.saved.ui.adapters.SavedAllAdapter;
import io.tordavex.ummahcore.ui.recyclerview.TordavexRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.BaseFragment;
import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.model.EventBusForYouModel;
import io.tordavex.saved.presenter.SavedListener;
import io.tordavex.saved.model.SavedAllModel;
import io.tordavex.saved.presenter.SavedAllPresenter;
import io.tordavex.saved.presenter.SavedAllContract;
import io.tordavex.R;

public class SavedAllFragment extends BaseFragment implements SavedAllContract.View, AppBarLayout.OnOffsetChangedListener, SavedListener {

    public static final String TAG = SavedAllFragment.class.getSimpleName();
    /**
     * Filled by SavedAllFragment_ViewBinding during ButterKnife.bind in onCreateView; both views
     * are null before that and after unbind.
     */
    public TordavexRecyclerView recyclerview_car;
    public SwipeRefreshLayout swipe_refreshLayout;

    public SavedAllAdapter savedAllAdapter;
    public SavedAllPresenter presenter;
    /**
     * Read from the arguments in setupView and passed on every getAllSaved request, including
     * refreshes and the retry in onResume.
     */
    public  String collection_id;
    /**
     * Latches to true the first time setMenuVisibility reports the fragment visible; nothing in
     * this class sets it back to false.
     */
    public boolean mUserVisibleHint = false;
    /**
     * True from the first request in setupView until addSavedItem delivers a result; refresh
     * requests leave it untouched.
     */
    private boolean mLoadPending = false;
    /**
     * Set in onPause when the first request was still pending, so onResume sends it again once and
     * clears the flag.
     */
    private boolean mLoadCancelled = false;

    /**
     * setupView reads the collection id from these arguments without a null check, so the fragment
     * must be built here, and the key must stay equal to the one setupView reads.
     */
    public static SavedAllFragment newInstance(String collection_id) {
        SavedAllFragment fragment = new SavedAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("io.tordavexCOLLECTION_ID_KEY", collection_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addSavedItem(List<SavedAllModel> list) {
        // Clearing the flag first means a later onPause no longer marks the first load as
        // cancelled.
        mLoadPending = false;
        savedAllAdapter.addData(list);
        swipeRefreshStatus(false);

        // The empty view is looked up in the hosting activity's layout, not in this fragment's
        // view, and is set again on every result.
        View emptyView = getActivity().findViewById(R.id.empty_view);
        recyclerview_car.setEmptyView(emptyView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_all, container, false);
        // Binding must come before setupView, which uses recyclerview_car and swipe_refreshLayout
        // straight away.
        ButterKnife.bind(this, view);

        setupView();
        return view;
    }

    public void setupView() {
        collection_id = getArguments().getString("io.tordavexCOLLECTION_ID_KEY");
        // The presenter is created before the refresh listener and the first request use it, and
        // the adapter is created before initLoadMore's listener reads it.
        presenter = new SavedAllPresenter(getActivity(), this);
        swipeRefreshLayoutInit();
        setupRecylcerView();
        initLoadMore();
        // Marked pending before the request, so a pause that arrives before addSavedItem makes
        // onResume repeat it.
        mLoadPending = true;
        presenter.getAllSaved(getUserId(), collection_id, getLanguagApp());
    }

    public void swipeRefreshLayoutInit() {
        swipe_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh request does not set mLoadPending, so one interrupted by
                // onPause is not repeated in onResume.
                presenter.getAllSaved(getUserId(), collection_id, getLanguagApp());
            }
        });

        swipe_refreshLayout.setColorSchemeColors(getResources().getColor(R.color.accent));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a first load dropped in onPause is retried here; an ordinary resume sends no
        // request.
        if (mLoadCancelled) {
            mLoadCancelled = false;
            presenter.getAllSaved(getUserId(), collection_id, getLanguagApp());
        }
    }

    public void setupRecylcerView() {
        savedAllAdapter = new SavedAllAdapter(getActivity(), this);
        recyclerview_car.setAdapter(savedAllAdapter);
        // Two vertical columns; with this manager the load-more listener takes its
        // StaggeredGridLayoutManager branch.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview_car.setLayoutManager(staggeredGridLayoutManager);
        recyclerview_car.setNestedScrollingEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is checked because onStart can run again after onStop while unregistering
        // happens only in onDestroy, and EventBus rejects registering the same subscriber twice.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }

    }

    /**
     * Receives EventBusForYouModel on the main thread; only the item type is read, and any exception
     * is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(EventBusForYouModel forYouModelEvent) {
        try {
            forYouModelEvent.getItemType();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; after this the fragment no longer receives
        // EventBusForYouModel events.
        EventBusHolder.getBus().unregister(this);
    }

    /**
     * Any pending presenter work is dropped when the fragment leaves the foreground; a first load
     * dropped here is sent again on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Records whether the first request was still open before the presenter drops its work,
        // for onResume to check.
        mLoadCancelled = mLoadPending;
        presenter.unsubscribe();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Only the change to visible is tracked; hiding the menu leaves the flag as it is.
        if (visible && !mUserVisibleHint)
            mUserVisibleHint = true;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Pull-to-refresh works only while the app bar's offset is 0, that is, fully expanded; any
        // collapse, such as an offset of -40, turns it off.
        swipe_refreshLayout.setEnabled(offset == 0);
    }


    @Override
    public void swipeRefreshStatus(boolean status) {
        swipe_refreshLayout.setRefreshing(status);
    }

    public String getLanguagApp() {
        // The language preference, defaulting to "en", is read anew for every request, so a
        // changed setting applies on the next load.
        return AppSharedPref.getAppSharedPrefInstance(getActivity()).getString("pref_settings_language_key", "en");
    }

    public void initLoadMore() {
        // Works out the last visible adapter position for whichever layout manager is set and
        // reacts when the final item comes into view while scrolling.
        recyclerview_car.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = 0;
                final int firstVisibleItem;
                // GridLayoutManager extends LinearLayoutManager, so it is tested first;
                // StaggeredGridLayoutManager is unrelated to both and gets its own branch.
                if (layoutManager instanceof GridLayoutManager) {
                    firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

                    // A position of -1 (RecyclerView.NO_POSITION) means no visible item was found,
                    // so the last completely visible position is tried instead.
                    if (lastVisibleItem == -1)
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();


                    if (lastVisibleItem == -1)
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // one position per span; the furthest one counts as the last visible item
                    int[] lastVisibleItems = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItems);
                    lastVisibleItem = findMax(lastVisibleItems);
                    // This call writes into the same array and overwrites the last positions,
                    // which leaves lastVisibleItem intact because their maximum was already taken.
                    int[] firstVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(lastVisibleItems);
                    firstVisibleItem = firstVisibleItems[0];
                } else {
                    firstVisibleItem = 0;
                }

                // Fires when the adapter is not loading, the final item is visible and the list
                // actually moved right or down; with 20 items, lastVisibleItem 19 and dy 12 it
                // fires, while a layout pass reporting dx 0 and dy 0 does not.
                if (!savedAllAdapter.isLoading
                        && lastVisibleItem == totalItemCount - 1
                        && (dx > 0 || dy > 0)) {
                    String message = "onScrolled: " + lastVisibleItem + "------" + totalItemCount;
                    // Only the adapter's loading state is changed here; no further request is sent
                    // to the presenter.
                    savedAllAdapter.setLoaded(true);
                }
            }
        });
    }

    /**
     * Returns the largest entry, and the array must hold at least one value, which a span count of
     * 2 gives; for [7, 8] it returns 8, and a -1 from an empty span loses to any real position.
     */
    public final int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max)
                max = value;
        }
        return max;
    }

    /**
     * Copies the saved item's fields into a single ForYouItemModel and opens the Quran details screen
     * with a one-item list.
     */
    @Override
    public void onQuranCardClick(SavedAllModel saved_item) {
        ForYouItemModel forYouItem = new ForYouItemModel();
        forYouItem.setDc_id(saved_item.getDc_id());
        forYouItem.setContent_img_url(saved_item.getContent_img_url());
        forYouItem.setTitle(saved_item.getTitle());
        forYouItem.setDescription(saved_item.getDescription());
        forYouItem.setIcon_url(saved_item.getIcon_url());
        forYouItem.setYear(saved_item.getYear());
        forYouItem.setDay(saved_item.getDay());
        forYouItem.setSub_title(saved_item.getSub_title());
        forYouItem.setType_id(saved_item.getType_id());

        // putParcelableArrayListExtra takes an ArrayList of Parcelable values, so the single item
        // is wrapped in a list.
        ArrayList<ForYouItemModel> forYouItemList = new ArrayList<>();
        forYouItemList.add(forYouItem);
        startActivity(new Intent(getActivity(), QuranDetailsActivity.class).
                putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItemList));
    }

    /**
     * Copies the same nine fields as onQuranCardClick but opens the For You post details screen
     * instead of the Quran one.
     */
    @Override
    public void onClickSavedItem(SavedAllModel saved_item) {
        ForYouItemModel forYouItem = new ForYouItemModel();
        forYouItem.setDc_id(saved_item.getDc_id());
        forYouItem.setContent_img_url(saved_item.getContent_img_url());
        forYouItem.setTitle(saved_item.getTitle());
        forYouItem.setDescription(saved_item.getDescription());
        forYouItem.setIcon_url(saved_item.getIcon_url());
        forYouItem.setYear(saved_item.getYear());
        forYouItem.setDay(saved_item.getDay());
        forYouItem.setSub_title(saved_item.getSub_title());
        forYouItem.setType_id(saved_item.getType_id());

        ArrayList<ForYouItemModel> forYouItemList = new ArrayList<>();
        forYouItemList.add(forYouItem);
        startActivity(new Intent(getActivity(), ForYouPostDetailsActivity.class).
                putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItemList));
    }

}
