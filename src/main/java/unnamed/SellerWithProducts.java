/*
 * Holds the seller shown with a product as plain serializable data: user id, username, display
 * name, image url and a list of more of the seller's products. Each field has a getter and a
 * setter and no other logic, so the object can be passed inside an Intent or Bundle through
 * Serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/** The seller card of a product: who sells it and a few more of the seller's products. */
public class SellerWithProducts implements Serializable {
    private String userId;
    private String username;
    private String imageUrl;
    private String display_name;
    /**
     * Stored as given; the list may be null when it was never set, and ProductImageModel must stay
     * serializable for the whole object to serialize.
     */
    private List<ProductImageModel> products;

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getDisplay_name() { return display_name; }

    public void setDisplay_name(String display_name) { this.display_name = display_name; }

    public List<ProductImageModel> getProducts() { return products; }

    public void setProducts(List<ProductImageModel> products) { this.products = products; }
}
