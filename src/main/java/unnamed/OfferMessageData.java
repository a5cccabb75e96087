/*
 * Carries one message of a private offer together with the product it concerns and the owner's and
 * buyer's ids, names and pictures. Being Serializable, with only String, int and Double fields, it
 * can travel as a single Intent or Bundle extra.
 */
package unnamed;

import java.io.Serializable;

/** The product and the two sides of a private offer, handed to the offer chat. */
public class OfferMessageData implements Serializable {
    /**
     * Message id. It is an int, so it reads 0 when never set.
     */
    private int id;
    private String product_owner_id;
    private String product_owner_username;
    private String product_owner_image_url;
    /**
     * The product id is an int here, while the owner and buyer ids are Strings. Code that compares
     * them with OfferListRequest, whose ids are all Strings, has to convert.
     */
    private int product_id;
    private String product_title;
    private String product_image_url;
    /**
     * The product's price is kept as text, with its currency symbol beside it. The offered amount
     * in price below is a Double and stays null when never set.
     */
    private String product_price;
    private String product_currency_symbol;
    private String buyer_id;
    private String buyer_username;
    private String buyer_image_url;
    private Double price;
    private String text;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    /**
     * The owner's id, username and image url, the product image url, and the buyer's id and image
     * url have setters only. This class gives no way to read them back.
     */
    public void setProduct_owner_id(String product_owner_id) { this.product_owner_id = product_owner_id; }

    public void setProduct_owner_username(String product_owner_username) { this.product_owner_username = product_owner_username; }

    public void setProduct_owner_image_url(String product_owner_image_url) { this.product_owner_image_url = product_owner_image_url; }

    public int getProduct_id() { return product_id; }

    public void setProduct_id(int product_id) { this.product_id = product_id; }

    public String getProduct_title() { return product_title; }

    public void setProduct_title(String product_title) { this.product_title = product_title; }

    public void setProduct_image_url(String product_image_url) { this.product_image_url = product_image_url; }

    public String getProduct_price() { return product_price; }

    public void setProduct_price(String product_price) { this.product_price = product_price; }

    public String getProduct_currency_symbol() { return product_currency_symbol; }

    public void setProduct_currency_symbol(String product_currency_symbol) { this.product_currency_symbol = product_currency_symbol; }

    public void setBuyer_id(String buyer_id) { this.buyer_id = buyer_id; }

    public String getBuyer_username() { return buyer_username; }

    public void setBuyer_username(String buyer_username) { this.buyer_username = buyer_username; }

    public void setBuyer_image_url(String buyer_image_url) { this.buyer_image_url = buyer_image_url; }

    public Double getPrice() { return price; }

    public void setPrice(Double price) { this.price = price; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
