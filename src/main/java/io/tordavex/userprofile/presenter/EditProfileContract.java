/*
 * Empty view contract passed to EditProfilePresenter; it declares no methods.
 */
package io.tordavex.userprofile.presenter;

public interface EditProfileContract {
    interface View {
    }
}
