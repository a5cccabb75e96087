package unnamed;

import io.realm.Realm;
import io.tordavex.ummahcore.ufeaturepad.model.FeaturePadBackgroundModel;

/**
 * Keeps the feature pad's background (the last one the server sent) in Realm.
 */
public final class FeaturePadBackgroundStore {
    private FeaturePadBackgroundStore() {
    }

    public static void saveFeaturePadBackgroundModel(FeaturePadBackgroundModel model) {
        if (model == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                // Clearing before inserting keeps at most one stored background, whatever its
                // primary key.
                r.delete(FeaturePadBackgroundModel.class);
                r.insertOrUpdate(model);
            });
        } finally {
            // Closing in finally releases the Realm instance even when the transaction throws.
            realm.close();
        }
    }
}
