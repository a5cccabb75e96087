/*
 * Lists saved collections in a two-column staggered grid, fetched through SavedCollectionPresenter
 * and refreshed by pulling down. onCreateView binds the views and runs setupView, which builds the
 * presenter and adapter and sends the first request. The presenter answers through addSavedItem,
 * which appends the collections and stops the refresh spinner. mLoadPending and mLoadCancelled let
 * onResume repeat a first request that was still open when onPause unsubscribed the presenter.
 * Selecting a collection through the CollectionListener callback opens its item screen with the
 * collection as a parcelable extra.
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

import io.tordavex.foryou.saved.ui.activity.SavedCollectionItemActivity;
import io.tordavex.foryou.saved.ui.adapters.SavedCollectionAdapter;
import io.tordavex.ummahcore.ui.recyclerview.TordavexRecyclerView;

import java.util.List;

import unnamed.BaseFragment;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.tordavex.saved.presenter.CollectionListener;
import io.tordavex.saved.model.SavedCollectionModel;
import io.tordavex.saved.presenter.SavedCollectionPresenter;
import io.tordavex.saved.presenter.SavedCollectionContract;
import io.tordavex.R;

public class SavedCollectionFragment extends BaseFragment implements SavedCollectionContract.View, AppBarLayout.OnOffsetChangedListener, CollectionListener {

    public static final String TAG = SavedCollectionFragment.class.getSimpleName();
    /**
     * Filled by SavedCollectionFragment_ViewBinding inside ButterKnife.bind; null before
     * onCreateView binds them and after unbind.
     */
    public TordavexRecyclerView recyclerview_car;
    public SwipeRefreshLayout swipe_refreshLayout;

    public SavedCollectionAdapter collectionAdapter;
    public SavedCollectionPresenter presenter;
    /**
     * Latches to true the first time the menu becomes visible; this class never resets it.
     */
    public boolean mUserVisibleHint = false;
    /**
     * True between the request in setupView and the first addSavedItem; refreshes do not touch it.
     */
    private boolean mLoadPending = false;
    /**
     * Set by onPause when the first request was still open; onResume resends once and clears it.
     */
    private boolean mLoadCancelled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_collection, container, false);
        // Binding comes before setupView because the swipe and recycler views are used there at
        // once.
        ButterKnife.bind(this, view);

        setupView();
        return view;
    }

    public void setupView() {
        presenter = new SavedCollectionPresenter(getActivity(), this);
        swipeRefreshLayoutInit();
        setupRecylcerView();
        initLoadMore();
        // Marked pending before the call, so a pause before the answer makes onResume ask again.
        mLoadPending = true;
        presenter.getCollection(getUserId(), getLanguagApp());
    }

    public void swipeRefreshLayoutInit() {
        swipe_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh leaves mLoadPending alone, so an interrupted refresh is not retried on
                // resume.
                presenter.getCollection(getUserId(), getLanguagApp());
            }
        });

        swipe_refreshLayout.setColorSchemeColors(getResources().getColor(R.color.accent));
    }

    @Override
    public void addSavedItem(List<SavedCollectionModel> collectionItems) {
        mLoadPending = false;
        collectionAdapter.addData(collectionItems);
        swipeRefreshStatus(false);

        // Looked up in the activity's layout rather than the fragment's view, and set again on
        // each result.
        View emptyView = getActivity().findViewById(R.id.empty_view_collection);
        recyclerview_car.setEmptyView(emptyView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // An ordinary resume sends nothing; only the dropped first load is repeated.
        if (mLoadCancelled) {
            mLoadCancelled = false;
            presenter.getCollection(getUserId(), getLanguagApp());
        }
    }

    public void setupRecylcerView() {
        collectionAdapter = new SavedCollectionAdapter(getActivity(), this);
        recyclerview_car.setAdapter(collectionAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview_car.setLayoutManager(staggeredGridLayoutManager);
        recyclerview_car.setNestedScrollingEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves whether the first request was still open before the presenter drops pending work.
        mLoadCancelled = mLoadPending;
        presenter.unsubscribe();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible && !mUserVisibleHint)
            mUserVisibleHint = true;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Refresh is enabled only at offset 0, with the app bar fully expanded.
        swipe_refreshLayout.setEnabled(offset == 0);
    }


    @Override
    public void swipeRefreshStatus(boolean status) {
        swipe_refreshLayout.setRefreshing(status);
    }

    public String getLanguagApp() {
        // Read afresh for each request with "en" as the default, so a changed language applies to
        // the next load.
        return AppSharedPref.getAppSharedPrefInstance(getActivity()).getString("pref_settings_language_key", "en");
    }

    public void initLoadMore() {
        recyclerview_car.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = 0;
                final int firstVisibleItem;
                // GridLayoutManager is a LinearLayoutManager subclass and must be tested first; -1
                // from a find call means no visible item.
                if (layoutManager instanceof GridLayoutManager) {
                    firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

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
                    // Reuses the array after its maximum has been taken, so overwriting the last
                    // positions does not change lastVisibleItem.
                    int[] firstVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(lastVisibleItems);
                    firstVisibleItem = firstVisibleItems[0];
                } else {
                    firstVisibleItem = 0;
                }

                // With 15 collections, lastVisibleItem 14 and dy 8 this fires; a layout pass with
                // dx and dy both 0 never does.
                if (!collectionAdapter.isLoading
                        && lastVisibleItem == totalItemCount - 1
                        && (dx > 0 || dy > 0)) {
                    String message = "onScrolled: " + lastVisibleItem + "------" + totalItemCount;
                    collectionAdapter.setLoaded(true);
                }
            }
        });
    }

    /**
     * Needs a non-empty array; for span positions [3, 5] it returns 5.
     */
    public final int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max)
                max = value;
        }
        return max;
    }

    @Override
    public void onCollectionClick(SavedCollectionModel collectionItem) {
        Intent intent = new Intent(getActivity(), SavedCollectionItemActivity.class);
        Bundle args = new Bundle();
        // The whole SavedCollectionModel travels as a parcelable under this key, so it must stay
        // Parcelable.
        args.putParcelable("io.tordavexCOLLECTION_KEY", collectionItem);
        intent.putExtras(args);
        getActivity().startActivity(intent);
    }
}
