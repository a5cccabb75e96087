/*
 * Pairs the sign-in screen with its presenter. The presenter has one job: saveUserOnLocalDB, which
 * sends the signed-in user as a string map and returns the stored model. The view sets up Google
 * and Facebook sign-in, the background image and the terms, shows errors and dialogs, reports
 * results through loginSuccessful, and navigates on.
 */
package io.tordavex.ushop.userprofile.presenter;

import io.tordavex.ummahcore.ushop.userprofile.UserModel;

import java.util.Map;

import unnamed.BasePresenter;
import unnamed.BaseView;
import io.reactivex.Observable;

public interface SignInMainContract {
    interface Presenter extends BasePresenter {

        Observable<UserModel> saveUserOnLocalDB(Map<String, String> user);

    }

    interface View extends BaseView<Presenter> {

        void showErrorMessage(String error);

        void loginSuccessful(boolean userExist);

        String getRandomBackgroundImage();

        void setupMainView();

        void signInWithGoogle();

        void handleAuthenticationException(Exception e);

        void openMainActivity();

        void showDialogMessage(String title, String message);

        void setupFacebookSdk();

        void sendUserToTordavexDB(Map<String, String> user);

        void setImageForBackground();

        void setupGoogleApiClient();

        void setTermsOfService();

    }

}
