package unnamed;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;

import java.util.List;

/**
 * The per-prayer notification screen as its presenter sees it: it shows the adhan choices.
 */
public interface PrayersNotificationView {

    void addAdhanDataToRecyclerView(List<AdhansModel> adhansModelList);
}
