package unnamed;

/**
 * A screen that shows prayer times, as the prayer-times presenter sees it: a request is running,
 * and new times were stored.
 */
public interface PrayerTimesView {

    /**
     * Called with true when new times were stored.
     */
    void updatePrayerTimesDataOnView(boolean dataUpdated);

    /**
     * True while a request runs, false once it ends.
     */
    void loadingStatus(boolean loadingStatus);
}
