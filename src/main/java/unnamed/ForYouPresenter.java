package unnamed;

/**
 * The For You feed presenter, as ForYouFragment calls it.
 */
public interface ForYouPresenter {
    void geForYouFeed(String year, String dayOfYear);

    void saveUnsaveFYFeedItem(String userId, String dcId, String typeId, boolean save);

    String getNextMonthAfterIsha(String year, String dayOfYear);

    void getCityFromAlbanianContry(String country);

    void unsubscribe();
}
