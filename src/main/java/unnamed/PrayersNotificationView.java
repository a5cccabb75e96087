package io.tordavex.foryou.prayertimes.presenter;

import io.tordavex.foryou.prayertimes.model.AdhansModel;

import java.util.List;

/**
 * View contract for showing the list of available adhans.
 */
public interface PrayersNotificationContract {
    interface View{
        void addAdhanDataToRecyclerView(List<AdhansModel> adhansModelList);
    }
}
