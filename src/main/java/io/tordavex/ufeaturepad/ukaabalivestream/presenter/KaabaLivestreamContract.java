/*
 * Defines the view and presenter roles for the Kaaba live stream: the view plays a URL or shows a
 * no-connection state.
 */
package io.tordavex.ufeaturepad.ukaabalivestream.presenter;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface KaabaLivestreamContract {
    interface View extends BaseView<Presenter> {
        void playKaabaLive(String videoUrl);

        void showNoInternetConnection(boolean show);
    }

    interface Presenter extends BasePresenter {
    }
}
