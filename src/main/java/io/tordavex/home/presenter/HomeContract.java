package io.tordavex.home.presenter;

/**
 * Holds the view type that HomePresenter is built with; it declares no methods.
 */
public interface HomeContract {
    interface View {}

}
