/*
 * Holds one feature-pad background record as ten string fields that Realm can store and that
 * Android can pass between components as a Parcel. The Parcel code reaches the fields only through
 * the realmGet$/realmSet$ pairs, so a Realm proxy subclass that overrides them supplies or
 * receives the values instead of the plain fields. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, because a Parcel carries no field names.
 */
package io.tordavex.ummahcore.ufeaturepad.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxyInterface;

public class FeaturePadBackgroundModel extends RealmObject implements Parcelable, io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxyInterface {

    /**
     * Every field, including the active flag and the timestamps, is a String, so callers parse
     * these values themselves.
     */
    public String created_at;
    public String created_at_ts;
    public String created_by;
    public String id;
    public String image_url;
    public String is_active;
    public String requests;
    public String updated_at;
    public String updated_at_ts;
    public String updated_by;

    /**
     * Realm needs a public no-argument constructor. For a plain instance the proxy check is false,
     * so nothing extra happens.
     */
    public FeaturePadBackgroundModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the ten strings in the order writeToParcel wrote them, from updated_at_ts first to
     * created_by last. Swapping two reads would silently put each value into the other's field. A
     * null written by writeString comes back as null.
     */
    public FeaturePadBackgroundModel(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$updated_at_ts(in.readString());
        realmSet$is_active(in.readString());
        realmSet$created_at_ts(in.readString());
        realmSet$updated_at(in.readString());
        realmSet$image_url(in.readString());
        realmSet$updated_by(in.readString());
        realmSet$created_at(in.readString());
        realmSet$id(in.readString());
        realmSet$requests(in.readString());
        realmSet$created_by(in.readString());
    }

    /**
     * Parcelable needs a static field named CREATOR, and createFromParcel delegates to the Parcel
     * constructor above.
     */
    public static final Creator<FeaturePadBackgroundModel> CREATOR = new Creator<FeaturePadBackgroundModel>() {
        @Override
        public FeaturePadBackgroundModel createFromParcel(Parcel in) {
            return new FeaturePadBackgroundModel(in);
        }

        @Override
        public FeaturePadBackgroundModel[] newArray(int size) {
            return new FeaturePadBackgroundModel[size];
        }
    };

    /**
     * This is the only plain getter. It goes through realmGet$ so that a managed proxy returns its
     * stored value rather than the plain field.
     */
    public String getImage_url() {
        return realmGet$image_url();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$updated_at_ts());
        dest.writeString(realmGet$is_active());
        dest.writeString(realmGet$created_at_ts());
        dest.writeString(realmGet$updated_at());
        dest.writeString(realmGet$image_url());
        dest.writeString(realmGet$updated_by());
        dest.writeString(realmGet$created_at());
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$requests());
        dest.writeString(realmGet$created_by());
    }

    /**
     * Each realmGet$ and realmSet$ method below only reads or writes its matching field, which
     * satisfies the Realm proxy interface for unmanaged instances.
     */
    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$created_at_ts() {
        return created_at_ts;
    }

    @Override
    public String realmGet$created_by() {
        return created_by;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image_url() {
        return image_url;
    }

    @Override
    public String realmGet$is_active() {
        return is_active;
    }

    @Override
    public String realmGet$requests() {
        return requests;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$updated_at_ts() {
        return updated_at_ts;
    }

    @Override
    public String realmGet$updated_by() {
        return updated_by;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$created_at_ts(String created_at_ts) {
        this.created_at_ts = created_at_ts;
    }

    @Override
    public void realmSet$created_by(String created_by) {
        this.created_by = created_by;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public void realmSet$is_active(String is_active) {
        this.is_active = is_active;
    }

    @Override
    public void realmSet$requests(String requests) {
        this.requests = requests;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$updated_at_ts(String updated_at_ts) {
        this.updated_at_ts = updated_at_ts;
    }

    @Override
    public void realmSet$updated_by(String updated_by) {
        this.updated_by = updated_by;
    }
}
