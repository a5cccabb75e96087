/*
 * Holds a feed item's header fields and carries them through a Parcel, and only title and
 * sub_title can be read back through getters.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForYouItemHeaderModel implements Parcelable {

    /**
     * id, text and ar have no accessors here, yet they are parcelled, so a round trip keeps them.
     */
    private String id;
    private String text;
    private String title;
    private String ar;
    private String sub_title;

    public ForYouItemHeaderModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    /**
     * Fields are read in the order writeToParcel writes them: id, text, title, ar, sub_title.
     * Reordering one side without the other shifts every later string.
     */
    protected ForYouItemHeaderModel(Parcel in) {
        id = in.readString();
        text = in.readString();
        title = in.readString();
        ar = in.readString();
        sub_title = in.readString();
    }

    public static final Creator<ForYouItemHeaderModel> CREATOR = new Creator<ForYouItemHeaderModel>() {
        @Override
        public ForYouItemHeaderModel createFromParcel(Parcel in) {
            return new ForYouItemHeaderModel(in);
        }

        @Override
        public ForYouItemHeaderModel[] newArray(int size) {
            return new ForYouItemHeaderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(title);
        dest.writeString(ar);
        dest.writeString(sub_title);
    }
}
