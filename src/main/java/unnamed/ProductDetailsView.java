package unnamed;

/** The product details screen as its presenter sees it. */
public interface ProductDetailsView {
    void onGetProductDetails(ProductDetailsResponse productDetails);

    void showMessage(String message);

    void showHideLoading(boolean show);

    void showRejectReason(RejectionModel rejectionModel);
}
