/*
 * Application entry that sets up notifications, analytics, crash reporting and the Realm database
 * once per process. It keeps itself in a static field so static helpers such as hasNetwork can
 * reach a context.
 */
package io.tordavex.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.tordavex.notification.NotificationHelper;

public class TordavexApplication extends MultiDexApplication{

    public static TordavexApplication tordavexApplicationInstance;

    public static TordavexApplication getTordavexApplicationInstance(){
        return tordavexApplicationInstance;
    }

    @Override
    public void onCreate (){
        super.onCreate();
        NotificationHelper notification = new NotificationHelper(this.getApplicationContext());
        notification.init();

        // Set after the notification setup; getTordavexApplicationInstance returns null until this
        // line runs.
        tordavexApplicationInstance = this;

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Fabric.with(this, new Answers(), new Crashlytics());

        //Realm
        Realm.init(getApplicationContext());
        // Raising schemaVersion without a migration makes Realm delete the stored default.realm
        // and start empty instead of failing.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(2)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    public static boolean hasNetwork() {
        // Requires onCreate to have run, otherwise the static instance is null.
        return tordavexApplicationInstance.checkIfHasNetwork();
    }

    public boolean checkIfHasNetwork() {
        ConnectivityManager cm = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
