package unnamed;

/**
 * The product details screen; the caller adds the extra io.tordavexPRODUCT_ID_KEY.
 */
public final class IntentTarget implements IntentFactory.Addressable {
    public static final IntentTarget INSTANCE = new IntentTarget();

    private IntentTarget() {
    }

    @Override
    public String getClassName() {
        // This must match the activity's full class name. No compiler check covers the string.
        return "io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity";
    }
}
