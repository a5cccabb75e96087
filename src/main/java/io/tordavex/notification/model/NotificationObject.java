/*
 * Groups a list of notifications under one key. NotificationFeedAdapter shows one section per
 * instance and picks that section's heading from the key. It is Parcelable, and the Parcel
 * constructor reads the key first and then the list, in the same order that writeToParcel writes
 * them.
 */
package io.tordavex.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NotificationObject implements Parcelable {


    /**
     * NotificationFeedAdapter compares this key to "today"; every other value gets the same
     * heading.
     */
    private String key;
    private List<NotificationModel> list;

    public NotificationObject() {
    }

    protected NotificationObject(Parcel in) {
        key = in.readString();
        // Each element is rebuilt through NotificationModel.CREATOR. A list written as null reads
        // back as null, not as an empty list.
        list = in.createTypedArrayList(NotificationModel.CREATOR);
    }

    public static final Creator<NotificationObject> CREATOR = new Creator<NotificationObject>() {
        @Override
        public NotificationObject createFromParcel(Parcel in) {
            return new NotificationObject(in);
        }

        @Override
        public NotificationObject[] newArray(int size) {
            return new NotificationObject[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<NotificationModel> getList() {
        return list;
    }

    public void setList(List<NotificationModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        // The list is written element by element with NotificationModel.writeToParcel, matching
        // createTypedArrayList on the read side.
        dest.writeTypedList(list);
    }
}
