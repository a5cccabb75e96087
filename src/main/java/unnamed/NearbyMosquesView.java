/*
 * Callbacks from NearbyMosquePresenter: a found position, a request to enable location, the sorted
 * results, a message, and whether the empty state shows.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

/**
 * What NearbyMosquePresenter tells the nearby list screen.
 */
public interface NearbyMosquesView {
    void currentLocation(Location location);

    void displayLocationSettingsRequest(Context context);

    boolean isDataLoading();

    void loadMosqueList(NearbyMosqueResponse response, Location location);

    void showMessage(String msg);

    void showEmptyScreen(boolean display);
}
