package unnamed;

/**
 * Listener of the prayer-times header card (the For You feed implements it): a tap on the city
 * name, a request for the month's times when the day has none, and the check that refreshes
 * stale times.
 */
public interface PrayerTimesItemListener {

    void onClickCityName();

    /**
     * Raised when the shown day has no stored entry. The year and month name the month to fetch.
     */
    void startRequestForData(String year, String month);

    void forceUpdatePrayerTimes();
}
