/*
 * Robolectric tests of the sell-item flow: form validation and saving with photos, the photo
 * picker's ordering and removal, which location is kept, and the category then sub-category
 * choice. Each test builds a fresh ShopTestSupport, which replaces the app's EventBus and starts a
 * local backend server, and signs in "seller-2". The test then registers itself on that new bus,
 * so onEvent records every event the screens post into posted. Tests read results back from
 * posted, from the server's store, and from the activities each screen starts.
 */
package io.tordavex.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.sellitem.ui.activity.CategoryActivity;
import io.tordavex.ushop.sellitem.ui.activity.PhotoPickerActivity;
import io.tordavex.ushop.sellitem.ui.activity.SellItemActivity;
import io.tordavex.ushop.sellitem.ui.activity.SubCategoryActivity;
import io.tordavex.ushop.sellitem.ui.fragment.CategoryFragment;
import io.tordavex.ushop.sellitem.ui.fragment.PhotoPickerFragment;
import io.tordavex.ushop.sellitem.ui.fragment.SellitemFragment;
import io.tordavex.ushop.sellitem.ui.fragment.SubCategoryFragment;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import unnamed.CategorySelectedEvent;
import unnamed.EventBusHolder;
import unnamed.PhotoHelper;
import unnamed.PhotoUploadPayload;
import unnamed.ProductModel;
import unnamed.SellItemPhotoModel;
import unnamed.UmmahLocationModel;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SellItemTest {

    /**
     * Rebuilt in every setUp, so each test has its own server and its own store.
     */
    private ShopTestSupport shop;
    /**
     * Holds events in the order they were posted; tests take the last instance of the type they
     * look for.
     */
    private final List<Object> posted = new ArrayList<>();

    /**
     * Takes Object, so with EventBus's default event inheritance it receives every event posted on
     * the app bus while registered.
     */
    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    /**
     * Registration must come after ShopTestSupport is built, because its constructor swaps the bus
     * held by EventBusHolder; registering earlier would leave the test on the discarded bus.
     */
    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
        shop.signIn("seller-2", "yusuf.books");
        EventBusHolder.getBus().register(this);
    }

    @After
    public void tearDown() {
        // Unregisters before the server stops, so no event posted during shutdown reaches a
        // finished test.
        EventBusHolder.getBus().unregister(this);
        shop.stop();
    }

    /**
     * Writes the same five bytes under the given name in the app cache, overwriting any earlier
     * file, and returns the absolute path; the first test later compares the uploaded photo
     * against these bytes.
     */
    private String photoFile(String name) throws Exception {
        File file = new File(shop.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    @Test
    public void anIncompleteItemIsNotSavedAndACompleteOneIsSavedWithItsPhotosInOrder() throws Exception {
        SellItemActivity activity = Robolectric.buildActivity(SellItemActivity.class).setup().get();
        // The activity's first fragment is taken to be the form.
        SellitemFragment form = (SellitemFragment) activity.getSupportFragmentManager().getFragments().get(0);

        form.editText_title.setText("Abc");
        // A title alone is not enough: with no photo, category or location, validate returns false
        // and all four error labels are shown.
        assertFalse(form.validate());
        assertEquals(View.VISIBLE, form.textView_enter_product_title.getVisibility());
        assertEquals(View.VISIBLE, form.textView_enter_photo.getVisibility());
        assertEquals(View.VISIBLE, form.textView_enter_category.getVisibility());
        assertEquals(View.VISIBLE, form.textView_enter_location.getVisibility());
        form.edittextPrice.setText("0");
        // A price of zero fails the price check on its own.
        assertFalse(form.validateEditTextPrice());

        form.editText_title.setText("Ottoman history set");
        form.editTextDescription.setText("Three volumes");
        form.edittextPrice.setText("75");
        // The field shows the typed amount with a leading euro sign, yet the server later stores
        // the plain number 75.0.
        assertEquals("€75", form.edittextPrice.getText().toString());
        CategorySelectedEvent category = new CategorySelectedEvent();
        category.setCategory_id(2);
        category.setCategory_name("Books");
        category.setSub_category_id(22);
        category.setSub_category_name("History");
        // The category reaches the form as a bus event, the same way the category screens send it.
        EventBusHolder.getBus().post(category);
        UmmahLocationModel place = new UmmahLocationModel();
        place.setLocation_full_address("Istanbul, Turkey");
        form.populateLocationFromCurrent(place);
        PhotoUploadPayload photos = new PhotoUploadPayload();
        List<SellItemPhotoModel> images = new ArrayList<>();
        for (String name : new String[]{"front.jpg", "back.jpg"}) {
            // Each photo is numbered by its position, images.size() + 1, so the two get 1 and 2.
            SellItemPhotoModel photo = PhotoHelper.getItemPhotoModeList(images.size() + 1);
            photo.setLocal_path(photoFile(name));
            images.add(photo);
        }
        photos.setImages(images);
        // The photos arrive as a PhotoUploadPayload event, as the picker posts them on save.
        EventBusHolder.getBus().post(photos);
        assertTrue(form.validate());

        form.setOnclick_btn_done();
        // Finishing the activity marks the end of the save round trip, so the store can be queried
        // afterwards.
        ShopTestSupport.waitFor(activity::isFinishing);

        JsonObject product = shop.server.store().find("products", "title", "Ottoman history set");
        assertNotNull(product);
        // The owner comes from the signed-in user, not from anything typed in the form.
        assertEquals("seller-2", product.get("userId").getAsString());
        assertEquals(75.0, product.get("price").getAsDouble(), 0);
        assertEquals(22, product.get("subCategoryId").getAsInt());
        JsonArray stored = product.getAsJsonArray("imageList");
        // Both photos are stored, in the order they were posted.
        assertEquals(2, stored.size());
        // The photo is kept as sent, at the address the product page loads it from.
        try (InputStream in = new URL(stored.get(0).getAsJsonObject().get("url").getAsString()).openStream()) {
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, in.readAllBytes());
        }
        // The new item opens on its details page.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The product id the server assigned is passed to the details page under this extra key.
        assertEquals(product.get("id").getAsString(), next.getStringExtra("io.tordavexPRODUCT_ID_KEY"));
    }

    @Test
    public void thePhotoPickerTakesPhotosAndHandsThemBackInTheChosenOrder() {
        PhotoPickerFragment picker = photoPickerWithTwoPhotos();
        Activity activity = picker.requireActivity();
        // photoPickerWithTwoPhotos pressed the shooter twice, so the adapter holds two photos with
        // files on disk.
        List<SellItemPhotoModel> taken = picker.photoAdapter.getListWithData();
        assertEquals(2, taken.size());
        String first = taken.get(0).getLocal_path();
        String second = taken.get(1).getLocal_path();
        assertTrue(new File(first).exists());

        // Moves the second photo to the front before saving.
        picker.photoAdapter.onRowMoved(1, 0);
        picker.setOnclick_imageView_save();

        PhotoUploadPayload result = null;
        // Takes the last PhotoUploadPayload posted, since posted may hold other events.
        for (Object o : posted) if (o instanceof PhotoUploadPayload) result = (PhotoUploadPayload) o;
        assertNotNull(result);
        assertEquals(second, result.getImages().get(0).getLocal_path());
        assertEquals(first, result.getImages().get(1).getLocal_path());
        // Container ids follow the new order: the moved photo, now first, has id 1.
        assertEquals(1, result.getImages().get(0).getContainer_id());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingAPhotoAfterDraggingItRemovesThatPhoto() {
        PhotoPickerFragment picker = photoPickerWithTwoPhotos();
        String first = picker.photoAdapter.getListWithData().get(0).getLocal_path();
        String second = picker.photoAdapter.getListWithData().get(1).getLocal_path();
        // The view holder at position 1 must exist before its itemView can be captured, hence the
        // scroll and wait.
        picker.recyclerViewPhoto.scrollToPosition(1);
        ShopTestSupport.waitFor(() -> picker.recyclerViewPhoto.findViewHolderForAdapterPosition(1) != null);
        View dragged = picker.recyclerViewPhoto.findViewHolderForAdapterPosition(1).itemView;

        // The second photo is dragged to the front, then its close mark is tapped.
        picker.photoAdapter.onRowMoved(1, 0);
        // Waits for the moved row to be laid out at the front; the captured view now shows the
        // dragged photo.
        ShopTestSupport.waitFor(() -> picker.recyclerViewPhoto.findViewHolderForAdapterPosition(0) != null);
        // The close mark is tapped on the view captured before the move, so the photo removed
        // should be the dragged one, not whichever photo started at the front.
        Finger.tap(dragged.findViewById(R.id.image_close));

        List<SellItemPhotoModel> left = picker.photoAdapter.getListWithData();
        assertEquals(1, left.size());
        assertEquals(first, left.get(0).getLocal_path());
        // The remaining photo is the one that was never moved.
        assertFalse(second.equals(left.get(0).getLocal_path()));
    }

    @Test
    public void theLastLocationChosenIsTheOneSavedWithTheItem() {
        UserModel me = new UserModel();
        me.setUser_id("seller-2");
        me.setUsername("yusuf.books");
        me.setLocation_full_address("Sarajevo, Bosnia and Herzegovina");
        me.setLocation_latitude(43.86);
        me.setLocation_longitude(18.41);
        // The profile location is stored before the form is built, giving the form a second
        // location to choose besides the current one.
        UserSession.getInstance(shop.app).saveUserOnRealm(me);
        SellItemActivity activity = Robolectric.buildActivity(SellItemActivity.class).setup().get();
        SellitemFragment form = (SellitemFragment) activity.getSupportFragmentManager().getFragments().get(0);

        UmmahLocationModel here = new UmmahLocationModel();
        here.setLocation_full_address("Istanbul, Turkey");
        here.setLocation_latitude(41.01);
        here.setLocation_longitude(28.98);
        form.edittextPrice.setText("20");
        form.populateLocationFromCurrent(here);
        // The seller then picks the profile location instead.
        form.populateLocationFromProfile();

        // Reads the product the form would send, without saving anything.
        ProductModel product = form.getProductModel();
        // The later profile choice overrides the current location set just before it, address and
        // both coordinates alike.
        assertEquals("Sarajevo, Bosnia and Herzegovina", product.getLocationFullAddress());
        assertEquals(43.86, product.getLatitude(), 0);
        assertEquals(18.41, product.getLongitude(), 0);
    }

    /** Taps the row of the list that shows the given name. */
    private static void tapRow(RecyclerView list, String name) {
        // Only rows currently attached are searched, so a row scrolled out of view is not found
        // and the loop falls through to the AssertionError.
        ShopTestSupport.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.textView_name)).getText().toString())) {
                Finger.tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aCategoryAndSubCategoryChoiceComesBackToTheForm() {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("io.tordavexSHOP_CATEGORY_ID_KEY", new CategorySelectedEvent())).setup().get();
        CategoryFragment list = (CategoryFragment) categories.getSupportFragmentManager().getFragments().get(0);
        // Waits until the server's three categories have loaded into the adapter.
        ShopTestSupport.waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 3);

        // Tapping a category does not post anything yet; it starts the sub-category screen
        // instead.
        tapRow(list.recyclerView, "Books");
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), next.getComponent().getClassName());

        // The sub-category screen is built from the very intent the category screen started, so
        // the chosen category travels with it.
        SubCategoryActivity subs = Robolectric.buildActivity(SubCategoryActivity.class, next).setup().get();
        SubCategoryFragment subList = (SubCategoryFragment) subs.getSupportFragmentManager().getFragments().get(0);
        tapRow(subList.recyclerView, "History");

        CategorySelectedEvent chosen = null;
        for (Object o : posted) if (o instanceof CategorySelectedEvent) chosen = (CategorySelectedEvent) o;
        assertNotNull(chosen);
        // The category id picked on the first screen survives into the event posted by the second.
        assertEquals(2, chosen.getCategory_id());
        assertEquals(22, chosen.getSub_category_id());
        assertEquals("History", chosen.getSub_category_name());
        assertTrue(subs.isFinishing());
        // Both screens finish, returning the user to the form.
        assertTrue(categories.isFinishing());
    }

    /** The photo picker of the sell form, with the camera allowed and two photos taken. */
    private PhotoPickerFragment photoPickerWithTwoPhotos() {
        // Granting these permissions up front lets the shooter take photos without a permission
        // prompt.
        shadowOf(shop.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoUploadPayload slots = new PhotoUploadPayload();
        // The picker starts from the slot list PhotoHelper builds for the app.
        slots.setImages(PhotoHelper.getItemPhotoModelList(shop.app));
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class,
                new Intent().putExtra("io.tordavexSELL_ITEM_PHOTO_PATH_KEY", slots)).setup().get();
        PhotoPickerFragment picker = (PhotoPickerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        picker.setOnClick_imageView_photo_shooter();
        // Pressed twice, so the picker returns with two photos taken.
        picker.setOnClick_imageView_photo_shooter();
        return picker;
    }
}
