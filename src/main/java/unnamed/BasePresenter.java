package unnamed;

/** The presenter side of the model-view-presenter contracts. */
public interface BasePresenter {
}
