package unnamed;

/** The alignment of a halal card's text. */
public enum TextAlign {
    /**
     * These names are what name() and valueOf() use, so renaming one changes any stored or sent
     * value.
     */
    LEFT,
    CENTER,
    RIGHT
}
