/*
 * A data holder for one day item, readable through getters, where only the view count and the
 * engaged flag can be changed, and passable between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding, removing
 * or reordering a field means changing both together.
 */
package io.tordavex.foryou.ramadan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Ramadan day of the feed's Ramadan strip (dc/list "ramadanStories"): the day's picture, text
 * (plus Arabic), its view count and whether the user marked it as a fasting day.
 */
public class RamadanModel implements Parcelable {
    private int ramadan_id;
    private int day;
    private int day_of_ramadan;
    private String image_url;
    private String image_url_thumb;
    private String text;
    private String text_ar;
    private int total_views;
    private boolean user_engaged;

    public RamadanModel() {
    }

    protected RamadanModel(Parcel in) {
        ramadan_id = in.readInt();
        day = in.readInt();
        day_of_ramadan = in.readInt();
        image_url = in.readString();
        image_url_thumb = in.readString();
        text = in.readString();
        text_ar = in.readString();
        total_views = in.readInt();
        // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
        user_engaged = in.readByte() != 0;
    }

    /**
     * The static CREATOR field is what the Parcelable contract looks up to rebuild instances and
     * arrays of this type.
     */
    public static final Creator<RamadanModel> CREATOR = new Creator<RamadanModel>() {
        @Override
        public RamadanModel createFromParcel(Parcel in) {
            return new RamadanModel(in);
        }

        @Override
        public RamadanModel[] newArray(int size) {
            return new RamadanModel[size];
        }
    };

    public int getRamadan_id() {
        return ramadan_id;
    }

    public int getDay() {
        return day;
    }

    public int getDay_of_ramadan() {
        return day_of_ramadan;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getImage_url_thumb() {
        return image_url_thumb;
    }

    public String getText() {
        return text;
    }

    public String getText_ar() {
        return text_ar;
    }

    public int getTotal_views() {
        return total_views;
    }

    public void setTotal_views(int total_views) {
        this.total_views = total_views;
    }

    public boolean getUser_engaged() {
        return user_engaged;
    }

    public void setUser_engaged(boolean user_engaged) {
        this.user_engaged = user_engaged;
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ramadan_id);
        dest.writeInt(day);
        dest.writeInt(day_of_ramadan);
        dest.writeString(image_url);
        dest.writeString(image_url_thumb);
        dest.writeString(text);
        dest.writeString(text_ar);
        dest.writeInt(total_views);
        dest.writeByte((byte) (user_engaged ? 1 : 0));
    }
}
