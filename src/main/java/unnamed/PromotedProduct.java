/*
 * Holds one product promotion: the product it boosts, its title and image, how many days it runs,
 * its view and click counts, whether it is active, and its start and end dates as strings.
 */
package unnamed;


/** A product's promotion and its insight (Promotion, Promotion/{id}). */
public class PromotedProduct {
    private int id;
    private int productId;
    private String title;
    private String imageUrl;
    private int days;
    private int views;
    private int clicks;
    private boolean active;
    private String startDate;
    private String endDate;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getProductId() { return productId; }

    public void setProductId(int productId) { this.productId = productId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public int getDays() { return days; }

    public void setDays(int days) { this.days = days; }

    /**
     * Views, clicks, active and both dates have getters only, so code here cannot set them; they
     * keep 0, false or null unless filled without the setters.
     */
    public int getViews() { return views; }

    public int getClicks() { return clicks; }

    /**
     * PromotionFragment reads this to label each row as active or ended.
     */
    public boolean getActive() { return active; }

    public String getStartDate() { return startDate; }

    public String getEndDate() { return endDate; }
}
