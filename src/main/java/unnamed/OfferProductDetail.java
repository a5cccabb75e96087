package unnamed;

/**
 * The answer of GET offers/{id}; no screen of this version reads it.
 */
public class OfferProductDetail {
    /**
     * Public, and also reached through the accessors; both read and write the same value.
     */
    public String id;

    public OfferProductDetail() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
