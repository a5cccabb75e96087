/*
 * A Realm-stored record that pairs an id with an image URL, and that can also be passed between
 * components as a Parcelable.
 */
package io.tordavex.widget.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class WidgetBackgroundModel extends RealmObject implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor below.
     */
    public static final Creator<WidgetBackgroundModel> CREATOR = new Creator<WidgetBackgroundModel>() {
        @Override
        public WidgetBackgroundModel createFromParcel(Parcel source) {
            return new WidgetBackgroundModel(source);
        }

        @Override
        public WidgetBackgroundModel[] newArray(int size) {
            return new WidgetBackgroundModel[size];
        }
    };
    private
    String id;
    private
    String image_url;

    /**
     * Realm needs a public no-argument constructor to create managed objects.
     */
    public WidgetBackgroundModel() {

    }

    /**
     * The read order, id and then image_url, must match the write order in writeToParcel.
     */
    protected WidgetBackgroundModel(Parcel in) {
        this.setId(in.readString());
        this.setImage_url(in.readString());
    }

    public void setId(String use) {
        id = use;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String use) {
        image_url = use;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them.
        dest.writeString(this.id);
        dest.writeString(this.getImage_url());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
