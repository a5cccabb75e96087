package unnamed;

/** A screen driven by a presenter of type T. */
public interface BaseView<T> {
}
