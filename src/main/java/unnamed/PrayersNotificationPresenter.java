package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the adhan choices from Realm (seeding the built-in ones when there are none) and stores a
 * prayer's notification settings (port of the old PrayersNotificationPresenter).
 */
public class PrayersNotificationPresenter {

    private final Context context;
    private final PrayersNotificationView view;

    public PrayersNotificationPresenter(Context context, PrayersNotificationView view) {
        this.context = context;
        this.view = view;
    }

    public void getAdhansDataObservable() {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        RealmResults<AdhansModel> result = realm.where(AdhansModel.class).findAll();
        if (result.size() == 0) {
            AdhansModel.addDefaultValueToAdhan(context);
            result = realm.where(AdhansModel.class).findAll();
        }
        if (result.size() > 0) {
            view.addAdhanDataToRecyclerView(getAdhansModelList(result));
        }
    }

    /**
     * Detached copies, so the list does not hold live results.
     */
    public List<AdhansModel> getAdhansModelList(List<AdhansModel> results) {
        List<AdhansModel> list = new ArrayList<>();
        for (AdhansModel model : results) {
            AdhansModel copy = new AdhansModel();
            copy.setId(model.getId());
            copy.setAdhan_mp3_url(model.getAdhan_mp3_url());
            copy.setAdhan_mpr_local_path(model.getAdhan_mpr_local_path());
            copy.setAdhan_mpr_local(model.isAdhan_mpr_local());
            copy.setAdhan_selected(model.isAdhan_selected());
            copy.setIs_fajr_adhan(model.getIs_fajr_adhan());
            copy.setCreated_on(model.getCreated_on());
            copy.setName(model.getName());
            copy.setUpdated_on(model.getUpdated_on());
            copy.setUrl(model.getUrl());
            list.add(copy);
        }
        return list;
    }

    /**
     * Stores the prayer's notification settings, replacing the stored ones of that prayer.
     */
    public void savePrayerNotificationData(final PrayerNotificationData prayerNotificationData) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(prayerNotificationData));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
