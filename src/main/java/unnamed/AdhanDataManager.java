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

    private static AdhanDataManager instance;

    public AdhanDataManager(Context context) {
        this.context = context;
    }

    public static AdhanDataManager getInstance(Context context) {
        // The first call creates the instance and keeps its context; contexts passed later are
        // ignored.
        if (instance == null) {
            instance = new AdhanDataManager(context);
        }
        return instance;
    }


    public void saveAdhanOnDb(AdhansModel adhansModel) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // insertOrUpdate replaces an existing row with the same primary key instead of adding
            // a duplicate. Any failure here cancels the transaction, and the Realm is closed in
            // every case.
            realm.insertOrUpdate(adhansModel);
            realm.commitTransaction();
        } catch (Exception ex) {
            // realm is null when getDefaultInstance threw. Only an open transaction is cancelled.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            // The error is not rethrown, so the caller cannot tell whether the row was saved.
            ex.getMessage();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }
}
