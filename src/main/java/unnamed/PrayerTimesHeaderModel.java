package unnamed;

import java.util.List;

/**
 * The prayer-times header row of the For You feed: the pictures of its background slideshow
 * (drawable ids or image URLs) and whether the card should be redrawn.
 */
public class PrayerTimesHeaderModel {

    /**
     * Elements are Integer drawable ids or String URLs, so readers must check the type of each.
     */
    private List<Object> kenBurnsView;
    private boolean refreshAnimationView;

    public List<Object> getKenBurnsView() {
        return kenBurnsView;
    }

    public void setKenBurnsView(List<Object> kenBurnsView) {
        this.kenBurnsView = kenBurnsView;
    }

    public void setRefreshAnimationView(boolean refreshAnimationView) {
        this.refreshAnimationView = refreshAnimationView;
    }
}
