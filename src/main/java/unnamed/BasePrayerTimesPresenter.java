package unnamed;

import java.util.ArrayList;

/**
 * Fetches and stores prayer times: a month from the prayer-times calendar by coordinates and
 * settings, or a year of a Balkan city from the app's server.
 */
public interface BasePrayerTimesPresenter {

    /**
     * One ApiParamsModel per query parameter.
     */
    void getResultResponsPrayerTimesObservable(ArrayList<ApiParamsModel> params);

    /**
     * year and cityId are passed as strings.
     */
    void getResultResponsPrayerTimesAlbanian(String year, String cityId);

    void subscribe();

    void unsubscribe();
}
