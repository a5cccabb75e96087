package unnamed;

/** Taps on the photo slots of the sell form and the photo picker. */
public interface SellItemPhotoListener {
    void hideLimitLayout();

    void onClickMainView();

    /**
     * Receives the tapped slot's model, so the listener knows which photo.
     */
    void onClickEditPhoto(SellItemPhotoModel photoModel);
}
