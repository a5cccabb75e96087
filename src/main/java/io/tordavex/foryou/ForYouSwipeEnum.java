/*
 * Lists the three swipe targets named below.
 */
package io.tordavex.foryou;

public enum ForYouSwipeEnum {

    SWIPE_PRAYER_DETAILS,
    SWIPE_QIBLA,
    SWIPE_HOME
}
