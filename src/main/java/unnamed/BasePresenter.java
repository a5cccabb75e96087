package unnamed;

/**
 * Marker of a screen's presenter.
 */
public interface BasePresenter {
}
