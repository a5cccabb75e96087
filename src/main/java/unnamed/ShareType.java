package unnamed;

/** Where a finished halal card is shared. */
public enum ShareType {
    Facebook,
    Instagram,
    /**
     * Any target other than Facebook or Instagram.
     */
    Other
}
