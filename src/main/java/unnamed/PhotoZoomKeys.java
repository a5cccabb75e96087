package unnamed;

/** Intent extra keys of the full-screen photo zoom. */
public final class PhotoZoomKeys {
    /**
     * Sender and receiver must use these exact strings. The prefix has no separator before the key
     * name.
     */
    public static final String PHOTO_ZOOM_LIST_OBJECT_KEY = "io.tordavexPHOTO_ZOOM_LIST_OBJECT_KEY";
    public static final String PHOTO_ZOOM_SELECT_POSITION_KEY = "io.tordavexPHOTO_ZOOM_SELECT_POSITION_KEY";

    private PhotoZoomKeys() {
    }
}
