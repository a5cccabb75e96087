/*
 * Robolectric tests of the Fortress of the Muslim screens against a local backend server.
 * FeaturePadTestSupport starts that server before each test and tearDown stops it. Screens are
 * built with Robolectric.buildActivity, and their fragments are fetched from root_layout. Answers
 * from the server arrive off the main thread, so assertions on server data wait with
 * FeaturePadTestSupport.waitFor; tests that fill FortressMuslimRepository from ApiHomeModel.load()
 * first can assert right after setup. They cover loading and navigation, search, screens keeping
 * their own group across recreation, a failed load, sign-in-gated favourites, recitation download
 * and the display settings sheet.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import io.tordavex.Finger;
import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.activity.UFortressMuslimCategoryActivity;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.activity.UFortressMuslimDetailsActivity;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.activity.UFortressMuslimHomeActivity;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments.UFortressMuslimCategoryFragment;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments.UFortressMuslimDetailsFragment;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments.UFortressMuslimHomeFragment;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortresMuslimGroupModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;
import unnamed.CategoryViewType;
import unnamed.FilterBottomSheet;
import unnamed.FortressMuslimRepository;
import unnamed.QuickAccessModel;
import unnamed.UserSession;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;

/** Fortress of the Muslim: categories from the server, a category's groups, a group's duas. */
@RunWith(RobolectricTestRunner.class)
public class FortressTest {

    /**
     * A fresh server for each test; start() passes port 0 so the system picks a free port.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = FeaturePadTestSupport.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, including the one that stops the server itself at its start.
        server.stop();
    }

    /**
     * Finds whichever fragment sits in root_layout and casts it to the type the caller's variable
     * asks for; a wrong type fails with ClassCastException at that assignment.
     */
    private static <T> T fragment(androidx.fragment.app.FragmentActivity a) {
        @SuppressWarnings("unchecked") T f = (T) a.getSupportFragmentManager().findFragmentById(io.tordavex.R.id.root_layout);
        return f;
    }

    @Test
    public void homeShowsQuickAccessAndTheCategoriesFromTheServer() throws Exception {
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // and its load has begun.
        UFortressMuslimHomeActivity activity = Robolectric.buildActivity(UFortressMuslimHomeActivity.class).setup().get();
        UFortressMuslimHomeFragment home = fragment(activity);
        // The categories come from the server asynchronously, so the test waits for the first
        // category row before counting.
        FeaturePadTestSupport.waitFor(() -> home.adapter.getRows().stream().anyMatch(r -> r instanceof UFortressMuslimCategoryModel));
        long categories = home.adapter.getRows().stream().filter(r -> r instanceof UFortressMuslimCategoryModel).count();
        assertEquals(2, categories);
        assertEquals(2, home.adapter.getRows().stream().filter(r -> r instanceof QuickAccessModel).count());
        // After the home load, the repository must hold all three groups that the category screen
        // reads next.
        assertEquals(3, FortressMuslimRepository.getAllFortressMuslimGroup().size());

        // a category opens its groups
        UFortressMuslimCategoryModel first = (UFortressMuslimCategoryModel) home.adapter.getRows().stream()
                .filter(r -> r instanceof UFortressMuslimCategoryModel).findFirst().get();
        home.onClickItem(first);
        // Robolectric records the started intent without launching it; the test builds the next
        // activity from that same intent so its extras carry over.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UFortressMuslimCategoryActivity.class.getName(), next.getComponent().getClassName());
        UFortressMuslimCategoryActivity category = Robolectric.buildActivity(UFortressMuslimCategoryActivity.class, next).setup().get();
        UFortressMuslimCategoryFragment list = fragment(category);
        assertEquals(2, list.adapter.getItems().stream().filter(r -> r instanceof UFortresMuslimGroupModel).count());
    }

    @Test
    public void searchFindsGroupsByTitleAndADuaShowsItsTexts() throws Exception {
        // The repository is filled directly, so the screens below read stored data and the
        // assertions need no waitFor.
        FortressMuslimRepository.saveHomeModel(ApiHomeModel.load());
        // The query "home" must match exactly one group title.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimCategoryActivity.class)
                .putExtra(UFortressMuslimCategoryActivity.EXTRA_VIEW_TYPE, CategoryViewType.VIEW_SEARCH_RESULTS.value)
                .putExtra(UFortressMuslimCategoryActivity.EXTRA_QUERY, "home");
        UFortressMuslimCategoryFragment results = fragment(Robolectric.buildActivity(UFortressMuslimCategoryActivity.class, search).setup().get());
        assertEquals(1, results.adapter.getItems().stream().filter(r -> r instanceof UFortresMuslimGroupModel).count());

        Intent details = new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimDetailsActivity.class)
                .putExtra(UFortressMuslimDetailsActivity.EXTRA_GROUP_ID, 1);
        UFortressMuslimDetailsFragment dua = fragment(Robolectric.buildActivity(UFortressMuslimDetailsActivity.class, details).setup().get());
        // Group 1's title and its single dua item; the Arabic display starts switched on.
        assertEquals("When waking up", dua.textView_title.getText().toString());
        assertEquals(1, dua.adapter.getItemCount());
        assertTrue(FortressMuslimRepository.getIsEnableArabicInDetails());
    }

    @Test
    public void aRecreatedCategoryScreenKeepsItsOwnGroups() throws Exception {
        FortressMuslimRepository.saveHomeModel(ApiHomeModel.load());
        // Two category screens with different ids are opened in turn; recreating the first must
        // still show its own two groups, not those of the screen opened last.
        ActivityController<UFortressMuslimCategoryActivity> morning = Robolectric.buildActivity(UFortressMuslimCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimCategoryActivity.class)
                        .putExtra(UFortressMuslimCategoryActivity.EXTRA_ID, 1)).setup();
        Robolectric.buildActivity(UFortressMuslimCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimCategoryActivity.class)
                        .putExtra(UFortressMuslimCategoryActivity.EXTRA_ID, 2)).setup();
        // recreate() runs the full destroy-and-restore cycle with saved state, as on a rotation.
        morning.recreate();
        UFortressMuslimCategoryFragment list = fragment(morning.get());
        assertEquals(2, list.adapter.getItems().stream().filter(r -> r instanceof UFortresMuslimGroupModel).count());
    }

    @Test
    public void aRecreatedDuaScreenKeepsItsOwnGroup() throws Exception {
        FortressMuslimRepository.saveHomeModel(ApiHomeModel.load());
        // Same check for the dua screen: after the screen for group 3 opens, the recreated group-1
        // screen must still show its own title.
        ActivityController<UFortressMuslimDetailsActivity> waking = Robolectric.buildActivity(UFortressMuslimDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimDetailsActivity.class)
                        .putExtra(UFortressMuslimDetailsActivity.EXTRA_GROUP_ID, 1)).setup();
        Robolectric.buildActivity(UFortressMuslimDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimDetailsActivity.class)
                        .putExtra(UFortressMuslimDetailsActivity.EXTRA_GROUP_ID, 3)).setup();
        waking.recreate();
        UFortressMuslimDetailsFragment dua = fragment(waking.get());
        assertEquals("When waking up", dua.textView_title.getText().toString());
    }

    @Test
    public void leavingADuaGroupThatCouldNotLoadClosesTheScreen() throws Exception {
        // Stopping the server first makes the group load fail.
        server.stop();
        ActivityController<UFortressMuslimDetailsActivity> controller = Robolectric.buildActivity(UFortressMuslimDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimDetailsActivity.class)
                        .putExtra(UFortressMuslimDetailsActivity.EXTRA_GROUP_ID, 1)).setup();
        UFortressMuslimDetailsFragment dua = fragment(controller.get());
        // A toast is the only visible sign of the failure, so the test waits for one before
        // checking.
        FeaturePadTestSupport.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        // No adapter is set when the load fails.
        assertNull(dua.adapter);
        // The test passes if leaving the screen through pause, stop and destroy throws nothing.
        controller.pause().stop().destroy();
    }

    @Test
    public void favouritesNeedSignInThenAreStoredHereAndOnTheServer() throws Exception {
        FortressMuslimRepository.saveHomeModel(ApiHomeModel.load());
        Intent details = new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimDetailsActivity.class)
                .putExtra(UFortressMuslimDetailsActivity.EXTRA_GROUP_ID, 3);
        UFortressMuslimDetailsActivity activity = Robolectric.buildActivity(UFortressMuslimDetailsActivity.class, details).setup().get();
        UFortressMuslimDetailsFragment dua = fragment(activity);

        // signed out: the sign-in screen opens and nothing changes
        dua.setOnClick_imageView_favorite();
        // Signed out, the tap starts the sign-in activity, read here from the application's
        // shadow, and stores no favourite.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("io.tordavex.ummahsignin.SignInActivity", signIn.getComponent().getClassName());
        assertEquals(0, FortressMuslimRepository.getAllFortressMuslimGroupIsFavorites().size());

        UserModel user = new UserModel();
        user.setUser_id("u-fortress");
        // Saving a user in Realm through UserSession signs the test in without going through the
        // sign-in screen.
        UserSession.getInstance(activity).saveUserOnRealm(user);
        dua.setOnClick_imageView_favorite();
        // The local save happens during the click, so this assertion needs no wait; the server
        // copy arrives later under the key userId:groupId.
        assertEquals(3, FortressMuslimRepository.getAllFortressMuslimGroupIsFavorites().get(0).getId());
        FeaturePadTestSupport.waitFor(() -> server.store().find("fortress_favorites", "key", "u-fortress:3") != null);
    }

    @Test
    public void playingADuaDownloadsItsRecitationFirst() throws Exception {
        FortressMuslimRepository.saveHomeModel(ApiHomeModel.load());
        // Storage permissions are granted up front so the download is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent details = new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimDetailsActivity.class)
                .putExtra(UFortressMuslimDetailsActivity.EXTRA_GROUP_ID, 1);
        UFortressMuslimDetailsActivity activity = Robolectric.buildActivity(UFortressMuslimDetailsActivity.class, details).setup().get();
        UFortressMuslimDetailsFragment dua = fragment(activity);
        io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UfortressMuslimItemModel item =
                FortressMuslimRepository.getFortressMuslcimItem(1).get(0);
        // The recitation is expected at <item id>.mp3 in the app's external files directory, and
        // must be absent before the tap.
        java.io.File file = new java.io.File(activity.getExternalFilesDir(null), item.getId() + ".mp3");
        assertTrue(!file.exists());

        // The ProgressBar is a throwaway view that fills the handler's parameter.
        dua.onClickPlayItem(item, 0, new android.widget.ProgressBar(activity));
        // Waits until more than 44 bytes have been written, then checks that the file's first four
        // bytes are the ASCII tag RIFF.
        FeaturePadTestSupport.waitFor(() -> file.length() > 44);
        byte[] head = new byte[4];
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("RIFF", new String(head, java.nio.charset.StandardCharsets.US_ASCII));
    }

    @Test
    public void theDisplaySettingsSheetIsClosedByARecreateAndSavesItsSwitchesWhenOpenedAgain() throws Exception {
        FortressMuslimRepository.saveHomeModel(ApiHomeModel.load());
        ActivityController<UFortressMuslimDetailsActivity> controller = Robolectric.buildActivity(UFortressMuslimDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UFortressMuslimDetailsActivity.class)
                        .putExtra(UFortressMuslimDetailsActivity.EXTRA_GROUP_ID, 3)).setup();
        // Tapping the settings icon adds the sheet under the tag "filter"; idling the main looper
        // runs the pending fragment transaction.
        Finger.tap(controller.get().findViewById(io.tordavex.R.id.imageView_settings));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("filter") != null);

        // The system recreates the screen with the sheet open: the restored sheet has neither its
        // switches nor its listener, so it closes rather than stay open empty.
        controller.recreate();
        // The sheet restored by recreate dismisses itself in its onCreate, so after idling no
        // "filter" fragment is left.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("filter"));

        // A second tap opens a new sheet that has its groups and listener.
        Finger.tap(controller.get().findViewById(io.tordavex.R.id.imageView_settings));
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((FilterBottomSheet) controller.get().getSupportFragmentManager().findFragmentByTag("filter")).getView();
        // Measured at 1080 wide and up to 1920 high, then laid out, so the sheet's views have real
        // bounds before they are tapped.
        sheet.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.getRootView().layout(0, 0, 1080, sheet.getRootView().getMeasuredHeight());
        ArrayList<View> arabic = new ArrayList<>();
        // The Arabic switch is found by its visible label.
        sheet.findViewsWithText(arabic, controller.get().getString(io.tordavex.R.string.fortress_show_arabic), View.FIND_VIEWS_WITH_TEXT);
        // Tapping flips the box from on to off; apply copies it into its FilterItem, and the
        // screen's listener stores it, so the repository then reads false.
        Finger.tap(arabic.get(0));
        Finger.tap(sheet.findViewWithTag("apply"));
        assertEquals(false, FortressMuslimRepository.getIsEnableArabicInDetails());
    }
}
