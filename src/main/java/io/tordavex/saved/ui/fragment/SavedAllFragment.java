/*
 * Shows the saved items of one collection as a two-column staggered list, filled by a
 * SavedAllPresenter that answers through addSavedItem. The collection id goes into the arguments
 * bundle in newInstance and is read back in setupView. setupView then builds the presenter, the
 * pull-to-refresh handler, the adapter and the scroll listener before it sends the first
 * getAllSaved request. itemsLoaded and loadCancelled are shared by addSavedItem, onPause and
 * onResume, so a first request dropped by unsubscribe is sent again on resume. A tapped card is
 * copied into a ForYouItemModel and opens one of two detail activities, and the fragment stays
 * registered on the global event bus from onStart until onDestroy.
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
import io.tordavex.foryou.model.EventBusForYouModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.saved.model.SavedAllModel;
import io.tordavex.saved.presenter.SavedAllContract;
import io.tordavex.saved.presenter.SavedAllPresenter;
import io.tordavex.saved.presenter.SavedListener;
import io.tordavex.saved.ui.adapters.SavedAllAdapter;
import io.tordavex.util.GlobalBus;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SavedAllFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, SavedAllContract.View, SavedListener {

    private static final String TAG = "SavedAllFragment";
    SavedAllAdapter savedAllAdapter;
    @BindView(R.id.recyclerview_car)
    TordavexRecyclerView recyclerview_car;

    @BindView(R.id.swipe_refreshLayout)
    SwipeRefreshLayout swipe_refreshLayout;
    private String collection_id;
    SavedAllPresenter presenter;
    /**
     * Latches to true the first time setMenuVisibility reports the menu as visible; nothing in
     * this class resets it.
     */
    boolean mUserVisibleHint = false;
    /**
     * Set by the first result passed to addSavedItem; onPause reads it to decide whether the
     * initial load still has to be repeated.
     */
    boolean itemsLoaded = false;
    /**
     * True only from an onPause that came before any result until the next onResume, which clears
     * it and requests the list again.
     */
    boolean loadCancelled = false;
    /**
     * The fragment must be built here, because setupView reads the collection id back from
     * getArguments() with the same key, and getArguments() is null on a fragment given no
     * arguments.
     */
    public static SavedAllFragment newInstance(String collection_id){
        SavedAllFragment swipeRefreshFragment = new SavedAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("io.tordavexCOLLECTION_ID_KEY", collection_id);
        swipeRefreshFragment.setArguments(bundle);
        return swipeRefreshFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_save_all, container, false);
        // Fields marked BindView are filled by this call, so setupView must run after it; before
        // it, recyclerview_car and swipe_refreshLayout are still null.
        ButterKnife.bind(this,view);
        setupView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times on one instance, but unregistering happens only in onDestroy.
        // EventBus throws if the same subscriber registers twice, so this check guards every start
        // after the first.
        if (!GlobalBus.getBus().isRegistered(this)) {

            GlobalBus.getBus().register(this);
        }
    }
    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        if(menuVisibility&&!mUserVisibleHint){
            mUserVisibleHint = true;
        }
    }

    public void setupView() {
        collection_id = getArguments().getString("io.tordavexCOLLECTION_ID_KEY");
        presenter = new SavedAllPresenter(getActivity(), this);
        swipeRefreshLayoutInit();
        setupRecylcerView();
        initLoadMore();
        // Sent last, once the adapter and listeners exist, so a result passed to addSavedItem
        // finds savedAllAdapter already set.
        presenter.getAllSaved(getUserId(), collection_id, getLanguagApp());
    }

    public void setupRecylcerView(){
        savedAllAdapter = new SavedAllAdapter(getActivity(),this);
        recyclerview_car.setAdapter(savedAllAdapter);
        // Two vertical columns of varying height; with this manager initLoadMore always takes its
        // per-span branch.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview_car.setLayoutManager(layoutManager);
        recyclerview_car.setNestedScrollingEnabled(true);
    }

    @Override
    public void addSavedItem(List<SavedAllModel> items) {
        // Marks the first load as done, so a later onPause no longer flags it for a repeat. It
        // also stops the refresh spinner, whether the request came from setupView, a pull or
        // onResume.
        savedAllAdapter.addData(items);
        itemsLoaded = true;
        swipeRefreshStatus(false);
        // Looked up through the host activity's view hierarchy; if no view with this id is found
        // there, null is what reaches setEmptyView.
        View my_view = getActivity().findViewById(R.id.my_view);
        recyclerview_car.setEmptyView(my_view);

    }

    public void swipeRefreshLayoutInit() {
        swipe_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull sends the same request as the first load, with the current user,
                // collection id and language.
                presenter.getAllSaved(getUserId(), collection_id, getLanguagApp());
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
                   // GridLayoutManager is a subclass of LinearLayoutManager, so this branch must
                   // come before the linear one to be reached at all.
                   if (layout instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager)layout;
                    manager.findFirstCompletelyVisibleItemPosition();
                    lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // -1 means no item is completely visible, for example a single card taller
                    // than the list, so the last partly visible position is used instead.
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
                    // One slot per span; each slot gets the last completely visible position in
                    // its column, and the largest is the furthest item shown. With columns at 8
                    // and 9 and 10 items, lastVisibleItem becomes 9.
                    int[] lastPositions = new int[manager.getSpanCount()];
                    manager.findLastCompletelyVisibleItemPositions(lastPositions);
                    lastVisibleItem = findMax(lastPositions);

                    manager.findFirstVisibleItemPositions(lastPositions);
                }
                // Reaching the last item while scrolling marks the adapter as loading
                if (!savedAllAdapter.isLoading && (lastVisibleItem == totalItemCount -1) && (dx>0 || dy>0)) {
                    Log.d(TAG, "onScrolled: "+lastVisibleItem+"------"+totalItemCount);
                    savedAllAdapter.setLoaded(true);
                    return;
                }

            }
        });

    }
    /**
     * Returns the largest entry, starting from the first, so a span reporting -1 loses to any real
     * position: [-1, 4] gives 4. The array has one slot per span, two with the layout set in
     * setupRecylcerView.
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
        // Falls back to en when no language is stored under the preference key; every presenter
        // request here passes this value.
        return AppSharedPref.getAppSharedPrefInstance(getActivity()).getString("pref_settings_language_key", "en");
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pending presenter work is dropped whenever the fragment leaves the foreground, not only
        // on destroy; a first load dropped here is sent again on resume.
        presenter.unsubscribe();
        // itemsLoaded is never cleared, so once the first result has arrived, pausing and resuming
        // no longer sends a request.
        loadCancelled = !itemsLoaded;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the request, so a second onResume without a pause in between does not
        // send it again.
        if (loadCancelled) {
            loadCancelled = false;
            presenter.getAllSaved(getUserId(), collection_id, getLanguagApp());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onStart; the bus keeps a reference to this fragment until
        // this runs.
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // An offset of 0 means the app bar is fully expanded. Pull-to-refresh is enabled only
        // then, so a downward drag while the bar is collapsed or collapsing is not taken as a
        // refresh.
        if(verticalOffset == 0){
            swipe_refreshLayout.setEnabled(true);
        }else{
            swipe_refreshLayout.setEnabled(false);
        }

    }

    @Override
    public void onClickSavedItem(SavedAllModel model) {
        // Copies the card's fields into a ForYouItemModel, which is sent as a one-element
        // parcelable list under the activity data key.
        ForYouItemModel forYouItemModel = new ForYouItemModel();
        forYouItemModel.setDc_id(model.getDc_id());
        forYouItemModel.setContent_img_url(model.getContent_img_url());
        forYouItemModel.setTitle(model.getTitle());
        forYouItemModel.setDescription(model.getDescription());
        forYouItemModel.setIcon_url(model.getIcon_url());
        forYouItemModel.setYear(model.getYear());
        forYouItemModel.setDay(model.getDay());
        forYouItemModel.setSub_title(model.getSub_title());
        forYouItemModel.setType_id(model.getType_id());
        ArrayList<ForYouItemModel> forYouItemModels = new ArrayList<>();
        forYouItemModels.add(forYouItemModel);
        Intent detailsActivityIntent = new Intent(getActivity(), ForYouPostDetailsActivity.class);
        detailsActivityIntent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItemModels);
        startActivity(detailsActivityIntent);
    }

    @Override
    public void onQuranCardClick(SavedAllModel model) {
        // Same conversion as onClickSavedItem, but the list goes to QuranDetailsActivity.
        ForYouItemModel forYouItemModel = new ForYouItemModel();
        forYouItemModel.setDc_id(model.getDc_id());
        forYouItemModel.setContent_img_url(model.getContent_img_url());
        forYouItemModel.setTitle(model.getTitle());
        forYouItemModel.setDescription(model.getDescription());
        forYouItemModel.setIcon_url(model.getIcon_url());
        forYouItemModel.setYear(model.getYear());
        forYouItemModel.setDay(model.getDay());
        forYouItemModel.setSub_title(model.getSub_title());
        forYouItemModel.setType_id(model.getType_id());
        ArrayList<ForYouItemModel> forYouItemModels = new ArrayList<>();
        forYouItemModels.add(forYouItemModel);
        Intent detailsActivityIntent = new Intent(getActivity(), QuranDetailsActivity.class);
        detailsActivityIntent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItemModels);
        startActivity(detailsActivityIntent);
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered, from onStart until
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(EventBusForYouModel eventBusForYouModel) {
        try {
            eventBusForYouModel.getItemType();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
