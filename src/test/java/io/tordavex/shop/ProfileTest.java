/*
 * Exercises the user profile: the Profile tab in MainActivity, another seller's profile, the edit
 * screen's username checks and saving, location and picture changes, and saved collections. Each
 * test signs an account in on the test server, builds the screen and waits for the state its
 * assertions need. It then compares views, the server store and the local session. firstItemRow is
 * shared by the profile tests to reach a clickable item row under the collapsing header.
 */
package io.tordavex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.Finger;
import io.tordavex.MainActivity;
import io.tordavex.R;
import io.tordavex.ushop.home.ui.fragment.ShopFragment;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;
import io.tordavex.ushop.saved.ui.SavedFragment;
import io.tordavex.ushop.saved.ui.activity.SavedActivity;
import io.tordavex.ushop.userprofile.ui.activity.EditProfileActivity;
import io.tordavex.ushop.userprofile.ui.activity.UserProfileActivity;
import io.tordavex.ushop.userprofile.ui.fragment.EditProfileFragment;
import io.tordavex.ushop.userprofile.ui.fragment.UserProfileFragment;
import unnamed.ApiClientManager;
import unnamed.UmmahLocationModel;
import unnamed.UserLocationStore;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The profile's first item row, with the header scrolled away as a finger swiping up does. */
    private static View firstItemRow(UserProfileFragment fragment) {
        // Page 0 of the pager is the shop list. The helper waits for exactly 2 items, so it fits
        // only profiles with two listed products.
        ShopFragment shopPage = (ShopFragment) fragment.pagerAdapter.getItem(0);
        ShopTestSupport.waitFor(() -> shopPage.adapter != null && shopPage.adapter.getItemCount() == 2);
        // The header collapses without animation, so the change takes effect at once; the next
        // wait lets the RecyclerView lay out at least one child.
        fragment.appBarLayout.setExpanded(false, false);
        ShopTestSupport.waitFor(() -> ((RecyclerView) shopPage.getView().findViewById(R.id.recyclerView_shop)).getChildCount() > 0);
        return ((RecyclerView) shopPage.getView().findViewById(R.id.recyclerView_shop)).getChildAt(0);
    }

    @Test
    public void theProfileTabShowsTheHeaderTheGearAndTheShopAndSavedPages() {
        shop.signIn("seller-1", "amina.crafts");
        // Both first-open keys are turned off before MainActivity's setup reads them.
        io.tordavex.util.sharedpreferences.AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", false);
        io.tordavex.util.sharedpreferences.AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_4_SHARED_KEY", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopTestSupport.waitFor(() -> true);
        Finger.tap(main.findViewById(R.id.profile_graph));
        // After the tap, the profile tab's fragment is looked up by its tag.
        UserProfileFragment fragment = (UserProfileFragment) main.getSupportFragmentManager().findFragmentByTag("tab_profile");
        ShopTestSupport.waitFor(() -> fragment.pagerAdapter != null);

        assertEquals("@amina.crafts", fragment.textViewUsername.getText().toString());
        assertEquals("Amina Crafts", fragment.textViewProfileName.getText().toString());
        // "2 items" matches the two rows firstItemRow waits for on this seller's shop page.
        assertEquals("2 items", fragment.textViewProfileItems.getText().toString());
        // Owner: "Your shop", "Saved" (promotion is off by default).
        assertTrue(fragment.pagerAdapter.getCount() >= 2);
        assertTrue(fragment.pagerAdapter.getItem(1) instanceof SavedFragment);
        // The gear in the header's top row opens the profile settings; the back arrow is the activity's.
        assertFalse(fragment.imageViewBack.isShown());
        // On the user's own profile the back arrow is hidden; on the other seller's profile below,
        // the gear is hidden instead.
        Finger.tap(fragment.imageView_option);
        assertEquals(ProfileSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(firstItemRow(fragment));
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A "saved items" push switches the profile to its Saved page.
        unnamed.EventBusHolder.getBus().post(unnamed.ProfileTab.SAVED);
        // Index 1 is the Saved page asserted above, so the bus event selects it by position.
        assertEquals(1, fragment.viewPager_user_profile.getCurrentItem());

        // Another seller's profile ("View shop"): the back arrow, no gear, and its items open.
        UserProfileActivity other = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("io.tordavexUSER_PROFILE_ID", "seller-2")).setup().get();
        // The other profile is opened by user id and reuses UserProfileFragment; seller-2 must
        // also have two items for firstItemRow.
        UserProfileFragment seller = (UserProfileFragment) other.getSupportFragmentManager().getFragments().get(0);
        ShopTestSupport.waitFor(() -> seller.pagerAdapter != null);
        assertFalse(seller.imageView_option.isShown());
        Finger.tap(firstItemRow(seller));
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(seller.imageViewBack);
        // Tapping the back arrow finishes the hosting activity.
        assertTrue(other.isFinishing());
    }

    @Test
    public void usernameRulesAndAvailabilityAreCheckedWhileTyping() {
        shop.signIn("buyer-1", "buyer.one");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditProfileFragment fragment = (EditProfileFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The fragment is ready once its username field holds the signed-in user's name from the
        // server.
        ShopTestSupport.waitFor(() -> "buyer.one".equals(fragment.username));

        // "ab" has two characters, and the character-rule error shows at once, without idling the
        // looper.
        fragment.editTextUsername.setText("ab");
        assertEquals(View.VISIBLE, fragment.errorView_username.getVisibility());
        assertEquals(activity.getString(R.string.username_error_characters), fragment.errorView_username.getText().toString());

        fragment.editTextUsername.setText("amina.crafts");
        // idleFor moves the main looper's clock on by one second and runs the tasks due in that
        // time. This lets the availability check that follows typing go out; the test then waits
        // for the "exists" message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShopTestSupport.waitFor(() -> activity.getString(R.string.username_exists).equals(fragment.errorView_username.getText().toString()));

        fragment.editTextUsername.setText("buyer_two");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A free name makes the error view INVISIBLE rather than GONE.
        ShopTestSupport.waitFor(() -> fragment.errorView_username.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void theServerRefusesUsernamesOfWrongLengthOrCharacters() throws Exception {
        shop.signIn("buyer-1", "buyer.one");
        // The server's rules: a 2-character name, a name with a space and a 21-character name each
        // get 400. Another user's name gets 409, and the caller's own current name gets 200.
        assertEquals(400, ApiClientManager.getApiClientInstance().getApiService().checkUsername("ab", false).blockingFirst().code());
        assertEquals(400, ApiClientManager.getApiClientInstance().getApiService().checkUsername("has space", false).blockingFirst().code());
        assertEquals(400, ApiClientManager.getApiClientInstance().getApiService().checkUsername("a23456789012345678901", false).blockingFirst().code());
        assertEquals(409, ApiClientManager.getApiClientInstance().getApiService().checkUsername("yusuf.books", false).blockingFirst().code());
        assertEquals(200, ApiClientManager.getApiClientInstance().getApiService().checkUsername("buyer.one", false).blockingFirst().code());
    }

    @Test
    public void editingTheProfileSavesItOnTheServerAndLocally() {
        shop.signIn("buyer-1", "buyer.one");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditProfileFragment fragment = (EditProfileFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ShopTestSupport.waitFor(() -> "buyer.one".equals(fragment.username));

        fragment.editTextUsername.setText("buyer_two");
        // The bio contains a line break; the stored value has it replaced by a space.
        fragment.editTextBio.setText("Books\nand rugs");
        fragment.onDoneViewClicked();
        ShopTestSupport.waitFor(activity::isFinishing);

        assertEquals("buyer_two", shop.server.store().find("users", "user_id", "buyer-1").get("username").getAsString());
        assertEquals("Books and rugs", shop.server.store().find("users", "user_id", "buyer-1").get("bio").getAsString());
        // The new username must reach the local session as well as the server.
        assertEquals("buyer_two", UserSession.getInstance(shop.app).getUserName());
    }

    @Test
    public void aProfileThatFailsToLoadClosesTheLoadingAndSaysWhy() {
        // buyer-9 is signed in and then its user record is removed, so loading the profile fails.
        shop.signIn("buyer-9", "buyer.nine");
        shop.server.store().list("users").remove(shop.server.store().find("users", "user_id", "buyer-9"));
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();

        ShopTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The latest dialog is the progress dialog and it has been dismissed; the toast gives the
        // reason, and the activity stays open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // The user can leave the empty screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedLocationIsSavedWithItsCountryCode() {
        shop.signIn("buyer-1", "buyer.one");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditProfileFragment fragment = (EditProfileFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ShopTestSupport.waitFor(() -> "buyer.one".equals(fragment.username));

        // The place the location screens store for the profile.
        UmmahLocationModel place = new UmmahLocationModel();
        place.setLocation_full_address("Rruga e Kavajes, Tirana");
        place.setLocation_city("Tirana");
        place.setLocation_country_name("Albania");
        place.setLocation_country_code("AL");
        // The place is stored where the edit screen picks it up when done is pressed, so
        // onDoneViewClicked sends it without any location screen being opened.
        UserLocationStore.saveUserLocation(place);
        fragment.onDoneViewClicked();
        ShopTestSupport.waitFor(activity::isFinishing);

        com.google.gson.JsonObject user = shop.server.store().find("users", "user_id", "buyer-1");
        assertEquals("Albania", user.get("location_country_name").getAsString());
        assertEquals("AL", user.get("location_country_code").getAsString());
    }

    @Test
    public void savedProductsShowAsACollectionThatOpensItsItems() throws Exception {
        shop.signIn("buyer-1", "buyer.one");
        // Saving product 3 as buyer-1 gives the saved list one entry; execute() runs the call
        // synchronously.
        ApiClientManager.getApiClientInstance().getApiService().productSave(3, true).execute();

        // The extras name collection 1, its title and its type. The toolbar must show the title,
        // and the list must hold one item.
        SavedActivity host = Robolectric.buildActivity(SavedActivity.class, new Intent()
                .putExtra("io.tordavexSAVED_COLLECTION_ID_KEY", "1")
                .putExtra("io.tordavexSAVED_COLLECTION_NAME_KEY", "Shop")
                .putExtra("io.tordavexSAVED_COLLECTION_TYPE_ID_KEY", "1")).setup().get();
        SavedFragment items = (SavedFragment) host.getSupportFragmentManager().getFragments().get(0);
        ShopTestSupport.waitFor(() -> items.adapter.getItemCount() == 1);
        assertEquals("Shop", host.textView_toolbar_title.getText().toString());

        // The profile's Saved page lists the collection; a tap opens it.
        androidx.fragment.app.FragmentActivity profile = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the root Saved fragment; commitNow attaches it
        // synchronously, before the wait.
        SavedFragment root = SavedFragment.newInstance("", "", true);
        profile.getSupportFragmentManager().beginTransaction().add(android.R.id.content, root).commitNow();
        ShopTestSupport.waitFor(() -> root.adapter.getItemCount() == 1);
        // Tapping the collection must start an intent carrying collection id "1".
        root.onClickCollection((unnamed.SavedCollection) root.adapter.items.get(0));
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("1", opened.getStringExtra("io.tordavexSAVED_COLLECTION_ID_KEY"));
    }

    @Test
    public void aManualLocationAndANewPictureAreSavedWithTheProfile() throws Exception {
        shop.signIn("buyer-1", "buyer.one");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditProfileFragment fragment = (EditProfileFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ShopTestSupport.waitFor(() -> "buyer.one".equals(fragment.username));

        // The manual location screen hands back the typed address.
        fragment.goToManualLocation();
        // goToManualLocation started the picker for a result, and the test builds the picker
        // itself from that intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        io.tordavex.ummahcore.util.ulocation.manualLocation.ui.activity.ManualLocationActivity picker =
                Robolectric.buildActivity(io.tordavex.ummahcore.util.ulocation.manualLocation.ui.activity.ManualLocationActivity.class, pick).setup().get();
        unnamed.ManualLocationFragment manual = (unnamed.ManualLocationFragment) picker.getSupportFragmentManager().getFragments().get(0);
        manual.choose("Rruga e Kavajes, Tirana");
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker's result intent is handed to the fragment by the test, with request code
        // 1004, and the location field then shows the chosen address.
        fragment.onActivityResult(1004, android.app.Activity.RESULT_OK, result);
        assertEquals("Rruga e Kavajes, Tirana", fragment.editProfile_location_value.getText().toString());

        // A photo cropped in the photo editor becomes the new picture.
        java.io.File photo = new java.io.File(shop.app.getCacheDir(), "me.jpg");
        // A 40 by 30 JPEG at quality 90 is written to the cache directory, so the photo editor has
        // a real file to open.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        io.tordavex.ushop.sellitem.ui.activity.EditPhotoActivity editor = Robolectric.buildActivity(
                io.tordavex.ushop.sellitem.ui.activity.EditPhotoActivity.class,
                new Intent().putExtra("io.tordavexSELL_ITEM_PHOTO_PATH_KEY", photo.getAbsolutePath())).setup().get();
        // Saving in the editor is what sets the edit fragment's imageUrlPath, which is checked
        // right after.
        editor.savePhoto();
        assertNotNull(fragment.imageUrlPath);

        // Done sends both changes: the store gets the typed address and an image_url ending in
        // ".jpg".
        fragment.onDoneViewClicked();
        ShopTestSupport.waitFor(activity::isFinishing);
        com.google.gson.JsonObject user = shop.server.store().find("users", "user_id", "buyer-1");
        assertEquals("Rruga e Kavajes, Tirana", user.get("location_full_address").getAsString());
        assertTrue(user.get("image_url").getAsString().endsWith(".jpg"));
    }
}
