package unnamed;

/** Told which product a list row opens. */
public interface ProductClickListener {
    /**
     * The id is a String, as in ProductImageModel.
     */
    void onClickProduct(String productId);
}
