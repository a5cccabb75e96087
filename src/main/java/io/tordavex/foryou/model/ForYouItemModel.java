/*
 * Holds one summary entry of the For You feed, which ForYouFeedModel lists and EventBusForYouModel
 * pairs with an item type. Most fields have both a getter and a setter. link has neither, and year
 * and day have only setters, so those three are read back only through the Parcel round trip. The
 * Parcel constructor and writeToParcel share one field order.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForYouItemModel implements Parcelable {
    private String content_img_url;
    private String title;
    private String description;
    /**
     * No accessor sets link, so it holds a value only when read from a Parcel.
     */
    private String link;
    private String icon_url;
    private boolean saved;
    private String dc_id;
    /**
     * year and day can be set but not read back here, though writeToParcel still carries them.
     */
    private String year;
    private String day;
    private String sub_title;
    private String type_id;
    /**
     * The like count is kept as a string, unlike the int likes field in ForYouModel.
     */
    private String all_likes;

    public String getContent_img_url() {
        return content_img_url;
    }

    public void setContent_img_url(String content_img_url) {
        this.content_img_url = content_img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public String getDc_id() {
        return dc_id;
    }

    public void setDc_id(String dc_id) {
        this.dc_id = dc_id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * Leaves every string null and saved false until the setters are called.
     */
    public ForYouItemModel() {
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getAll_likes() {
        return all_likes;
    }

    public void setAll_likes(String all_likes) {
        this.all_likes = all_likes;
    }

    /**
     * Reads the twelve fields in writeToParcel's order, so adding a field means inserting it at
     * the same position in both methods.
     */
    protected ForYouItemModel(Parcel in) {
        content_img_url = in.readString();
        title = in.readString();
        description = in.readString();
        link = in.readString();
        icon_url = in.readString();
        // saved is read as one byte, where any non-zero value means true, pairing with the 1 or 0
        // written below.
        saved = in.readByte() != 0;
        dc_id = in.readString();
        year = in.readString();
        day = in.readString();
        sub_title = in.readString();
        type_id = in.readString();
        all_likes = in.readString();
    }


    public static final Creator<ForYouItemModel> CREATOR = new Creator<ForYouItemModel>() {
        @Override
        public ForYouItemModel createFromParcel(Parcel in) {
            return new ForYouItemModel(in);
        }

        @Override
        public ForYouItemModel[] newArray(int size) {
            return new ForYouItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content_img_url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(link);
        dest.writeString(icon_url);
        dest.writeByte((byte) (saved ? 1 : 0));
        dest.writeString(dc_id);
        dest.writeString(year);
        dest.writeString(day);
        dest.writeString(sub_title);
        dest.writeString(type_id);
        dest.writeString(all_likes);
    }

}
