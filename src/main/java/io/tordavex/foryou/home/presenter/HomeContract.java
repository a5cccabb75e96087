package io.tordavex.foryou.home.presenter;

import io.tordavex.foryou.home.ConfigurationModel;
import io.tordavex.ummahcore.model.MainConfigurationModel;

/**
 * Holds the view type that HomePresenter is built with: the screen that sends its configuration
 * and applies the server's answer.
 */
public interface HomeContract {
    interface View {
        void setupView();

        void CheckSelfPermission();

        void checkForUserId();

        ConfigurationModel getForYouConfigUpdatParameters();

        void updateMainConfiguration(MainConfigurationModel result);
    }

}
