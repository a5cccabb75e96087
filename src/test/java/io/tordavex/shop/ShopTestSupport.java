package io.tordavex.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.tordavex.backend.BackendServer;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.UserSession;

/** Starts the backend stand-in for a shop test, signs a seed user in, and waits for the app. */
final class ShopTestSupport {

    final Application app;
    final BackendServer server;

    ShopTestSupport() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife's click debouncer keeps one static flag that a test ending right after a
        // click can leave off: each test starts with clicks on.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // EventBus's main-thread poster stays "busy" when a test ends before the looper ran its
        // message: each test starts with a fresh default bus and a fresh app bus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field appBus = unnamed.EventBusHolder.class.getDeclaredField("bus");
        appBus.setAccessible(true);
        appBus.set(null, new org.greenrobot.eventbus.EventBus());
        // Realm must be initialised before AppContext and before signIn saves the user on Realm.
        Realm.init(app);
        AppContext.getInstance(app, null, null, null);
        // Rx work runs on the calling thread; Retrofit callbacks come back through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new BackendServer(0).start();
        // Screens must have the started server's address before they make any call.
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    /** Signs in as a user the server knows (the seed sellers "seller-1", "seller-2", or a new one). */
    UserModel signIn(String userId, String username) {
        // A user is added only when missing, so signing in as a seed seller adds no duplicate.
        if (server.store().find("users", "user_id", userId) == null) {
            com.google.gson.JsonObject user = new com.google.gson.JsonObject();
            user.addProperty("user_id", userId);
            user.addProperty("username", username);
            user.addProperty("currency_id", 1);
            server.store().list("users").add(user);
        }
        // The local session gets the same id, name and currency as the server record.
        UserModel user = new UserModel();
        user.setUser_id(userId);
        user.setUsername(username);
        user.setCurrency_id(1);
        UserSession.getInstance(app).saveUserOnRealm(user);
        return user;
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    static void waitFor(BooleanSupplier condition) {
        // The 30 s deadline makes a stuck condition fail the test instead of hanging it.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper, including Retrofit callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the server's threads time to answer before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    void stop() {
        server.stop();
        // Clears the scheduler overrides so they don't carry into later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
