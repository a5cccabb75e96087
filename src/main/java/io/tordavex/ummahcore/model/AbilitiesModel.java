/*
 * Holds three feature flags that are stored in Realm and passed between components as a
 * Parcelable. Each flag travels as one byte, 1 for true and 0 for false. The Parcel constructor
 * reads the bytes back in the same order writeToParcel writes them, so the two must change
 * together.
 */
package io.tordavex.ummahcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * The feature flags ("abilities") the server sends with the main configuration and with the
 * signed-in user: whether the Shop tab, product promotion and the halal-card share button show.
 */
public class AbilitiesModel extends RealmObject implements Parcelable {

    /**
     * This defaults to true, so the Shop shows until a value says otherwise. The other two flags
     * default to false.
     */
    public boolean android_display_shop = true;
    public boolean android_display_product_promotion;
    public boolean android_display_share_halalcard_btn;

    public AbilitiesModel() {
    }

    protected AbilitiesModel(Parcel in) {
        // The read order must match writeToParcel: shop, then promotion, then share button.
        // Reordering only one side would swap the flags' values.
        android_display_shop = in.readByte() != 0;
        android_display_product_promotion = in.readByte() != 0;
        android_display_share_halalcard_btn = in.readByte() != 0;
    }

    /**
     * The Parcelable framework uses this to rebuild the model from a Parcel, one byte per flag.
     */
    public static final Creator<AbilitiesModel> CREATOR = new Creator<AbilitiesModel>() {
        @Override
        public AbilitiesModel createFromParcel(Parcel in) {
            return new AbilitiesModel(in);
        }

        @Override
        public AbilitiesModel[] newArray(int size) {
            return new AbilitiesModel[size];
        }
    };

    public boolean getAndroid_display_shop() {
        return android_display_shop;
    }

    public boolean getAndroid_display_product_promotion() {
        return android_display_product_promotion;
    }

    public boolean getAndroid_display_share_halalcard_btn() {
        return android_display_share_halalcard_btn;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors, only three bytes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reader treats any nonzero byte as true, so only 0 reads back as false.
        dest.writeByte((byte) (android_display_shop ? 1 : 0));
        dest.writeByte((byte) (android_display_product_promotion ? 1 : 0));
        dest.writeByte((byte) (android_display_share_halalcard_btn ? 1 : 0));
    }
}
