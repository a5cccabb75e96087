/*
 * If the SearchPageModel extra carries a search text, that search runs at once; otherwise the
 * history page loads. Both loads run on the io scheduler, deliver on the main thread and are held
 * in one CompositeDisposable that is cleared in onDestroy. Clearing uses a Retrofit Callback
 * instead. historyLayout and adapter are shared: the history page fills both, a search result
 * empties the history rows and replaces the products, and a clear empties both.
 */
package io.tordavex.ushop.usearch.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.home.ui.fragment.ShopProductsAdapter;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClientManager;
import unnamed.SearchPageModel;
import unnamed.ShopPage;
import unnamed.ShopPageRequest;

/**
 * Shop search: the user's recent searches (tap one to search it again, or clear them) and the
 * products matching a search (shop/search/page); a product opens its details.
 */
public class SearchActivity extends BaseActivity {

    public static final String SEARCH_PAGE_KEY = "io.tordavexSEARCH_PAGE_KEY";

    /**
     * Static holder for the starter; callers write SearchActivity.Companion.startActivity(...).
     */
    public static final Companion Companion = new Companion();

    public EditText editTextSearch;
    public LinearLayout historyLayout;
    public RecyclerView recyclerView;
    public ShopProductsAdapter adapter;
    public SearchPageModel searchPage;
    /**
     * Holds the Rx subscriptions of loadHistory and search.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static final class Companion {
        public void startActivity(Context context, SearchPageModel searchPageModel) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra(SEARCH_PAGE_KEY, searchPageModel);
            // NEW_TASK lets the screen start from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchPage = (SearchPageModel) getIntent().getSerializableExtra(SEARCH_PAGE_KEY);
        editTextSearch = findViewById(R.id.editText_search);
        historyLayout = findViewById(R.id.linearLayout_search_history);
        recyclerView = findViewById(R.id.recyclerView_search);
        adapter = new ShopProductsAdapter(this, productId -> ProductDetailsActivity.startActivity(productId, this));
        // Products show in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a search. Other actions return false, so
            // their default handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(editTextSearch.getText().toString());
                return true;
            }
            return false;
        });
        findViewById(R.id.textView_search_clear).setOnClickListener(v -> clearHistory());
        if (searchPage != null && searchPage.getSearch() != null) {
            editTextSearch.setText(searchPage.getSearch());
            search(searchPage.getSearch());
        } else {
            loadHistory();
        }
    }

    public void loadHistory() {
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().getShopBasedOnSearchHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHistory, error -> { }));
    }

    public void showHistory(ShopPage page) {
        // Rows are removed first, so a repeated load does not duplicate them.
        historyLayout.removeAllViews();
        if (page.getSearchHistory() != null) {
            for (String text : page.getSearchHistory()) {
                TextView row = new TextView(this);
                row.setText(text);
                // Opaque dark grey text. The padding is 12 raw pixels, not dp.
                row.setTextColor(0xFF212121);
                row.setPadding(0, 12, 0, 12);
                // Each row keeps its own text; a tap fills the field and searches it.
                row.setOnClickListener(v -> {
                    editTextSearch.setText(text);
                    search(text);
                });
                historyLayout.addView(row);
            }
        }
        // The recently viewed products.
        adapter.clear();
        adapter.addAll(page.getProducts());
    }

    public void search(String text) {
        // Null, empty or whitespace-only text sends no request. Other text is sent trimmed, so "
        // shoes " becomes "shoes".
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        ShopPageRequest request = new ShopPageRequest();
        // The page id is null when the screen opened without a page. Only page 1 is ever requested
        // here.
        request.setPageId(searchPage != null ? String.valueOf(searchPage.getId()) : null);
        request.setSearch(text.trim());
        request.setPageNumber(1);
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().getShopBasedOnSearch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // A result replaces the history rows and the product list.
                    historyLayout.removeAllViews();
                    adapter.clear();
                    adapter.addAll(page.getProducts());
                }, error -> { }));
    }

    public void clearHistory() {
        // Both flags are true: the search history and the recently viewed products are both
        // cleared.
        ApiClientManager.getApiClientInstance().getApiService().clearSearchHistoryAndRecentlyViewedProducts(true, true)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Retrofit calls onResponse for any HTTP status, so both lists empty on
                        // any server answer. Only a network failure (onFailure) leaves them as
                        // they are.
                        historyLayout.removeAllViews();
                        adapter.clear();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposes pending Rx work so no result reaches the views after destroy; the Retrofit call
        // from clearHistory is not held here.
        disposable.clear();
        super.onDestroy();
    }
}
