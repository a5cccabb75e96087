/*
 * View callbacks ForYouPostDetailsPresenter uses to deliver content, errors and loading-animation
 * state.
 */
package io.tordavex.foryou.presenter;

import io.tordavex.foryou.model.ForYouFeedItemDetailsModel;

public interface ForYouPostDetailsConract {
    interface View {
        void addItemContent(ForYouFeedItemDetailsModel itemContent);
        void showMessage(String message);
        void showLoadingLottie(boolean showHide);
    }
}
