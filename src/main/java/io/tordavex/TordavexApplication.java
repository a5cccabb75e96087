/*
 * Builds the app's dependency graph and sets up process-wide helpers when the process starts, then
 * serves the resulting injectors to activities, fragments and services. onCreate runs initDagger
 * first, which builds a single lazily created CoreComponent and feeds it into the AppComponent
 * that fills the three injector fields. After that it initializes Firebase Analytics and Realm,
 * passes activity classes to the context, deep-link and notification helpers, and records the app
 * version. onTerminate closes Realm.
 */
package io.tordavex;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.tordavex.ummahsignin.SignInActivity;
import io.tordavex.ushop.home.ui.activity.DynamicPageActivity;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.userprofile.ui.activity.EditProfileActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import io.realm.Realm;
import io.tordavex.notification.NotificationHelper;
import io.tordavex.ulogs.ULogsHelper;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.AppComponent;
import unnamed.AppContext;
import unnamed.AppInitializer;
import unnamed.CoreComponent;
import unnamed.CoreComponentProvider;
import unnamed.DaggerAppComponent;
import unnamed.DaggerCoreComponent;
import unnamed.DeepLinkHelper;
import unnamed.HasSupportFragmentInjector;
import unnamed.RealmConfig;

public class TordavexApplication extends MultiDexApplication implements CoreComponentProvider,
        HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector {

    @Inject
    public DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;
    @Inject
    public DispatchingAndroidInjector<Service> serviceInjector;

    /**
     * Stays null until the first provideCoreComponent call, which creates it and then reuses it.
     */
    public CoreComponent coreComponent = null;
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public void initDagger() {
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.application(this);
        builder.coreComponent(provideCoreComponent());
        builder.build().inject(this);
    }

    public void initDefault() {

        // The same version string goes to the logs helper and to shared preferences under
        // TORDAVEX_APP_VERSION_KEY.
        ULogsHelper.initLogsHelper(getApplicationContext(), "2.9.12");
        AppSharedPref.getAppSharedPrefInstance().putString("TORDAVEX_APP_VERSION_KEY", "2.9.12");
        
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the helpers so the injector fields are set before any activity, fragment or
        // service asks for injection.
        initDagger();


        AppInitializer.init(this);

        FirebaseAnalytics.getInstance(this);

        RealmConfig.getuRealmConfigInstance(getApplicationContext()).initRealm(getApplicationContext());

        AppContext.getInstance(getApplicationContext(), MainActivity.class, SignInActivity.class, EditProfileActivity.class);

        DeepLinkHelper.init(getApplicationContext(), MainActivity.class,
                DynamicPageActivity.class, ProductDetailsActivity.class);

        NotificationHelper.init(getApplicationContext(),MainActivity.class,SignInActivity.class);

        initDefault();

    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, never on production
        // devices, so this close is not a dependable shutdown step.
        Realm.getInstance().close();
        super.onTerminate();
    }

    /**
     * Lazy, unsynchronized creation. Every call after the first returns the same instance, so
     * AppComponent and any other caller share one CoreComponent.
     */
    public CoreComponent provideCoreComponent() {
        if (coreComponent == null)
            coreComponent = DaggerCoreComponent.builder().build();
        return coreComponent;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

}
