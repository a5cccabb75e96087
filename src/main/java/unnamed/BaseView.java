package unnamed;

/**
 * Base of the MVP view contracts (View extends BaseView&lt;Presenter&gt;). A view may be told of a
 * callback; by default it ignores it.
 */
public interface BaseView<T> {

    /** Something a view reports back to. */
    interface Callback {
    }

    /**
     * Does nothing by default, so views without callbacks need no override.
     */
    default void registerCallback(Callback callback) {
    }
}
