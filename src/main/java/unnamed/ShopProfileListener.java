package unnamed;

/** The product details screen's seller card: a tap on one of the seller's other products. */
public interface ShopProfileListener {
    /**
     * Receives just the tapped product's id as a string.
     */
    void onClickProduct(String productId);
}
