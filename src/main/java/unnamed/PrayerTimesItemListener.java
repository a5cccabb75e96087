package unnamed;

/**
 * Callbacks of the prayer-times header card at the top of the For You feed, handled by the feed
 * screen: the city name was tapped, prayer times must be fetched for a month, or a stale table
 * should be refreshed.
 */
public interface PrayerTimesItemListener {
    void onClickCityName();

    void startRequestForData(String year, String monthOfYear);

    void forceUpdatePrayerTimes();
}
