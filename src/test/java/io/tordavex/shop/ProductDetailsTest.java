package io.tordavex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.productdetails.ui.fragment.ProductDetailsFragment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private ProductDetailsFragment open(String productId) {
        Intent intent = new Intent(shop.app, ProductDetailsActivity.class).putExtra("io.tordavexPRODUCT_ID_KEY", productId);
        ActivityController<ProductDetailsActivity> controller = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup();
        ProductDetailsFragment fragment = (ProductDetailsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        ShopTestSupport.waitFor(() -> fragment.productDetailsModel != null);
        return fragment;
    }

    @Test
    public void showsTheProductAndStoresTheViewersLike() {
        shop.signIn("buyer-1", "buyer.one");
        ProductDetailsFragment fragment = open("1");

        assertEquals("Wool prayer rug", fragment.textViewProductTitle.getText().toString());
        assertEquals("€45", fragment.textViewPrice.getText().toString());
        assertEquals("@amina.crafts", fragment.textViewUsernameShop.getText().toString());
        // The seller's other product is offered under "more from this shop".
        assertEquals(1, fragment.recyclerViewMoreAboutShop.getAdapter().getItemCount());

        fragment.buttonLike.performClick();
        ShopTestSupport.waitFor(() -> shop.server.store().find("likes", "userId", "buyer-1") != null
                && shop.server.store().find("likes", "userId", "buyer-1").getAsJsonArray("ids").size() == 1);
        assertTrue(fragment.productDetailsModel.getDetails().getLiked());
    }

    @Test
    public void aPhotoOpensFullScreenAndAPrivateOfferOpensTheOfferChat() {
        shop.signIn("buyer-1", "buyer.one");
        ProductDetailsFragment fragment = open("1");

        fragment.slider.performItemClick(0);
        android.content.Intent zoom = org.robolectric.Shadows.shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageActivity zoomed =
                Robolectric.buildActivity(io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageActivity.class, zoom).setup().get();
        io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageFragment pictures =
                (io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageFragment) zoomed.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, pictures.slider.getCount());

        fragment.offerButton.performClick();
        assertEquals(android.view.View.VISIBLE, fragment.offerLayout.getVisibility());
        fragment.messageInputView.getInputEditText().setText("Is 40 fine?");
        fragment.messageInputView.getButton().performClick();
        android.content.Intent chat = org.robolectric.Shadows.shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(io.tordavex.ushop.offerschat.offersmessages.ui.activity.OffersMessageActivity.class.getName(),
                chat.getComponent().getClassName());
        unnamed.OfferMessageData offer = (unnamed.OfferMessageData) chat.getSerializableExtra(
                io.tordavex.ushop.offerschat.offersmessages.ui.activity.OffersMessageActivity.OFFER_DATA_KEY);
        assertEquals(45.0, offer.getPrice(), 0);
        assertEquals("Is 40 fine?", offer.getText());
    }
}
