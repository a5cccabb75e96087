/*
 * The screen side of the sell form, called by its presenter to toggle the busy animation and
 * spinner, fill and show the form for editing, show messages, start the photo upload after the
 * product is saved, and report the finished product.
 */
package unnamed;

/** The sell form as its presenter sees it. */
public interface SellItemView {
    void lottieanimationView(boolean show);

    void setupViewForEdit(ProductModel productModel);

    void showLoading(boolean show);

    void showMessage(String message);

    void showViewDetails(boolean isVisible);

    /**
     * Called with the id of the product just saved; the screen is expected to go on with addPhoto.
     */
    void startUploadImage(int productId);

    void successfulAddProduct(int productId);

    void scrollToPositionConditionList(int position);
}
