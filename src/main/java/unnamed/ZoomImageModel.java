/*
 * Carries one zoom picture between screens as a Parcelable. writeToParcel writes the id, image
 * URL, position, item status id and radius in that order. The Parcel constructor, called through
 * CREATOR, reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of the full-screen photo zoom. */
public class ZoomImageModel implements Parcelable {
    private String id;
    private String imageUrl;
    private int position;
    private int item_status_id;
    private int itemRadius;

    public ZoomImageModel() {
    }

    /**
     * Reads must mirror writeToParcel field for field. Adding or moving a field in one and not the
     * other shifts every value read after it.
     */
    protected ZoomImageModel(Parcel in) {
        id = in.readString();
        imageUrl = in.readString();
        position = in.readInt();
        item_status_id = in.readInt();
        itemRadius = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and ZoomModelsList uses it to
     * read its list.
     */
    public static final Creator<ZoomImageModel> CREATOR = new Creator<ZoomImageModel>() {
        @Override
        public ZoomImageModel createFromParcel(Parcel in) {
            return new ZoomImageModel(in);
        }

        @Override
        public ZoomImageModel[] newArray(int size) {
            return new ZoomImageModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeInt(position);
        dest.writeInt(item_status_id);
        dest.writeInt(itemRadius);
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getItem_status_id() { return item_status_id; }
    public void setItem_status_id(int item_status_id) { this.item_status_id = item_status_id; }
    public int getItemRadius() { return itemRadius; }
    public void setItemRadius(int itemRadius) { this.itemRadius = itemRadius; }
}
