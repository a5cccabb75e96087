/*
 * The card the design tool opens with, passed between screens as a Parcelable. The parcel holds
 * id, title and icon_url, then the text choices as a typed list of HalalCardContentModel, then the
 * photo URLs and the type value. The parcel constructor reads them in that same order.
 * HalalCardHelper fills the model and stores HalalCardType's int value in uHalalCardItemType.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A halal card handed to the design tool: id, title, icon, the texts to choose from, the
 * background photos and where it comes from (HalalCardType value).
 */
public class HalalCardDesignModel implements Parcelable {
    public String id;
    public String title;
    public String icon_url;
    /**
     * These lists start empty for models built with the no-arg constructor; the parcel constructor
     * replaces them with what the parcel holds.
     */
    public List<HalalCardContentModel> text_imtems = new ArrayList<>();
    public List<String> background_urls = new ArrayList<>();
    /**
     * Holds HalalCardType's int value rather than the enum, so it travels in the parcel as a plain
     * int.
     */
    public int uHalalCardItemType;

    public HalalCardDesignModel() {
    }

    protected HalalCardDesignModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        icon_url = in.readString();
        // Rebuilds each text choice through HalalCardContentModel.CREATOR, matching the
        // writeTypedList call in writeToParcel.
        text_imtems = in.createTypedArrayList(HalalCardContentModel.CREATOR);
        background_urls = in.createStringArrayList();
        uHalalCardItemType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(icon_url);
        // Each text choice is written by its own writeToParcel, so changes to
        // HalalCardContentModel's layout carry through here.
        dest.writeTypedList(text_imtems);
        dest.writeStringList(background_urls);
        // The type value goes last; reading it in a different position would misread every later
        // field.
        dest.writeInt(uHalalCardItemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HalalCardDesignModel> CREATOR = new Creator<HalalCardDesignModel>() {
        @Override
        public HalalCardDesignModel createFromParcel(Parcel in) {
            return new HalalCardDesignModel(in);
        }

        @Override
        public HalalCardDesignModel[] newArray(int size) {
            return new HalalCardDesignModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public List<HalalCardContentModel> getText_imtems() {
        return text_imtems;
    }

    public void setText_imtems(List<HalalCardContentModel> text_imtems) {
        this.text_imtems = text_imtems;
    }

    public List<String> getBackground_urls() {
        return background_urls;
    }

    public void setBackground_urls(List<String> background_urls) {
        this.background_urls = background_urls;
    }

    public int getUHalalCardItemType() {
        return uHalalCardItemType;
    }

    public void setUHalalCardItemType(int uHalalCardItemType) {
        this.uHalalCardItemType = uHalalCardItemType;
    }
}
