/*
 * Carries five string fields for one saved collection and serializes them through Parcel. The
 * parcel constructor and writeToParcel share a single fixed field order. There are no setters, and
 * the no-argument constructor leaves every field null. icon_url is written and read but has no
 * getter, so it travels with the object without being exposed.
 */
package io.tordavex.saved.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedCollectionModel implements Parcelable {


    private String content_img_url;
    private String title;
    private String icon_url;
    private String usc_id;
    private String no_of_items;

    /**
     * Reads fields by position, so this order must stay identical to writeToParcel; a mismatch
     * silently moves values into the wrong fields.
     */
    protected SavedCollectionModel(Parcel in) {
        content_img_url = in.readString();
        title = in.readString();
        icon_url = in.readString();
        usc_id = in.readString();
        no_of_items = in.readString();
    }

    public static final Creator<SavedCollectionModel> CREATOR = new Creator<SavedCollectionModel>() {
        @Override
        public SavedCollectionModel createFromParcel(Parcel in) {
            return new SavedCollectionModel(in);
        }

        @Override
        public SavedCollectionModel[] newArray(int size) {
            return new SavedCollectionModel[size];
        }
    };

    public SavedCollectionModel() {
    }

    public String getContent_img_url() {
        return content_img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUsc_id() {
        return usc_id;
    }

    /**
     * The item count is held as a String, so any caller that needs a number must parse it.
     */
    public String getNo_of_items() {
        return no_of_items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the parcel constructor exactly.
        dest.writeString(content_img_url);
        dest.writeString(title);
        dest.writeString(icon_url);
        dest.writeString(usc_id);
        dest.writeString(no_of_items);
    }
}
