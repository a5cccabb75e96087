/*
 * Holds one content record and carries it through a Parcel: int ids and like and comment counts, a
 * dozen strings and two user flags. ResultResponsSavedModel keeps four lists of this type. No
 * accessors exist, so the fields are filled only by the Parcel constructor or left at their
 * defaults by the no-arg one.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForYouModel implements Parcelable {

    private int id;
    private int daily_content_id;
    private String text;
    private boolean user_liked;
    private boolean user_saved;
    private int likes;
    private String book;
    private String text_ar;
    private String image_url;
    private String card;
    private String scholar;
    private int comments;
    private String icon_image_url;
    private String title;
    private String sub_title;
    private String uniqueItemId;
    private String year;
    private String day;

    /**
     * Writes eighteen fields: four ints, two booleans as bytes and twelve strings, in the order
     * the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(daily_content_id);
        dest.writeString(text);
        dest.writeByte((byte) (user_liked ? 1 : 0));
        dest.writeByte((byte) (user_saved ? 1 : 0));
        dest.writeInt(likes);
        dest.writeString(book);
        dest.writeString(text_ar);
        dest.writeString(image_url);
        dest.writeString(card);
        dest.writeString(scholar);
        dest.writeInt(comments);
        dest.writeString(icon_image_url);
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeString(uniqueItemId);
        dest.writeString(year);
        dest.writeString(day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ResultResponsSavedModel passes this CREATOR to createTypedArrayList for each of its four
     * lists.
     */
    public static final Creator<ForYouModel> CREATOR = new Creator<ForYouModel>() {
        @Override
        public ForYouModel createFromParcel(Parcel in) {
            return new ForYouModel(in);
        }

        @Override
        public ForYouModel[] newArray(int size) {
            return new ForYouModel[size];
        }
    };

    public ForYouModel() {
    }

    /**
     * Each read must use the same type as the matching write, because reading an int where a
     * string was written shifts every later field.
     */
    protected ForYouModel(Parcel in) {
        id = in.readInt();
        daily_content_id = in.readInt();
        text = in.readString();
        // Each flag byte reads back as true when it is non-zero.
        user_liked = in.readByte() != 0;
        user_saved = in.readByte() != 0;
        likes = in.readInt();
        book = in.readString();
        text_ar = in.readString();
        image_url = in.readString();
        card = in.readString();
        scholar = in.readString();
        comments = in.readInt();
        icon_image_url = in.readString();
        title = in.readString();
        sub_title = in.readString();
        uniqueItemId = in.readString();
        year = in.readString();
        day = in.readString();
    }
}
