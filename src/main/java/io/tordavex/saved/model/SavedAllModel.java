/*
 * Holds nine string fields that describe one saved item and moves them across Android Parcel
 * boundaries. The parcel constructor reads the fields in exactly the order that writeToParcel
 * writes them. CREATOR hands that constructor to the framework so it can rebuild instances. There
 * are no setters, so values come only from a parcel; the public no-argument constructor leaves
 * every field null.
 */
package io.tordavex.saved.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedAllModel implements Parcelable {

    private String content_img_url;
    private String title;
    private String description;
    private String icon_url;
    private String dc_id;
    private String year;
    private String day;
    private String sub_title;
    private String type_id;


    /**
     * Parcel strings are read by position, not by name. Reordering a line here or in writeToParcel
     * without changing the other shifts every later field; for example, swapping title and
     * description would put the description text into title.
     */
    protected SavedAllModel(Parcel in) {
        content_img_url = in.readString();
        title = in.readString();
        description = in.readString();
        icon_url = in.readString();
        dc_id = in.readString();
        year = in.readString();
        day = in.readString();
        sub_title = in.readString();
        type_id = in.readString();
    }

    /**
     * The framework looks up this static field by its exact name to rebuild single instances and
     * arrays of this class from a parcel.
     */
    public static final Creator<SavedAllModel> CREATOR = new Creator<SavedAllModel>() {
        @Override
        public SavedAllModel createFromParcel(Parcel in) {
            return new SavedAllModel(in);
        }

        @Override
        public SavedAllModel[] newArray(int size) {
            return new SavedAllModel[size];
        }
    };

    public SavedAllModel() {
    }

    public String getContent_img_url() {
        return content_img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getDc_id() {
        return dc_id;
    }

    public String getYear() {
        return year;
    }

    public String getDay() {
        return day;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getType_id() {
        return type_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that would need special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the parcel constructor, field for field.
        dest.writeString(content_img_url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(icon_url);
        dest.writeString(dc_id);
        dest.writeString(year);
        dest.writeString(day);
        dest.writeString(sub_title);
        dest.writeString(type_id);
    }
}
