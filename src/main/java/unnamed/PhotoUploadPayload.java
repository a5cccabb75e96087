package unnamed;

import java.io.Serializable;
import java.util.List;

/** The ordered photo slots of a product handed between the sell form and the photo picker, and the upload request (product id, photos, removed photo urls). */
public class PhotoUploadPayload implements Serializable {
    private int productId;
    /**
     * List order is slot order; the picker and the sell form both rely on it.
     */
    private List<SellItemPhotoModel> images;
    /**
     * URLs of photos removed from the product, so the server can drop them with the upload.
     */
    private List<String> deletedImages;

    public int getProductId() { return productId; }

    public void setProductId(int productId) { this.productId = productId; }

    public List<SellItemPhotoModel> getImages() { return images; }

    public void setImages(List<SellItemPhotoModel> images) { this.images = images; }

    public List<String> getDeletedImages() { return deletedImages; }

    public void setDeletedImages(List<String> deletedImages) { this.deletedImages = deletedImages; }
}
