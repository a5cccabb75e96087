package unnamed;

/** A screen of the model-view-presenter contracts, driven by its presenter of type T. */
public interface BaseView<T> {
}
