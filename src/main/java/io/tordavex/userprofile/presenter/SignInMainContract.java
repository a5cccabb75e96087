/*
 * Empty view contract passed to SignInMainPresenter; it declares no methods.
 */
package io.tordavex.userprofile.presenter;

public interface SignInMainContract {
    interface View {
    }
}
