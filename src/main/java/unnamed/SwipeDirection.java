package unnamed;

/**
 * Bus events that turn the For You pager: to the feed (home), to the prayer-times page, to the
 * feature pad (qibla page).
 */
public enum SwipeDirection {
    SWIPE_HOME,
    SWIPE_PRAYER_DETAILS,
    SWIPE_QIBLA
}
