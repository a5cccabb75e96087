package io.tordavex.foryou.prayertimes;

import android.content.Context;

import io.realm.Realm;
import io.tordavex.foryou.prayertimes.model.AdhansModel;

/**
 * Singleton wrapper that writes adhan settings into the default Realm; the whole write runs in one
 * transaction.
 */
public class AdhanHelper {

    private final Context context;

    private static AdhanHelper instance;

    public AdhanHelper(Context context) {
        this.context = context;
    }

    public static AdhanHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdhanHelper(context);
        }
        return instance;
    }


    public void saveAdhanOnDb(AdhansModel adhansModel) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // insertOrUpdate replaces an existing row with the same primary key instead of adding
            // a duplicate. Any failure here leaves the transaction open and the Realm unclosed,
            // because the catch only reads the message.
            realm.insertOrUpdate(adhansModel);
            realm.commitTransaction();
            realm.close();
        } catch (Exception ex) {
            ex.getMessage();
        }

    }
}
