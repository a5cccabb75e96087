/*
 * Exercises the product page: loading, likes, photo zoom, the private-offer form, and marking a
 * product sold from a page left behind another. It also checks MainActivity's app-link and tab
 * handling while a product page is open. open starts ProductDetailsActivity for a product id and
 * waits until the fragment holds its model. In one test the class subscribes to the event bus,
 * counting EventBusModel events in busModels, and can unregister the page kept in the page field.
 */
package io.tordavex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.tordavex.Finger;
import io.tordavex.MainActivity;
import io.tordavex.R;
import io.tordavex.base.EventBusModel;
import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.productdetails.ui.fragment.ProductDetailsFragment;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.EventBusHolder;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    private ShopTestSupport shop;
    private ProductDetailsFragment page;
    /**
     * Counts the EventBusModel events delivered to this test object after it registers; the
     * app-link test expects exactly 2.
     */
    private int busModels;

    @Subscribe
    public void onEvent(EventBusModel event) {
        // Were the product page's re-post to come back to the bus it listens on, it would go round
        // for ever: after a hundred rounds the page leaves the bus, so the test fails, not hangs.
        if (++busModels > 100) EventBusHolder.getBus().unregister(page);
    }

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
        // Waiting for productDetailsModel means the views asserted next have been filled from the
        // server response.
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

        Finger.tap(fragment.buttonLike);
        // The like is checked in the store: a likes record for buyer-1 must exist and its ids
        // array must hold exactly one product. The null check keeps the second find from being
        // dereferenced before the record appears.
        ShopTestSupport.waitFor(() -> shop.server.store().find("likes", "userId", "buyer-1") != null
                && shop.server.store().find("likes", "userId", "buyer-1").getAsJsonArray("ids").size() == 1);
        assertTrue(fragment.productDetailsModel.getDetails().getLiked());
    }

    @Test
    public void aPhotoOpensFullScreenAndAPrivateOfferOpensTheOfferChat() {
        shop.signIn("buyer-1", "buyer.one");
        ProductDetailsFragment fragment = open("1");

        // Clicking the first slide starts ZoomImageActivity. Building that activity from the same
        // intent checks that the extras carry the product's single photo.
        fragment.slider.performItemClick(0);
        android.content.Intent zoom = org.robolectric.Shadows.shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageActivity zoomed =
                Robolectric.buildActivity(io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageActivity.class, zoom).setup().get();
        io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageFragment pictures =
                (io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageFragment) zoomed.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, pictures.slider.getCount());

        Finger.tap(fragment.offerButton);
        assertEquals(android.view.View.VISIBLE, fragment.offerLayout.getVisibility());
        // Idles the main looper so work posted when the form opened runs before the text is typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment.messageInputView.getInputEditText().setText("Is 40 fine?");
        Finger.tap(fragment.messageInputView.getButton());
        android.content.Intent chat = org.robolectric.Shadows.shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(io.tordavex.ushop.offerschat.offersmessages.ui.activity.OffersMessageActivity.class.getName(),
                chat.getComponent().getClassName());
        unnamed.OfferMessageData offer = (unnamed.OfferMessageData) chat.getSerializableExtra(
                io.tordavex.ushop.offerschat.offersmessages.ui.activity.OffersMessageActivity.OFFER_DATA_KEY);
        // The offer carries 45.0, the listed price shown as "€45", while the typed question
        // becomes its text.
        assertEquals(45.0, offer.getPrice(), 0);
        assertEquals("Is 40 fine?", offer.getText());
    }

    @Test
    public void aProductPageLeftBehindAnotherMarksItsOwnProductSold() {
        shop.signIn("seller-1", "amina.crafts");
        ProductDetailsFragment first = open("1");
        open("2");

        // Back on the first product's page, the owner marks it sold.
        first.showMarkAsSoldConfirm();
        // The confirm dialog is the latest one shown. Idling lets it finish building its views
        // before its OK button is searched for by its string.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Finger.tap(findText(dialog.getWindow().getDecorView(), first.getString(R.string.ok)));
        // The wait ends when either product changes, so an update to the wrong product fails the
        // assertions below instead of timing out. Product 1 must be at 4 and product 2 still at 0.
        ShopTestSupport.waitFor(() -> status("1") != 0 || status("2") != 0);
        assertEquals(4, status("1"));
        assertEquals(0, status("2"));
    }

    /**
     * Reads the statusId of a product record from the test server's store.
     */
    private int status(String productId) {
        return shop.server.store().find("products", "id", productId).get("statusId").getAsInt();
    }

    /**
     * Depth-first search of a view tree, in child order, for the first TextView whose text equals
     * the given string; returns null when none matches. A Button is a TextView, so this finds the
     * dialog's OK button.
     */
    private static android.widget.TextView findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void withAProductPageOpenAnAppLinkAndReselectingATabWork() {
        // Both first-open keys are written before MainActivity is built, because setup() runs its
        // creation.
        AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", false);
        AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_4_SHARED_KEY", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // page must be set before this test registers on the bus, because onEvent unregisters it
        // after a hundred events.
        page = open("1");
        EventBusHolder.getBus().register(this);

        // An app link re-selects the For You tab (event 986) and opens its screen.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://" + main.getString(R.string.appLinkBaseURL) + "/appdl/profile-settings")));
        // getNextStartedActivity takes the oldest started intent not yet read, here the one from
        // the app link.
        assertEquals(ProfileSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Tapping the Shop tab twice re-selects it (event 3232).
        Finger.tap(main.findViewById(R.id.shop_graph));
        Finger.tap(main.findViewById(R.id.shop_graph));
        // Two events reach this subscriber across the app link and the two taps. A page re-posting
        // to the bus would push the count well past that.
        assertEquals(2, busModels);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling runs the fragment transactions posted by the taps, so the test can then check
        // that the shop tab's fragment is visible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_shop").isVisible());
    }
}
