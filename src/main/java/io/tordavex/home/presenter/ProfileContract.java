/*
 * Declares the empty view type that ProfilePresenter is constructed with.
 */
package io.tordavex.home.presenter;

public interface ProfileContract {
    interface View {}

}
