package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;

/**
 * Stores adhan recordings (port of the old io.tordavex.foryou.prayertimes.AdhanHelper), e.g. a
 * downloaded one with its local file.
 */
public class AdhanDataManager {

    private static AdhanDataManager instance;
    private final Context context;

    public AdhanDataManager(Context context) {
        this.context = context;
    }

    public static AdhanDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdhanDataManager(context);
        }
        return instance;
    }

    /**
     * Stores the adhan, replacing the one with the same id.
     */
    public void saveAdhanOnDb(final AdhansModel adhansModel) {
        try {
            Realm.init(context);
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(adhansModel));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
