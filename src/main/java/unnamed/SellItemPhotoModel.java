package unnamed;

import java.io.Serializable;

import okhttp3.MultipartBody;

/** One photo slot of a product: its place (container id), the server urls or the local file, and, while uploading, the file part. */
public class SellItemPhotoModel implements Serializable {
    /**
     * Slot number, sent as the key of a kept photo's url, so two photos in one slot keep only the
     * last url.
     */
    private int container_id;
    private String url;
    private String thumb_url;
    private String local_path;
    private boolean item_icon_default;
    // The upload part is built just before sending and is never parcelled or sent as JSON.
    private transient MultipartBody.Part imageData;

    public int getContainer_id() { return container_id; }
    public void setContainer_id(int container_id) { this.container_id = container_id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public boolean getItem_icon_default() { return item_icon_default; }
    public void setItem_icon_default(boolean item_icon_default) { this.item_icon_default = item_icon_default; }
    /**
     * Null for a photo already on the server; addPhoto then sends its url, or leaves the slot out
     * if the url is null too.
     */
    public MultipartBody.Part getImageData() { return imageData; }
    public void setImageData(MultipartBody.Part imageData) { this.imageData = imageData; }
}
