/*
 * Covers the private-offer chat and product promotion against the test server. openOfferChat signs
 * a buyer in, builds an offer for product 1 and starts OffersMessageActivity with it. It returns
 * the controller once the first message is shown, so a test can read the activity or recreate it.
 * Counter-offers go through onSubmit and are checked both on screen and in the stored offer's
 * messages array. The promotion and status tests switch accounts with signIn and call the API
 * client directly to check that the server refuses non-owners.
 */
package io.tordavex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.tordavex.ushop.offerschat.offersmessages.ui.activity.OffersMessageActivity;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.promotion.ui.activity.PromotionDetailActivity;
import io.tordavex.ushop.promotion.ui.activity.PromotionPackageActivity;
import unnamed.ApiClientManager;
import unnamed.OfferMessageData;
import unnamed.ProductDetailsPresenter;
import unnamed.ProductDetailsResponse;
import unnamed.ProductDetailsView;
import unnamed.RejectionModel;

@RunWith(RobolectricTestRunner.class)
public class OfferAndPromotionTest {

    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void aPrivateOfferOpensTheChatAndACounterOfferIsAdded() {
        OffersMessageActivity chat = openOfferChat("45.0", "€", 40).get();
        // The first row joins "@", the buyer's username, the offer text and, in brackets, the
        // currency symbol and price. The int price 40 prints with no decimals.
        assertEquals("@buyer.one: Would you take 40? (Offer €40)",
                ((TextView) chat.messagesLayout.getChildAt(0)).getText().toString());

        chat.messageInput.getInputEditText().setText("Or 42");
        // onSubmit takes the message text and a second string of currency symbol followed by
        // amount. The stored counter-offer is message 1, after the original at 0, with price 42.0.
        chat.onSubmit("Or 42", "€42");
        ShopTestSupport.waitFor(() -> chat.messagesLayout.getChildCount() == 2);
        JsonObject stored = shop.server.store().list("offers").get(0);
        assertEquals("buyer-1", stored.get("buyerId").getAsString());
        assertEquals(42.0, stored.getAsJsonArray("messages").get(1).getAsJsonObject().get("price").getAsDouble(), 0);
        // The offer id the chat holds must match the stored offer, so that later messages are
        // added to that offer.
        assertEquals(chat.offerId, stored.get("offerId").getAsString());
    }

    @Test
    public void aNewOfferIsSentOnceWhenTheChatIsRecreated() {
        ActivityController<OffersMessageActivity> controller = openOfferChat("45.0", "€", 40);

        // The screen turns: the offer it already sent is not sent again.
        controller.recreate();
        // recreate() destroys the activity and builds a new one from its saved state. The stored
        // offer still has 1 message and the new screen 1 row, so creating the activity again did
        // not send the offer twice.
        OffersMessageActivity chat = controller.get();
        ShopTestSupport.waitFor(() -> chat.messagesLayout.getChildCount() >= 1);
        assertEquals(1, shop.server.store().list("offers").get(0).getAsJsonArray("messages").size());
        assertEquals(1, chat.messagesLayout.getChildCount());
        assertEquals(shop.server.store().list("offers").get(0).get("offerId").getAsString(), chat.offerId);
    }

    @Test
    public void aCounterOfferInATwoLetterCurrencyKeepsItsPrice() {
        OffersMessageActivity chat = openOfferChat("90.0", "KM", 80).get();

        // The input hands over the currency and the amount, "KM" + "85".
        chat.onSubmit("Or 85", "KM85");
        ShopTestSupport.waitFor(() -> chat.messagesLayout.getChildCount() == 2);
        JsonObject counter = shop.server.store().list("offers").get(0).getAsJsonArray("messages").get(1).getAsJsonObject();
        // The price must be present, not JSON null, and equal to 85.0, so the amount has to be
        // separated from a symbol two characters long.
        assertTrue(counter.has("price") && !counter.get("price").isJsonNull());
        assertEquals(85.0, counter.get("price").getAsDouble(), 0);
    }

    @Test
    public void theOwnerBoostsAProductAndSeesTheInsightAndCancels() {
        shop.signIn("seller-1", "amina.crafts");
        PromotionPackageActivity boost = Robolectric.buildActivity(PromotionPackageActivity.class,
                new Intent().putExtra(PromotionPackageActivity.PRODUCT_ID_KEY, "2")).setup().get();
        // promote() runs as the product's owner. The test waits for the activity to finish before
        // reading product 2 back from the store.
        boost.promote();
        ShopTestSupport.waitFor(boost::isFinishing);
        JsonObject product = shop.server.store().find("products", "id", "2");
        assertTrue(product.get("is_promoted").getAsBoolean());

        int promotionId = product.get("promotion_id").getAsInt();
        PromotionDetailActivity insight = Robolectric.buildActivity(PromotionDetailActivity.class,
                new Intent().putExtra(PromotionDetailActivity.PROMOTION_ID_KEY, promotionId)).setup().get();
        // The detail screen fills in asynchronously, so the test waits for a non-empty title
        // before comparing it.
        ShopTestSupport.waitFor(() -> ((TextView) insight.findViewById(io.tordavex.R.id.textView_promotion_title)).getText().length() > 0);
        assertEquals("Wall calligraphy", ((TextView) insight.findViewById(io.tordavex.R.id.textView_promotion_title)).getText().toString());

        insight.cancelPromotion();
        // Cancelling is checked only in the store, by waiting until product 2's is_promoted turns
        // false.
        ShopTestSupport.waitFor(() -> !shop.server.store().find("products", "id", "2").get("is_promoted").getAsBoolean());
    }

    @Test
    public void onlyTheOwnerMayMarkAProductSoldOrDeleteIt() throws Exception {
        shop.signIn("buyer-1", "buyer.one");
        // As a buyer, the status endpoint answers 403, and product 1 keeps statusId 0.
        assertEquals(403, ApiClientManager.getApiClientInstance().getApiService().productStatus(1, "sold").execute().code());
        assertEquals(0, shop.server.store().find("products", "id", "1").get("statusId").getAsInt());

        shop.signIn("seller-1", "amina.crafts");
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("io.tordavexPRODUCT_ID_KEY", "1")).setup().get();
        // The presenter gets a view that ignores every callback, so the only observable effects
        // are the screen finishing and the store changing.
        ProductDetailsPresenter presenter = new ProductDetailsPresenter(new ProductDetailsView() {
            public void onGetProductDetails(ProductDetailsResponse productDetails) { }
            public void showMessage(String message) { }
            public void showHideLoading(boolean show) { }
            public void showRejectReason(RejectionModel rejectionModel) { }
        }, screen);
        presenter.productStatus(1, "removed");
        ShopTestSupport.waitFor(screen::isFinishing);
        // After "removed", the store holds statusId 5. Fetching the product's details then errors,
        // which onErrorReturnItem turns into false.
        assertEquals(5, shop.server.store().find("products", "id", "1").get("statusId").getAsInt());
        assertFalse(ApiClientManager.getApiClientInstance().getApiService().getProductDetails("1")
                .map(p -> true).onErrorReturnItem(false).blockingFirst());
    }

    /** A buyer's private offer on product 1 opens the chat, which shows the offer once sent. */
    private ActivityController<OffersMessageActivity> openOfferChat(String listedPrice, String currency, int price) {
        shop.signIn("buyer-1", "buyer.one");
        OfferMessageData offer = new OfferMessageData();
        offer.setProduct_id(1);
        offer.setProduct_title("Wool prayer rug");
        offer.setProduct_price(listedPrice);
        offer.setProduct_currency_symbol(currency);
        offer.setPrice(Double.valueOf(price));
        offer.setText("Would you take " + price + "?");
        ActivityController<OffersMessageActivity> controller = Robolectric.buildActivity(OffersMessageActivity.class, new Intent()
                .putExtra(OffersMessageActivity.PRODUCT_ID_KEY, "1")
                .putExtra(OffersMessageActivity.OFFER_DATA_KEY, offer)).setup();
        // Returning only once one message row exists means every caller starts with a sent offer
        // already on screen.
        ShopTestSupport.waitFor(() -> controller.get().messagesLayout.getChildCount() == 1);
        return controller;
    }
}
