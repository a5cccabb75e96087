package unnamed;

/**
 * The empty states UEmptyViewHelper draws; the state is handed back to the ClickListener when its
 * action button is tapped.
 */
public enum ClickEvent {
    NO_INTERNET_CONNECTION,
    /**
     * Same state as no connection, but it tells the listener the tap came from the user profile's
     * dynamic page.
     */
    NO_INTERNET_CONNECTION_FROM_USER_PROFILE_DYNAMIC_PAGE,
    NO_LOCATION_PERMISSION,
    NO_RESULTS_FOUND,
    NO_ITEMS_FOR_SALE
}
