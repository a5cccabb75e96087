package unnamed;

/**
 * The picture at the top of a Fortress category screen: a drawable or a photo address.
 */
public class HeaderImageModel {
    /**
     * imageId is 0 until set, and 0 is never a valid resource id. Nothing here decides which of
     * the two is shown.
     */
    public int imageId;
    public String imageUrl;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
