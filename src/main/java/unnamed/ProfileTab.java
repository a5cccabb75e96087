package unnamed;

/** The pages of the user's own profile; posted to switch the profile to one of them. */
public enum ProfileTab {
    /**
     * Receivers act on the constant posted, so adding a page means handling it there too.
     */
    YOUR,
    SAVED
}
