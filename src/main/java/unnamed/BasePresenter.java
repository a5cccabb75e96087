package unnamed;

/**
 * Base of the MVP presenter contracts (Presenter extends BasePresenter).
 */
public interface BasePresenter {
}
