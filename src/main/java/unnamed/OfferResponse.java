/*
 * Pairs one offer's String id and its product's int id with the offer's messages, each an
 * OfferMessageData. This class gives the messages list only a getter.
 */
package unnamed;

import java.util.List;

/** The offer and its messages (Offers/getList). */
public class OfferResponse {
    private String offerId;
    private int productId;
    private List<OfferMessageData> messages;

    public String getOfferId() { return offerId; }

    public void setOfferId(String offerId) { this.offerId = offerId; }

    public int getProductId() { return productId; }

    public void setProductId(int productId) { this.productId = productId; }

    public List<OfferMessageData> getMessages() { return messages; }
}
