package io.tordavex.foryou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.tordavex.backend.BackendServer;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.UserSession;

/**
 * Shared set-up of the For You tests: the Realm stand-in, the app context, the backend stand-in on a
 * free port, and waiting for answers that arrive on RxJava's io thread.
 */
final class ForYouTestSupport {
    private ForYouTestSupport() {
    }

    static BackendServer startBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every test calls this first, so each one starts with clicks turned on.
        enableClicks();
        Realm.init(app);
        AppContext.getInstance(app, null, null, null);
        // Port 0 lets the system choose a free port, and ApiClient is pointed at the URL of
        // whatever port was chosen.
        BackendServer server = new BackendServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        return server;
    }

    static void signIn(String userId) {
        UserModel user = new UserModel();
        user.setUser_id(userId);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUserOnRealm(user);
    }

    /**
     * ButterKnife's click debouncer keeps one static flag for the whole process and re-enables it
     * with a post to the main looper; a test that ends right after a click leaves it off for the
     * next test, so each test starts with it on.
     */
    static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so there is no instance to pass.
        enabled.setBoolean(null, true);
    }

    /** The view of a list's row, laid out on a tall screen as a user would scroll to it. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A fixed height of 40000 px lays out every row of these lists, so
        // findViewHolderForAdapterPosition finds a holder at any position.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(40000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is a 10 s deadline. Between tries the test sleeps 20 ms so the io thread can
        // work.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Running the looper first in each round lets the main-thread posts that carry io
            // results happen before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
