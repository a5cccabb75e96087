/*
 * Holds what one picture tile of a product list needs: id, title, image url, price and currency
 * symbol.
 */
package unnamed;

import java.io.Serializable;

/** One product of a list shown as a picture (seller's other products, shop pages). */
public class ProductImageModel implements Serializable {
    private String id;
    private String title;
    private String imageUrl;
    /**
     * A primitive double, so a price that was never set reads as 0.0 rather than null. The
     * currency symbol is kept in its own field.
     */
    private double price;
    private String currencySymbol;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public double getPrice() { return price; }

    public void setPrice(double price) { this.price = price; }

    public String getCurrencySymbol() { return currencySymbol; }

    public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }
}
