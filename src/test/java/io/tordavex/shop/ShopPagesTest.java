/*
 * Robolectric tests of the shop's browsing screens against the local backend server started by
 * ShopTestSupport: the shop tab's product list and opening a product, a dynamic page's products
 * and title, and search with its history. Each test signs in "buyer-1" on a fresh server, and the
 * expected counts and titles come from that server's stored data. Server answers arrive off the
 * main thread, so every check on loaded data goes through waitFor, which idles the main looper
 * until the condition holds or thirty seconds pass.
 */
package io.tordavex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.ushop.home.ui.activity.DynamicPageActivity;
import io.tordavex.ushop.home.ui.fragment.ShopFragment;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.usearch.ui.activity.SearchActivity;
import unnamed.SearchPageModel;

@RunWith(RobolectricTestRunner.class)
public class ShopPagesTest {

    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
        shop.signIn("buyer-1", "buyer.one");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void theShopTabListsProductsAndOpensOne() {
        // A bare FragmentActivity hosts the fragment, so the shop fragment is tested on its own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopFragment fragment = ShopFragment.newInstance();
        // commitNow attaches the fragment at once, so its views and adapter exist before waitFor
        // starts polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() == 4);

        // Robolectric does not lay the list out by itself; without this measure and layout the
        // list has no child views and getChildAt(0) returns null.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        Finger.tap(fragment.recyclerView.getChildAt(0));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The first row opens the product with id "1".
        assertEquals("1", opened.getStringExtra("io.tordavexPRODUCT_ID_KEY"));
    }

    @Test
    public void aDynamicPageShowsItsProductsAndTitle() {
        DynamicPageActivity activity = Robolectric.buildActivity(DynamicPageActivity.class,
                new Intent().putExtra("io.tordavexSHOP_PAGE_ID_KEY", "2")).setup().get();
        // The activity adds its fragment under the tag "DynamicPage".
        ShopFragment fragment = (ShopFragment) activity.getSupportFragmentManager().findFragmentByTag("DynamicPage");
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() == 2);
        // The title is filled in only after the server answers, so it is polled as well.
        ShopTestSupport.waitFor(() -> "Books".equals(((TextView) activity.findViewById(R.id.textView_title)).getText().toString()));
    }

    @Test
    public void searchFindsProductsAndKeepsTheHistory() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchActivity.SEARCH_PAGE_KEY, new SearchPageModel())).setup().get();
        activity.search("rug");
        ShopTestSupport.waitFor(() -> activity.adapter.getItemCount() == 1);
        // Of the stored products, only one matches "rug".
        assertEquals("Wool prayer rug", activity.adapter.getProducts().get(0).getTitle());

        activity.loadHistory();
        // The history holds the query just made, shown as a single row.
        ShopTestSupport.waitFor(() -> activity.historyLayout.getChildCount() == 1);
        assertEquals("rug", ((TextView) activity.historyLayout.getChildAt(0)).getText().toString());

        activity.clearHistory();
        ShopTestSupport.waitFor(() -> activity.historyLayout.getChildCount() == 0);
        assertNotNull(shop.server.store().find("searches", "userId", "buyer-1"));
        // Clearing the history keeps the user's search record on the server but empties its ids
        // list.
        assertEquals(0, shop.server.store().find("searches", "userId", "buyer-1").getAsJsonArray("ids").size());
    }
}
