package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;

/**
 * Singleton wrapper that writes adhan settings into the default Realm; the whole write runs in one
 * transaction.
 */
public class AdhanDataManager {

    private final Context context;

    /**
     * The Context of the first getInstance call is kept, and later calls ignore theirs. Creation
     * is not synchronized.
     */
    private static AdhanDataManager instance;

    public AdhanDataManager(Context context) {
        this.context = context;
    }

    public static AdhanDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdhanDataManager(context);
        }
        return instance;
    }


    public void saveAdhanOnDb(AdhansModel adhansModel) {
        try {
            // A Realm from getDefaultInstance is tied to this thread and has to be closed on the
            // same thread.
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
