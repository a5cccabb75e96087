package unnamed;


/** Body of Offers/getList: the offer's product and offer, and a message or counter-offer to add. */
public class OfferListRequest {
    /**
     * The product id is text here, while OfferResponse carries it as an int.
     */
    private String productId;
    private String offerId;
    private String text;
    /**
     * Boxed so it can stay null when only a message is sent without a counter-offer.
     */
    private Double price;

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getOfferId() { return offerId; }

    public void setOfferId(String offerId) { this.offerId = offerId; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public Double getPrice() { return price; }

    public void setPrice(Double price) { this.price = price; }
}
