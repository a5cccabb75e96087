/*
 * Drives the app's start under Robolectric: the splash screen, MainActivity and its
 * bottom-navigation tabs, the first-run walkthrough, app links, push-tap extras, location
 * permission and the notifications badge. Activities named by string are loaded through activity,
 * which returns null for an absent class. setUp assumes MAIN and SPLASH resolve before it starts
 * the app and its BackendServer. Most tests clear the first-run flags with notFirstRun, start
 * MainActivity through startMain, then pull started intents with started, which drains the
 * shadow's queue. The walkthrough tests build its location page directly, may give GPS a last
 * known fix, and answer the permission dialog through answerPermissions.
 */
package io.tordavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import io.tordavex.ummahsignin.FragmentSignIn;
import io.tordavex.ummahsignin.SignInActivity;
import io.tordavex.util.AppConstants;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.NotificationActionType;
import unnamed.UserSession;

/**
 * The app's start: the launcher reaches MainActivity and its For You tab, a first run goes through
 * the walkthrough, each tab shows its screen, app links and push taps open their screens.
 * MainActivity and the start screens are named by class (they build only with every area's tab),
 * so these tests are skipped while they are not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * These are fully qualified class names, resolved at run time through activity rather than by
     * class literal.
     */
    static final String MAIN = "io.tordavex.MainActivity";
    static final String SPLASH = "io.tordavex.home.SplashActivity";
    static final String WALKTHROUGH = "io.tordavex.home.walkthrough.ui.activity.WalkthroughActivity";

    private BackendServer server;
    private Application app;

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activity(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Class realmModel(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    @Before
    public void setUp() throws Exception {
        // assumeTrue marks the test skipped, not failed, when either class is missing. It runs
        // before server is assigned.
        assumeTrue("MainActivity is not in the build yet", activity(MAIN) != null && activity(SPLASH) != null);
        app = RuntimeEnvironment.getApplication();
        server = HomeTestSupport.startApp();
    }

    @After
    public void tearDown() {
        // server is still null when setUp's assumption stopped the test before startApp.
        if (server != null) server.stop();
    }

    private void notFirstRun() {
        // Both first-run keys are set to false so MainActivity goes to its tabs.
        // firstRunGoesThroughTheWalkthroughToMainActivity leaves them unset.
        AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", false);
        AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_4_SHARED_KEY", false);
    }

    /** The next activity the given one started whose class is the given one, or null. */
    private static Intent started(Activity from, String className) {
        Intent intent;
        // Each getNextStartedActivity call removes the intent it returns, so this discards every
        // non-matching intent up to the match. A later call only sees intents started after it.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            // Intents without a component, such as implicit ones, are skipped.
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    private Activity startMain(Intent intent) throws Exception {
        // setClassName makes any intent, including an ACTION_VIEW app link or a bundle of push-tap
        // extras, target MainActivity explicitly.
        intent.setClassName(app, MAIN);
        Activity main = Robolectric.buildActivity(activity(MAIN), intent).setup().get();
        // The condition is always true, so what this call waits for rests only on what waitUntil
        // itself does before returning.
        HomeTestSupport.waitUntil(() -> true);
        return main;
    }

    @Test
    public void launchReachesMainActivityWithTheForYouTab() throws Exception {
        notFirstRun();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must point at the splash screen, not at MainActivity.
        assertEquals(SPLASH, launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(activity(SPLASH), launch).setup().get();
        // The splash screen's started queue is read only once it has finished.
        HomeTestSupport.waitUntil(splash::isFinishing);
        Intent next = started(splash, MAIN);
        assertNotNull(next);

        Activity main = startMain(next);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.foryou_graph, tabs.getSelectedItemId());
        // Tabs are fragments found by fixed tags. Switching hides the other tabs' fragments
        // instead of removing them, as eachTabShowsItsScreen checks.
        Fragment forYou = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab_foryou");
        assertNotNull(forYou);
        assertFalse(forYou.isHidden());
        // On start MainActivity sends its configuration (prayer settings, device) and, having no
        // user id yet, gets a temporary one.
        HomeTestSupport.waitUntil(() -> !server.store().list("configurations").isEmpty()
                && server.store().list("users").stream().anyMatch(u -> u.has("temporary") && u.get("temporary").getAsBoolean()));
        assertEquals("android", server.store().list("configurations").get(0).get("deviceOs").getAsString());
    }

    @Test
    public void firstRunGoesThroughTheWalkthroughToMainActivity() throws Exception {
        // Without notFirstRun, MainActivity finishes at once and starts the walkthrough instead.
        Activity main = startMain(new Intent());
        assertTrue(main.isFinishing());
        Intent walk = started(main, WALKTHROUGH);
        assertNotNull(walk);

        Activity walkthrough = Robolectric.buildActivity(activity(WALKTHROUGH), walk).setup().get();
        // Walkthrough pages appear asynchronously, so each step waits for its next view to exist
        // before tapping it.
        HomeTestSupport.waitUntil(() -> walkthrough.findViewById(R.id.skip) != null);
        assertEquals(app.getString(R.string.find_your_location_title),
                ((android.widget.TextView) walkthrough.findViewById(R.id.walkthrough_location_title_text)).getText().toString());
        // Skip passes the location page without a permission request; the language page and the
        // final button follow.
        Finger.tap(walkthrough.findViewById(R.id.skip));
        HomeTestSupport.waitUntil(() -> walkthrough.findViewById(R.id.walkthrough_english_lang) != null);
        Finger.tap(walkthrough.findViewById(R.id.walkthrough_english_lang));
        HomeTestSupport.waitUntil(() -> walkthrough.findViewById(R.id.walkthrough_bismilah_btn) != null);
        Finger.tap(walkthrough.findViewById(R.id.walkthrough_bismilah_btn));

        assertTrue(walkthrough.isFinishing());
        assertNotNull(started(walkthrough, MAIN));
        // The true default makes an absent first-run flag fail the check, so the walkthrough must
        // have written false.
        assertEquals("en", AppSharedPref.getAppSharedPrefInstance().getString("pref_settings_language_key", ""));
        assertFalse(AppSharedPref.getAppSharedPrefInstance().getBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", true));
        // The six default prayer reminder rows (the prayer area's model, named by class here).
        assertEquals(6, Realm.getDefaultInstance().where(realmModel("io.tordavex.ummahcore.foryou.model.PrayerNotificationData")).findAll().size());
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        notFirstRun();
        FragmentActivity main = (FragmentActivity) startMain(new Intent());
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);

        // The arrays are parallel: tags[i] is the fragment tag expected for menu item items[i].
        String[] tags = {"tab_shop", "tab_notification", "tab_profile_signout"};
        int[] items = {R.id.shop_graph, R.id.notification_graph, R.id.profile_graph};
        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            HomeTestSupport.waitUntil(() -> true);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            // The tag is the assertion message, so a failure names the tab that broke.
            assertNotNull(tags[i], shown);
            assertFalse(tags[i], shown.isHidden());
            // After every switch, the For You fragment stays added but hidden.
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_foryou").isHidden());
        }
        // Signed out, the Profile tab is the sign-in screen.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_profile_signout") instanceof FragmentSignIn);
    }

    @Test
    public void appLinksOpenTheirScreens() throws Exception {
        notFirstRun();
        // The link host is read from the appLinkBaseURL string resource, so the test follows the
        // domain the build is configured with.
        Activity main = startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://" + app.getString(R.string.appLinkBaseURL) + "/appdl/profile-settings")));
        // started drains this MainActivity's queue, so any intents it started before the settings
        // screen are discarded.
        assertNotNull(started(main, ProfileSettingsActivity.class.getName()));

        Activity other = startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://" + app.getString(R.string.appLinkBaseURL) + "/appdl/search-page?searchPageId=abc")));
        // The search link neither finishes MainActivity nor starts the search screen.
        assertFalse(other.isFinishing());
        assertNull(started(other, "io.tordavex.ushop.usearch.ui.activity.SearchActivity"));
    }

    @Test
    public void aPushTapOpensItsScreen() throws Exception {
        notFirstRun();
        Intent tap = new Intent();
        // The type is the decimal string of the enum value, the same form PushReceiptTest checks
        // on a notification's tap intent.
        tap.putExtra("action_type", String.valueOf(NotificationActionType.Profile_Settings.value));
        tap.putExtra("action_value", "");
        Activity main = startMain(tap);
        assertNotNull(started(main, ProfileSettingsActivity.class.getName()));

        Intent product = new Intent();
        product.putExtra("action_type", String.valueOf(NotificationActionType.shop_product_details.value));
        product.putExtra("action_value", "42");
        Activity main2 = startMain(product);
        Intent details = started(main2, "io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity");
        assertNotNull(details);
        // The product id reaches the details screen under its own extra key, not as action_value.
        assertEquals("42", details.getStringExtra("io.tordavexPRODUCT_ID_KEY"));
    }

    @Test
    public void aRemindersTapOpensTheNotificationsTab() throws Exception {
        notFirstRun();
        // What the Kehf and salawat reminders' tap hands MainActivity.
        Activity main = startMain(new Intent().putExtra("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA", "1"));
        // The extra's presence selects the notifications tab in place of For You.
        assertEquals(R.id.notification_graph, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertFalse(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab_notification").isHidden());
    }

    @Test
    public void signingInOnTheSignInScreenRefreshesTheProfileTabBehindIt() throws Exception {
        notFirstRun();
        Intent intent = new Intent();
        intent.setClassName(app, MAIN);
        // The controller is kept so the test can drive MainActivity's lifecycle by hand while
        // another activity is in front.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity(MAIN), intent).setup();
        FragmentActivity main = (FragmentActivity) controller.get();
        HomeTestSupport.waitUntil(() -> true);

        // The sign-in screen opens over MainActivity, which stops behind it.
        controller.pause().stop();
        // The hooks are set only after MainActivity has stopped, so its own start saw no signed-in
        // account.
        GoogleSignIn.setAccountForTest(new GoogleSignInAccount("g-2", "id-token", "besa@example.org", "Besa", "Krasniqi"));
        FirebaseAuth.setUserForTest(new FirebaseUser("fb-uid-2", "besa@example.org", Uri.parse("https://img.example/b.png")));
        FirebaseMessaging.setTokenForTest("push-token-2");
        try {
            SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
            Fragment form = signIn.getSupportFragmentManager().findFragmentById(R.id.root_layout);
            Finger.tap(signIn.findViewById(R.id.buttonLoginWithGoogle));
            form.onActivityResult(AppConstants.RC_SIGN_IN_GOOGLE, Activity.RESULT_OK, new Intent());
            HomeTestSupport.waitUntil(signIn::isFinishing);
        } finally {
            // The hooks are cleared in finally because this class's tearDown does not reset them,
            // and a failed sign-in must not leave an account behind for later tests.
            GoogleSignIn.setAccountForTest(null);
            FirebaseAuth.setUserForTest(null);
            FirebaseMessaging.setTokenForTest(null);
        }

        // Back on MainActivity, the Profile tab shows the signed-in user's profile.
        controller.restart().resume();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile_graph);
        HomeTestSupport.waitUntil(() -> true);
        // tab_profile, not tab_profile_signout, is the signed-in profile. isShown needs the
        // fragment's view and every ancestor to be visible.
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag("tab_profile");
        assertNotNull(profile);
        assertTrue(profile.isAdded());
        assertTrue(profile.getView().isShown());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_foryou").isHidden());
    }

    private Activity walkthroughLocationPage() throws Exception {
        // Built without an intent and first-run flags, the walkthrough opens on its location page.
        Activity walkthrough = Robolectric.buildActivity(activity(WALKTHROUGH)).setup().get();
        // The allow button existing marks the location page as ready.
        HomeTestSupport.waitUntil(() -> walkthrough.findViewById(R.id.walkthrough_allow_location_btn) != null);
        return walkthrough;
    }

    /** Answers the last permission request as the user does in the system's dialog. */
    private void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // There is one result per requested permission, either all granted or all denied.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application too lets later permission checks see the grant, which
        // the callback alone would not change.
        if (grant) shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The result is delivered with the request code the activity asked with, as the system
        // dialog would deliver it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    @Test
    public void allowLocationStoresTheFixOnceThePermissionIsGranted() throws Exception {
        // The fix is in place before the tap, so a location is there as soon as the permission is
        // granted.
        Activity walkthrough = walkthroughLocationPageWithAFix();

        // One tap: the user grants in the system's dialog and the walkthrough goes on.
        Finger.tap(walkthrough.findViewById(R.id.walkthrough_allow_location_btn));
        answerPermissions(walkthrough, true);
        HomeTestSupport.waitUntil(() -> walkthrough.findViewById(R.id.walkthrough_english_lang) != null);
        // A granted permission must raise no message.
        assertNull(ShadowToast.getTextOfLatestToast());
        PrayersTimeSettingsData saved = PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(walkthrough, Realm.getDefaultInstance());
        // Coordinates are stored as strings, so 48.2 must come back as "48.2" with no added
        // digits.
        assertEquals("48.2", saved.getLatitude());
        assertEquals("16.37", saved.getLongitude());
    }

    @Test
    public void aWalkthroughShownAgainReplacesTheStoredLocationWithTheNewFix() throws Exception {
        // A location stored before: the walkthrough left at its language step, or an earlier version.
        PrayersTimeSettingsData.addNewData(PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(
                "1", "41.3275", "19.8187", "Tirana", "0", false, "AL"));
        // The earlier row differs in both coordinates, so the checks below fail if the old
        // location is kept.
        Activity walkthrough = walkthroughLocationPageWithAFix();

        Finger.tap(walkthrough.findViewById(R.id.walkthrough_allow_location_btn));
        answerPermissions(walkthrough, true);
        HomeTestSupport.waitUntil(() -> walkthrough.findViewById(R.id.walkthrough_english_lang) != null);
        PrayersTimeSettingsData saved = PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(walkthrough, Realm.getDefaultInstance());
        assertEquals("48.2", saved.getLatitude());
        assertEquals("16.37", saved.getLongitude());
    }

    @Test
    public void allowLocationAsksForThePermissionAndARefusalLeavesSkip() throws Exception {
        Activity walkthrough = walkthroughLocationPage();
        Finger.tap(walkthrough.findViewById(R.id.walkthrough_allow_location_btn));

        // The request must include fine location; other permissions may be asked for alongside it.
        assertTrue(Arrays.asList(shadowOf(walkthrough).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The message waits for the user's answer.
        assertNull(ShadowToast.getTextOfLatestToast());
        answerPermissions(walkthrough, false);
        // A refusal shows the location-required message and leaves the walkthrough on its location
        // page.
        assertEquals(app.getString(R.string.tordavex_app_requires_location), ShadowToast.getTextOfLatestToast());
        assertNull(walkthrough.findViewById(R.id.walkthrough_english_lang));
        // Idling the main looper runs the tasks posted so far before skip is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(walkthrough.findViewById(R.id.skip));
        HomeTestSupport.waitUntil(() -> walkthrough.findViewById(R.id.walkthrough_english_lang) != null);
    }

    /** MainActivity's dot on the Notifications tab, or null when it shows none. */
    private static View badge(Activity main) {
        try {
            // The badge is read by reflection as a public field. An absent field fails the test
            // with an AssertionError rather than reading as no badge.
            return (View) main.getClass().getField("notificationBadge").get(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, int id, List<View> found) {
        // This is a depth-first walk that adds the view itself and every descendant with the id,
        // in child order.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The notification rows the tab shows, laid out on a tall screen. */
    private static List<View> notificationRows(Fragment tab) {
        View root = tab.getView();
        // An exact 1080 by 20000 pixel measure and layout gives the tab a tall area, so the rows
        // it holds are laid out before the tree is searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        collect(root, R.id.relativlayout_notification, rows);
        return rows;
    }

    @Test
    public void readingAllNotificationsClearsTheBadgeOnTheNextStart() throws Exception {
        notFirstRun();
        UserModel user = new UserModel();
        user.setUser_id("user-3");
        UserSession.getInstance(app).saveUserOnRealm(user);
        FragmentActivity main = (FragmentActivity) startMain(new Intent());
        // The badge is set asynchronously for this user, so the test waits for the field to be
        // non-null.
        HomeTestSupport.waitUntil(() -> badge(main) != null);

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.notification_graph);
        HomeTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab_notification") != null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab_notification");
        // Four rows are expected for this user; counting them also waits for the list to load.
        HomeTestSupport.waitUntil(() -> notificationRows(tab).size() == 4);
        // A white background marks an unread row.
        for (View row : notificationRows(tab)) assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor());
        // Each tap reads one row, and the server keeps one notification_reads row for each.
        for (View row : notificationRows(tab)) Finger.tap(row);
        HomeTestSupport.waitUntil(() -> server.store().list("notification_reads").size() == 4);
        // Read rows lose the unread rows' white background.
        HomeTestSupport.waitUntil(() -> notificationRows(tab).stream().allMatch(row -> ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor() == android.graphics.Color.TRANSPARENT));

        // The next start: the configuration answers with no new notifications.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("io.tordavexABILITIES_SHARED_KEY").commit();
        // Removing the saved abilities key first lets the test tell when this start's
        // configuration answer has been stored again.
        Activity next = startMain(new Intent());
        HomeTestSupport.waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("io.tordavexABILITIES_SHARED_KEY"));
        // With every notification read, the new MainActivity shows no badge.
        assertNull(badge(next));
    }

    /** The walkthrough's location page on a device whose GPS knows where it is (48.2, 16.37). */
    private Activity walkthroughLocationPageWithAFix() throws Exception {
        Activity walkthrough = walkthroughLocationPage();
        LocationManager locations = (LocationManager) walkthrough.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled as well as given a fix, so the walkthrough finds GPS both
        // available and located.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(16.37);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return walkthrough;
    }
}
