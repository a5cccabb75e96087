/*
 * Holds one content entry of a feed item, made of an id, a text and an ar string, and only text
 * and ar have getters.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForYouItemContentModel implements Parcelable {

    /**
     * No getter exists for id, but it is still written and read, so it survives a Parcel round
     * trip.
     */
    private String id;
    private String text;
    private String ar;

    public ForYouItemContentModel() {
    }

    public String getText() {
        return text;
    }

    public String getAr() {
        return ar;
    }

    /**
     * The read order id, text, ar must match writeToParcel, because ForYouFeedItemDetailsModel
     * rebuilds its content list through this CREATOR.
     */
    protected ForYouItemContentModel(Parcel in) {
        id = in.readString();
        text = in.readString();
        ar = in.readString();
    }

    public static final Creator<ForYouItemContentModel> CREATOR = new Creator<ForYouItemContentModel>() {
        @Override
        public ForYouItemContentModel createFromParcel(Parcel in) {
            return new ForYouItemContentModel(in);
        }

        @Override
        public ForYouItemContentModel[] newArray(int size) {
            return new ForYouItemContentModel[size];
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
        dest.writeString(ar);
    }
}
