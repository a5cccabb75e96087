package unnamed;

/** Request codes of the edit-profile screen. */
public final class ProfileRequestCodes {
    /**
     * Must differ from any other request code the edit-profile screen handles.
     */
    public static final int EDIT_PROFILE_REQUEST_IMAGE_CAPTURE = 1001;

    private ProfileRequestCodes() {
    }
}
