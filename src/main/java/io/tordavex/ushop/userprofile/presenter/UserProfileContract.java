/*
 * Pairs the user profile screen with its presenter. The presenter loads profile details by profile
 * id, with a refreshing flag. The view shows them through showUserProfile, along with loading
 * state, tabs, the description and owner or viewer icons.
 */
package io.tordavex.ushop.userprofile.presenter;

import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.UserProfileDetails;

public interface UserProfileContract {
    interface Presenter extends BasePresenter {

        void getUserProfileDetails(String profileId, boolean isRefreshing);

    }

    interface View extends BaseView<Presenter> {

        boolean checkInternetConnection();

        void initSwipeToRefresh();

        void setupIconForUserAsOwnerAndAsViewer();

        void setupTabs();

        void setupView();

        void showDescription(String description, boolean show);

        void showLoading(boolean isLoading);

        void showMenuForUserProfile();

        void showUserProfile(UserProfileDetails userProfileDetails);

    }

}
