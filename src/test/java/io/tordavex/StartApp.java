/*
 * Drives one run of the app under Robolectric. It starts the BackendServer, launches the launcher
 * activity, optionally opens a deep link in MainActivity and taps views by their exact text. It
 * then prints every visible text and can save a PNG of the last activity. follow and launch push
 * activity starts forward by hand, and find and print walk the view tree depth-first, skipping
 * anything not VISIBLE. The server is stopped in a finally block, whichever step fails.
 */
package io.tordavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.tordavex.backend.BackendServer;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend stand-in and the app from its launcher under
 * Robolectric, follows the activities it starts, prints what the screen shows and writes a
 * screenshot. Not a test: surefire runs it only through the `start` profile.
 * System properties: run.deeplink (a URI opened in MainActivity), run.firstRun (true: keep the
 * first-run state), run.tap (texts to tap, separated by |), run.screenshot (PNG path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(BackendServer.DEFAULT_PORT).start();
        try {
            // Unless run.firstRun is "true", both first-time keys are set to false in the default
            // preferences file, named after the package plus "_preferences". commit writes
            // synchronously, so the values are in place before the first activity reads them.
            if (!"true".equals(System.getProperty("run.firstRun"))) {
                RuntimeEnvironment.getApplication().getSharedPreferences(
                        RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0).edit()
                        .putBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", false)
                        .putBoolean("io.tordavexFIRST_TIME_OPEN_APP_4_SHARED_KEY", false)
                        .commit();
            }
            // This is the same intent a home screen uses to open the app.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            String deepLink = System.getProperty("run.deeplink", "");
            Activity activity = follow(launch(intent));
            if (!deepLink.isEmpty()) {
                // The link always goes to MainActivity, loaded by class name, whichever activity
                // the launch ended on.
                Class<? extends Activity> main = Class.forName("io.tordavex.MainActivity").asSubclass(Activity.class);
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setClass(activity, main);
                activity = follow(launch(link));
            }
            // The pattern is escaped because split takes a regex. Empty entries are skipped,
            // including the single one an unset property yields, so "Shop||Profile" taps Shop and
            // then Profile.
            for (String text : System.getProperty("run.tap", "").split("\\|")) {
                if (text.isEmpty()) continue;
                View view = find(activity.getWindow().getDecorView(), text);
                // A text that is not found is reported, and the remaining taps still run.
                if (view == null) { System.out.println("no view shows \"" + text + "\""); continue; }
                // a label's click goes to the nearest clickable view holding it (a tab, a button row)
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                activity = follow(activity);
            }
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            String png = System.getProperty("run.screenshot", "");
            if (!png.isEmpty()) {
                View root = activity.getWindow().getDecorView();
                // The bitmap is sized to the decor view, which must already be laid out, because
                // createBitmap rejects a zero width or height.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new android.graphics.Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality value does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + png);
            }
        } finally {
            server.stop();
        }
    }

    /** Follows the activities the current one starts (Robolectric doesn't start them itself). */
    private static Activity follow(Activity activity) throws Exception {
        // At most five hops, so a chain that keeps starting activities still ends. For example, a
        // launcher activity that starts the main one counts as one hop.
        for (int hops = 0; hops < 5; hops++) {
            // Idling first runs the queued main-looper work, so a start posted through a handler
            // is seen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component cannot be built here, so it ends the chain.
            if (next == null || next.getComponent() == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            activity = launch(next);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts an activity as a device does: one that finishes in onCreate goes no further. */
    private static Activity launch(Intent intent) throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        // An activity that calls finish in onCreate is returned created but is never started,
        // resumed or shown.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals needs the whole text to match, so "Shop" does not match "Shop now".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
