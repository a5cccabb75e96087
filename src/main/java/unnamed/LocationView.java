package unnamed;

import android.location.Location;

import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;

import java.util.List;

/**
 * A screen that sets the prayer-times location, as LocationPresenter sees it: it shows the city
 * picker of a Balkan country and a loading state.
 */
public interface LocationView {

    /**
     * Shows the server's cities of a Balkan country for the user to pick.
     */
    void showDialogAlbanianCity(List<AlbanianCityModel> cities);

    /**
     * Forwards to showLoading, so a screen needs to override only that one.
     */
    default void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    void showMessage(String message);

    /** The walkthrough's location page: the device location ("Locate me") and the next page. */
    default void showLoading(boolean active) {
    }

    /**
     * These hooks have empty defaults, so screens override only the ones they use.
     */
    default void locationProvided(Location location) {
    }

    default void goToNextFragment() {
    }

    default void showEnableLocationDialog() {
    }
}
