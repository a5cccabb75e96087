/*
 * Paging is driven by three fields: nextPage is the number to ask for, hasMore stops requests
 * after the server reports the end, and loading allows only one request in flight. loadNextPage
 * runs at start and when a downward scroll reaches the last item. It gets an Observable from
 * request, which picks the user-shop or the page endpoint, and hands each answer to showPage,
 * which appends products and advances the page. reload clears pending work and the list and starts
 * again from page 1. Bus events can trigger reload or scroll back to the top.
 */
package io.tordavex.ushop.home.ui.fragment;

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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.base.EventBusEvent;
import io.tordavex.base.EventBusModel;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import unnamed.ApiClientManager;
import unnamed.BaseFragment;
import unnamed.EventBusHolder;
import unnamed.ShopPage;
import unnamed.ShopPageRequest;

/**
 * A shop page's products, paged (page 1 first, the next page when the list is scrolled to its
 * end): the Shop tab (the home page, id 1), a user's shop in the profile (the page of that user,
 * shop/profile/page) or a dynamic page. A tap opens the product. It reloads on the profile's pull
 * to refresh (707, page id "-1") and when a product is added (1024), and goes back to the top
 * when the Shop tab is selected again (3232).
 */
public class ShopFragment extends BaseFragment {

    public static final String HOME_PAGE_ID = "1";
    /**
     * Argument keys shared by arguments, which writes them, and onCreateView, which reads them.
     */
    private static final String PAGE_ID_KEY = "io.tordavexSHOP_PAGE_ID_KEY";
    private static final String USER_SHOP_KEY = "io.tordavexSHOP_IS_USER_SHOP_KEY";
    private static final String USER_ID_KEY = "io.tordavexUSER_PROFILE_ID";

    public RecyclerView recyclerView;
    public TextView textViewTitle;
    public TextView textViewEmpty;
    public ShopProductsAdapter adapter;

    protected String pageId;
    protected boolean userShop;
    protected String userId;
    /**
     * 1-based number of the page to request next; it advances only when a page arrives.
     */
    protected int nextPage = 1;
    protected boolean hasMore = true;
    /**
     * True while a request is in flight; loadNextPage returns early while it is set.
     */
    protected boolean loading;
    /**
     * Holds the in-flight page request so reload and onDestroy can dispose of it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /** The Shop tab: the home page. */
    public static ShopFragment newInstance() {
        return newInstance(HOME_PAGE_ID, false, null);
    }

    /** A page; userShop: the shop of userId (the profile's "Your shop"). */
    public static ShopFragment newInstance(String pageId, boolean userShop, String userId) {
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(arguments(pageId, userShop, userId));
        return fragment;
    }

    protected static Bundle arguments(String pageId, boolean userShop, String userId) {
        Bundle args = new Bundle();
        args.putString(PAGE_ID_KEY, pageId);
        args.putBoolean(USER_SHOP_KEY, userShop);
        args.putString(USER_ID_KEY, userId);
        return args;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_shop);
        textViewTitle = view.findViewById(R.id.textView_shop_title);
        textViewEmpty = view.findViewById(R.id.textView_shop_empty);
        // Without arguments the fragment shows the home page, not as a user shop, with a null user
        // id.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        pageId = args.getString(PAGE_ID_KEY, HOME_PAGE_ID);
        userShop = args.getBoolean(USER_SHOP_KEY);
        userId = args.getString(USER_ID_KEY);

        adapter = new ShopProductsAdapter(getActivity(),
                productId -> ProductDetailsActivity.startActivity(productId, getActivity()));
        // Two columns, which is also the span the last-item check below works with.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolls count; with 20 items, a last visible position of 19
                // requests the next page. Next pages are asked for only from scroll events.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });
        reload();
        return view;
    }

    /** The page from its start. */
    public void reload() {
        // Disposing of the pending request means its callbacks will not run, so loading is reset
        // here instead of in them.
        disposable.clear();
        loading = false;
        nextPage = 1;
        hasMore = true;
        // The list is emptied before page 1 is requested, so old products are never mixed with the
        // new page.
        adapter.clear();
        loadNextPage();
    }

    public void loadNextPage() {
        // Returns early while a request is in flight or after the last page, so repeated scroll
        // events send one request.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        disposable.add(request(nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPage, error -> {
                    loading = false;
                    textViewEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }));
    }

    protected Observable<ShopPage> request(int pageNumber) {
        // The user-shop endpoint takes a request object with page id, user id and page number; the
        // other endpoint takes the page id as an int.
        if (userShop) {
            ShopPageRequest request = new ShopPageRequest();
            request.setPageId(pageId);
            request.setUserId(userId);
            request.setPageNumber(pageNumber);
            return ApiClientManager.getApiClientInstance().getApiService().getShopBasedOnUserId(request);
        }
        // pageId must be a decimal integer here; Integer.parseInt throws NumberFormatException
        // otherwise.
        return ApiClientManager.getApiClientInstance().getApiService().getShopPage(Integer.parseInt(pageId), pageNumber);
    }

    protected void showPage(ShopPage page) {
        loading = false;
        // After page 1 arrives nextPage becomes 2, so the next request asks for page 2.
        nextPage++;
        hasMore = page.getHasMore();
        // Products are appended, so items already shown keep their positions.
        adapter.addAll(page.getProducts());
        textViewEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment comes back into view, and greenrobot EventBus
        // throws if a subscriber registers twice, hence the check.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering only here keeps events arriving while the fragment is stopped.
        EventBusHolder.getBus().unregister(this);
        disposable.clear();
        super.onDestroy();
    }

    /**
     * MAIN delivers on the main thread; the Object parameter makes this method receive every event
     * type posted to the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Events that arrive before onCreateView has built the list are ignored.
        if (recyclerView == null) {
            return;
        }
        if (event instanceof EventBusEvent) {
            EventBusEvent busEvent = (EventBusEvent) event;
            // 707 reloads only a user shop and only for page id "-1"; 1024 reloads every shop
            // fragment.
            if ((busEvent.getAction_id() == 707 && userShop && "-1".equals(busEvent.getShop_page_id()))
                    || busEvent.getAction_id() == 1024) {
                reload();
            }
        } else if (event instanceof EventBusModel && ((EventBusModel) event).getEvent_id() == 3232 && !userShop) {
            recyclerView.scrollToPosition(0);
        }
    }
}
