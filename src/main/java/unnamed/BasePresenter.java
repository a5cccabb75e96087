package unnamed;

/** A screen's presenter: starts and stops its work with the screen. */
public interface BasePresenter {
    void subscribe();

    void unsubscribe();
}
