package unnamed;

/**
 * The looks of the app's dialog (DialogBuilder).
 */
public enum DialogStyle {
    /** A header image, a text and a close icon. */
    HEADER_WITH_CLOSE_ICONE,
    /** A header image, a text and an action button. */
    HEADER_WITH_ACTION_BUTTON,
    /** An optional title and text over a list of choices. */
    DIALOG_WITH_LIST_ITEM,
    /** The "data provided by Google" note: header picture, title, text, close icon. */
    GOOGLE_MAPS_INFO_WITH_CLOSE_ICON,
    /** Why a product was rejected: header picture, title, text, a link, close icon. */
    REJECTION_WITH_CLOSE_ICONE
}
