/*
 * Pairs the For You screen's View callbacks with the Presenter requests that trigger them. A
 * presenter calls the View when a feed, Ramadan data or a city list arrives, and toggles the
 * loading animation and indicator around those requests.
 */
package io.tordavex.foryou.presenter;

import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;

import java.util.List;

/**
 * Interface that provides the contract between the For You view and {@link ForYouPresenter}
 */

public interface ForYouContract {
    /**
     * ForYouPresenter calls these from Rx callbacks observed on the Android main thread, so
     * implementations may touch widgets directly.
     */
    interface View {
        void showDialogAlbanianCity(List<AlbanianCityModel> albanianCityModelList);
        void setLoadingIndicator(boolean active);
        void addForYouResponsDataToAdapter(List<ForYouFeedModel> forYouResponsDataList);
        void addRamadanData(Object responseData);
        void showLoadingLottie(boolean isLoadingVisible);
    }

    /**
     * unsubscribe cancels only the request held in the presenter's single subscription field.
     */
    interface Presenter {
        void geForYouFeed(String metaInfo,String model_id, String type_id, String Ly, String Lx);
        void saveUnsaveFYFeedItem(String metaInfo, String model_id, String type_id, boolean save_unsave);
        void getRamadanObservable(String firstCall, String secondCall);
        void saveImageOfDailyContentForWidget(List<ForYouItemModel> newsList);
        void getCityFromAlbanianContry(String countryCode);
        void unsubscribe();
    }
}
