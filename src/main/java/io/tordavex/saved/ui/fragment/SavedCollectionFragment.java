/*
 * Shows the user's saved collections as a two-column staggered list, filled by a
 * SavedCollectionPresenter whose results come back through addSavedItem. setupView wires the
 * presenter, pull-to-refresh, adapter and scroll listener, then asks for the collections of the
 * current user and language. collectionLoaded and loadCancelled are shared by addSavedItem,
 * onPause and onResume, so a first request dropped on pause runs again on resume. Tapping a
 * collection opens SavedCollectionItemActivity with that collection as a parcelable extra.
 */
package io.tordavex.saved.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adonisarifi.aweekcalendarlib.R;

import io.tordavex.base.BaseFragment;
import io.tordavex.customview.ummahrecyclerview.TordavexRecyclerView;
import io.tordavex.saved.model.SavedCollectionModel;
import io.tordavex.saved.presenter.CollectionListener;
import io.tordavex.saved.presenter.SavedCollectionContract;
import io.tordavex.saved.presenter.SavedCollectionPresenter;
import io.tordavex.saved.ui.activity.SavedCollectionItemActivity;
import io.tordavex.saved.ui.adapters.SavedCollectionAdapter;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.List;

public class SavedCollectionFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, CollectionListener, SavedCollectionContract.View {

    private static final String TAG = "SavedCollectionFragment";
    SavedCollectionAdapter collectionAdapter;
    @BindView(R.id.recyclerview_car)
    TordavexRecyclerView recyclerview_car;

    @BindView(R.id.swipe_refreshLayout)
    SwipeRefreshLayout swipe_refreshLayout;
    SavedCollectionPresenter presenter;
    boolean mUserVisibleHint = false;
    /**
     * Becomes true at the first result and stays true; onPause uses it to tell whether the initial
     * request was answered.
     */
    boolean collectionLoaded = false;
    boolean loadCancelled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_save, container, false);
        // Binds before setupView, which uses both bound views.
        ButterKnife.bind(this,view);
        setupView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        // mUserVisibleHint only ever goes from false to true here.
        if(menuVisibility&&!mUserVisibleHint){
            mUserVisibleHint = true;
        }
    }

    public void setupView() {
           presenter = new SavedCollectionPresenter(getActivity(), this);
           swipeRefreshLayoutInit();
           setupRecylcerView();
           initLoadMore();
           // Sent after the adapter exists, so addSavedItem can fill collectionAdapter when
           // results arrive.
           presenter.getCollection(getUserId(), getLanguagApp());
    }

    public void setupRecylcerView(){
        collectionAdapter = new SavedCollectionAdapter(getActivity(),this);
        recyclerview_car.setAdapter(collectionAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview_car.setLayoutManager(layoutManager);
        recyclerview_car.setNestedScrollingEnabled(true);
    }

    @Override
    public void addSavedItem(List<SavedCollectionModel> items) {
        collectionAdapter.addData(items);
        collectionLoaded = true;
        swipeRefreshStatus(false);
        // Uses its own placeholder id, my_view2, distinct from the one for saved items, and looks
        // it up through the activity's view hierarchy.
        View my_view = getActivity().findViewById(R.id.my_view2);
        recyclerview_car.setEmptyView(my_view);

    }

    public void swipeRefreshLayoutInit() {
        swipe_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCollection(getUserId(), getLanguagApp());
            }
        });
        swipe_refreshLayout.setColorSchemeColors(getResources().getColor(R.color.accent));
    }

    @Override
    public void swipeRefreshStatus(boolean status) {
        swipe_refreshLayout.setRefreshing(status);
    }
    public void initLoadMore(){

        recyclerview_car.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG, "onScrolled: ");
                RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
                int totalItemCount = layout.getItemCount();
                int lastVisibleItem = 0;
                   // Grid is checked before Linear because a GridLayoutManager is also a
                   // LinearLayoutManager.
                   if (layout instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager)layout;
                    manager.findFirstCompletelyVisibleItemPosition();
                    lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItem == -1) {
                        lastVisibleItem = manager.findLastVisibleItemPosition();
                    }
                } else if (layout instanceof LinearLayoutManager) {
                       LinearLayoutManager manager = (LinearLayoutManager)layout;
                    manager.findFirstCompletelyVisibleItemPosition();
                    lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItem == -1) {
                        lastVisibleItem = manager.findLastVisibleItemPosition();
                    }
                } else if (layout instanceof StaggeredGridLayoutManager) {
                       StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager)layout;
                    int[] lastPositions = new int[manager.getSpanCount()];
                    // Each of the two columns reports its last completely visible item, or -1 if
                    // it has none; findMax keeps the furthest, so [6, -1] gives 6.
                    manager.findLastCompletelyVisibleItemPositions(lastPositions);
                    lastVisibleItem = findMax(lastPositions);

                    manager.findFirstVisibleItemPositions(lastPositions);
                }
                // Reaching the last item while scrolling marks the adapter as loading
                if (!collectionAdapter.isLoading && (lastVisibleItem == totalItemCount -1) && (dx>0 || dy>0)) {
                    Log.d(TAG, "onScrolled: "+lastVisibleItem+"------"+totalItemCount);
                    collectionAdapter.setLoaded(true);
                    return;
                }

            }
        });

    }
    /**
     * Largest value in the array; a -1 from a column with no complete item loses to any real
     * position.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public String getLanguagApp() {
        // Language preference, with en as the default when it is unset.
        return AppSharedPref.getAppSharedPrefInstance(getActivity()).getString("pref_settings_language_key", "en");
    }
    @Override
    public void onPause() {
        super.onPause();
        // Drops any outstanding presenter request; if nothing had arrived yet, loadCancelled
        // records that the first load must be repeated.
        presenter.unsubscribe();
        loadCancelled = !collectionLoaded;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadCancelled) {
            // Reset first, so only one repeat is sent per pause.
            loadCancelled = false;
            presenter.getCollection(getUserId(), getLanguagApp());
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Refresh is allowed only while the app bar is fully expanded, at offset 0; any other
        // offset disables the gesture.
        if(verticalOffset == 0){
            swipe_refreshLayout.setEnabled(true);
        }else{
            swipe_refreshLayout.setEnabled(false);
        }

    }

    @Override
    public void onCollectionClick(SavedCollectionModel model) {
        // The whole collection model is passed as a parcelable under the collection key and
        // started from the host activity.
        Intent intent = new Intent(getActivity(), SavedCollectionItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("io.tordavexCOLLECTION_KEY",model);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

}
