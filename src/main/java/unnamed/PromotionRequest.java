package unnamed;


/** Body of POST Promotion: boost a product with a package. */
public class PromotionRequest {
    /**
     * Only productId and days have accessors here.
     */
    private int productId;
    private int packageId;
    private int days;

    public int getProductId() { return productId; }

    public void setProductId(int productId) { this.productId = productId; }

    public int getDays() { return days; }

    public void setDays(int days) { this.days = days; }
}
