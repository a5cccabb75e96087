/*
 * Holds a widget background record, an id and an image URL string, as a Realm object that can also
 * be passed between Android components in a Parcel. Every read and write goes through the
 * realmGet$ and realmSet$ accessors, so a Realm proxy subclass can route them to the database
 * while a plain instance uses the fields directly. The parcel constructor and writeToParcel must
 * keep the same id-then-image_url order.
 */
package io.tordavex.foryou.widget.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.io_tordavex_foryou_widget_model_WidgetBackgroundModelRealmProxyInterface;

public class WidgetBackgroundModel extends RealmObject implements Parcelable, io_tordavex_foryou_widget_model_WidgetBackgroundModelRealmProxyInterface {
    public String id;
    public String image_url;

    /**
     * Reads the two strings in the order writeToParcel wrote them. Calling this() first lets a
     * proxy instance inject its Realm context before the setters run.
     */
    public WidgetBackgroundModel(Parcel in) {
        this();
        realmSet$id(in.readString());
        realmSet$image_url(in.readString());
    }

    public WidgetBackgroundModel() {
        // Only a Realm proxy subclass takes this branch; a plain instance keeps its values in the
        // public fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getImage_url() {
        return realmGet$image_url();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$image_url());
    }

    public static final Creator<WidgetBackgroundModel> CREATOR = new Creator<WidgetBackgroundModel>() {
        @Override
        public WidgetBackgroundModel createFromParcel(Parcel in) {
            return new WidgetBackgroundModel(in);
        }

        @Override
        public WidgetBackgroundModel[] newArray(int size) {
            return new WidgetBackgroundModel[size];
        }
    };

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$image_url() {
        return this.image_url;
    }

    @Override
    public void realmSet$id(String str) {
        this.id = str;
    }

    @Override
    public void realmSet$image_url(String str) {
        this.image_url = str;
    }
}
