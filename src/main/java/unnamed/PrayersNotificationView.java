/*
 * Receives the adhan list that PrayersNotificationPresenter loads or seeds from Realm.
 */
package unnamed;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;

import java.util.List;

public interface PrayersNotificationView {
    void addAdhanDataToRecyclerView(List<AdhansModel> adhansModelList);
}
