package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A background photo offered with a halal card group.
 */
public class HalalCardImage {
    @SerializedName("url")
    public String url;

    public HalalCardImage() {
    }

    /**
     * The URL is stored as given; null is not checked.
     */
    public HalalCardImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
