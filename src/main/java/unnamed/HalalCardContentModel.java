/*
 * One text choice of a halal card, which can be passed between screens as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: id, content_id,
 * content, then the two flags as bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One text a halal card can show (an Arabic text or its translation), and whether it is chosen.
 */
public class HalalCardContentModel implements Parcelable {
    public int id;
    public String content_id;
    public String content;
    public boolean arabic;
    public boolean selected;

    public HalalCardContentModel() {
    }

    /**
     * Must mirror writeToParcel field for field, or values shift into the wrong fields when a card
     * is rebuilt.
     */
    protected HalalCardContentModel(Parcel in) {
        id = in.readInt();
        content_id = in.readString();
        content = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written below.
        arabic = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content_id);
        dest.writeString(content);
        // Booleans are written as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (arabic ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the parcel, so no special contents are reported.
        return 0;
    }

    public static final Creator<HalalCardContentModel> CREATOR = new Creator<HalalCardContentModel>() {
        @Override
        public HalalCardContentModel createFromParcel(Parcel in) {
            return new HalalCardContentModel(in);
        }

        @Override
        public HalalCardContentModel[] newArray(int size) {
            return new HalalCardContentModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isArabic() {
        return arabic;
    }

    public void setArabic(boolean arabic) {
        this.arabic = arabic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
