package io.tordavex.ummahcore.ufeaturepad;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One app on the feature pad, kept in Realm: its id (1 qibla ... 8 Quran, 999 coming soon), its
 * key name ("qibla", "kaaba_live" ...) and whether it is pinned.
 */
public class FeaturePadeItemAppModel extends RealmObject {

    /**
     * Realm keeps only one object per primary key, so every app id has a single stored entry
     * holding its pin.
     */
    @PrimaryKey
    public int itemId;
    public String itemName;
    public boolean state;

    public FeaturePadeItemAppModel() {
    }

    /**
     * Used by the pin editor to store a changed pin.
     */
    public FeaturePadeItemAppModel(int itemId, String itemName, boolean state) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.state = state;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    /** true when the app is pinned. */
    public boolean getState() {
        return state;
    }
}
