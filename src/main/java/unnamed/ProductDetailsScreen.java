package unnamed;

/**
 * The product details screen; the caller adds the extra io.tordavexPRODUCT_ID_KEY.
 */
public final class ProductDetailsScreen implements IntentFactory.Addressable {
    public static final ProductDetailsScreen INSTANCE = new ProductDetailsScreen();

    private ProductDetailsScreen() {
    }

    @Override
    public String getClassName() {
        // The activity is named by a string, so moving or renaming ProductDetailsActivity must
        // also update this name.
        return "io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity";
    }
}
