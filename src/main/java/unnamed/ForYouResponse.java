package unnamed;

import java.util.List;

import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.ramadan.RamadanModel;

/**
 * Body of GET dc/list: the daily content grouped by day, the Ramadan strip (if any) and the
 * referral-game card (if any).
 */
public class ForYouResponse {
    /**
     * The getters hand back these fields as they are. No list is copied or replaced by an empty
     * one.
     */
    private List<ForYouFeedModel> dailyContentList;
    private List<RamadanModel> ramadanStories;
    /**
     * A single card, not a list.
     */
    private ReferralGameItem game;

    public List<ForYouFeedModel> getDailyContentList() {
        return dailyContentList;
    }

    public List<RamadanModel> getRamadanStories() {
        return ramadanStories;
    }

    public ReferralGameItem getGame() {
        return game;
    }
}
