package unnamed;

/** A product's status; the id is the server's status id, the name is sent to change it. */
public enum ProductStatus {
    /**
     * The numbers are the server ids and the names are what productStatus sends, so renaming a
     * constant changes the request.
     */
    inReview(1), rejected(2), outOfStock(3), sold(4), removed(5);

    public final int value;

    ProductStatus(int value) {
        this.value = value;
    }
}
