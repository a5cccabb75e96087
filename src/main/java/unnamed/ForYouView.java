package unnamed;

import java.util.List;

import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;

/**
 * What the For You feed presenter drives on its screen (ForYouFragment).
 */
public interface ForYouView {
    void showDialogAlbanianCity(List<AlbanianCityModel> cities);

    void setLoadingIndicator(boolean active);

    void showMessage(String message);

    /**
     * The presenter hides the full-screen loader right after this returns.
     */
    void addForYouResponsDataToAdapter(ForYouResponse response);

    void showLoadingLottie(boolean isVisible);
}
