/*
 * Holds one feed item's full details: a header, a list of content entries, image and link strings,
 * like and save state, and a like count kept as a string. Only liked, saved and all_likes can
 * change after creation. The other fields come from the Parcel constructor or stay null under the
 * no-arg constructor. writeToParcel and the Parcel constructor must list the fields in the same
 * order.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ForYouFeedItemDetailsModel implements Parcelable {

    private String content_img_url;
    private String link;
    private boolean liked;
    private String dc_id;
    private boolean saved;
    private String icon_url;
    private String public_id;
    private String type_id;
    private ForYouItemHeaderModel header;
    private List<ForYouItemContentModel> content;
    private String year;
    private String day;
    private String all_likes;
    private String public_url;

    public ForYouFeedItemDetailsModel() {
    }

    public String getContent_img_url() {
        return content_img_url;
    }

    /**
     * public_url is read between type_id and header because writeToParcel writes it there, so
     * position in the stream, not declaration order, must match.
     */
    protected ForYouFeedItemDetailsModel(Parcel in) {
        content_img_url = in.readString();
        link = in.readString();
        // Booleans travel as one byte each, written as 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        liked = in.readByte() != 0;
        dc_id = in.readString();
        saved = in.readByte() != 0;
        icon_url = in.readString();
        public_id = in.readString();
        type_id = in.readString();
        public_url = in.readString();
        header = in.readParcelable(ForYouItemHeaderModel.class.getClassLoader());
        // Pairs with writeTypedList below: each entry is rebuilt by
        // ForYouItemContentModel.CREATOR, since that call stores no per-entry class name.
        content = in.createTypedArrayList(ForYouItemContentModel.CREATOR);
        year = in.readString();
        day = in.readString();
        all_likes = in.readString();
    }

    public static final Creator<ForYouFeedItemDetailsModel> CREATOR = new Creator<ForYouFeedItemDetailsModel>() {
        @Override
        public ForYouFeedItemDetailsModel createFromParcel(Parcel in) {
            return new ForYouFeedItemDetailsModel(in);
        }

        @Override
        public ForYouFeedItemDetailsModel[] newArray(int size) {
            return new ForYouFeedItemDetailsModel[size];
        }
    };

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getDc_id() {
        return dc_id;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getType_id() {
        return type_id;
    }

    public ForYouItemHeaderModel getHeader() {
        return header;
    }

    public List<ForYouItemContentModel> getContent() {
        return content;
    }

    public String getAll_likes() {
        return all_likes;
    }

    /**
     * all_likes is a string, so a caller updating the count after a like must format the number
     * itself.
     */
    public void setAll_likes(String all_likes) {
        this.all_likes = all_likes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content_img_url);
        dest.writeString(link);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeString(dc_id);
        dest.writeByte((byte) (saved ? 1 : 0));
        dest.writeString(icon_url);
        dest.writeString(public_id);
        dest.writeString(type_id);
        dest.writeString(public_url);
        // The header is written together with its class name, so readParcelable can find its
        // Creator through the header class loader.
        dest.writeParcelable(header, flags);
        dest.writeTypedList(content);
        dest.writeString(year);
        dest.writeString(day);
        dest.writeString(all_likes);
    }
}
