package unnamed;

/**
 * The design tool's panels: the text (quote), fonts, photos, filters, share options, and the
 * option list itself. Also named ItemType by the tool's adapter.
 */
public enum CustomizeType {
    QUOTE(1),
    FONTS(2),
    PHOTOS(3),
    FILTERS(4),
    SHARE(5),
    OPTIONS(6);

    /**
     * Starts at 1, e.g. QUOTE is 1 while its ordinal is 0. Use getValue() wherever the number is
     * stored or compared.
     */
    private final int value;

    CustomizeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
