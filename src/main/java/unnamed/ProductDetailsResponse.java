package unnamed;

import java.io.Serializable;
import java.util.List;

/** A product's details page from shop's product-details endpoint: the product, its seller with more of the seller's products, whether the viewer owns it, and the first comments. */
public class ProductDetailsResponse implements Serializable {
    private ProductModel details;
    private SellerWithProducts sellerWithProducts;
    /**
     * A primitive, so it is false when the server leaves it out.
     */
    private boolean owner;
    private List<CommentModel> comments;

    public ProductModel getDetails() { return details; }

    public void setDetails(ProductModel details) { this.details = details; }

    public SellerWithProducts getSellerWithProducts() { return sellerWithProducts; }

    public void setSellerWithProducts(SellerWithProducts sellerWithProducts) { this.sellerWithProducts = sellerWithProducts; }

    public boolean isOwner() { return owner; }

    public void setOwner(boolean owner) { this.owner = owner; }

    /**
     * There is no setter; the comments arrive only with the response.
     */
    public List<CommentModel> getComments() { return comments; }
}
