/*
 * Pairs the edit-profile screen's presenter with its view. The presenter loads, saves, locates and
 * checks usernames. The view receives results through setProfileData, populateLocation,
 * userNameAvailableStatus and showMessage, and closeView ends the screen. EditProfilePresenter
 * implements the Presenter side.
 */
package io.tordavex.ushop.userprofile.presenter;

import io.tordavex.ummahcore.ushop.userprofile.UserModel;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.CurrencyModel;
import unnamed.UmmahLocationModel;

public interface EditProfileContract {

	interface Presenter extends BasePresenter {

		void getProfile(String profileId);

		void saveProfile(UserModel userModel);

		void getCurrentLocation();

        void checkAvailableUsername(String username);

        /**
         * EditProfilePresenter implements this by clearing its disposables, which stops only a
         * pending username check.
         */
        void cancelRequest();

    }

	interface View extends BaseView<Presenter> {

        void initEditTextUsername();

		void setProfileData(UserModel result);



		boolean validate();

		void showLoading(boolean isRefreshing);

		void closeView();

		void showMessage(String message);

		void populateLocation(UmmahLocationModel myLocation);

        boolean validateUsername();

        void setupView();

        void initCurrency(List<CurrencyModel> result);

	       void showHideLoading(boolean show);

        void userNameAvailableStatus(boolean isAvailable);

		List<CurrencyModel> getCurrencyModelList();
	}

}
