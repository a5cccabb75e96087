package unnamed;

/**
 * A screen driven by a presenter. Callback lets a screen be told when its presenter is done;
 * screens that have no use for it keep the default.
 */
public interface BaseView<T> {

    interface Callback {
        void onDone();
    }

    default void registerCallback(Callback callback) {
    }
}
