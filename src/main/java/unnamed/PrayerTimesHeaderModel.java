package unnamed;

import java.util.List;

/**
 * First item of the For You feed: the prayer-times header card. It carries the slideshow images
 * (URLs or drawable ids) and whether the card should replay its refresh animation.
 */
public class PrayerTimesHeaderModel {
    private List<Object> kenBurnsView;
    private boolean refreshAnimationView;

    public List<Object> getKenBurnsView() {
        return kenBurnsView;
    }

    public void setKenBurnsView(List<Object> kenBurnsView) {
        this.kenBurnsView = kenBurnsView;
    }

    public boolean isRefreshAnimationView() {
        return refreshAnimationView;
    }

    public void setRefreshAnimationView(boolean refreshAnimationView) {
        this.refreshAnimationView = refreshAnimationView;
    }
}
