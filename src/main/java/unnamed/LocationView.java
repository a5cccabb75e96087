package unnamed;

import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;

import java.util.List;

/**
 * A screen that sets the prayer-times location, as LocationPresenter sees it: it shows the city
 * picker of a Balkan country and a loading state.
 */
public interface LocationView {

    void showDialogAlbanianCity(List<AlbanianCityModel> cities);

    void setLoadingIndicator(boolean active);

    void showMessage(String message);
}
