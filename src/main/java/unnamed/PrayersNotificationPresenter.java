/*
 * Loads the stored adhans from Realm for a PrayersNotificationView, and saves per-prayer
 * notification records. When no adhans are stored, insertDefaultAdhanData seeds them through
 * AdhansModel.addDefaultValueToAdhan and queries again, so the view is also filled on first run.
 * Rows handed to the view are unmanaged copies made field by field, so the list can be kept and
 * changed without touching Realm. Reads share a Realm field opened lazily on the calling thread,
 * while the save opens and closes its own instance.
 */
package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;

import java.util.ArrayList;
import java.util.List;

public class PrayersNotificationPresenter {
    private final Context context;
    private final PrayersNotificationView view;
    /**
     * Opened by the first read and reused by later ones; Realm confines it to that thread.
     */
    Realm realm;

    public PrayersNotificationPresenter(Context context, PrayersNotificationView view) {
        this.context = context;
        this.view = view;

    }

    /**
     * Runs synchronously on the calling thread. The view receives the list directly, or only after
     * seeding when the table is empty.
     */
    public void getAdhansDataObservable() {
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<AdhansModel> result = realm.where(AdhansModel.class).findAll();
        if (result.size() > 0) {
            view.addAdhanDataToRecyclerView(getAdhansModelList(result));
        } else insertDefaultAdhanData();
    }

    /**
     * Keeps the query's order and returns an empty list for empty results.
     */
    public List<AdhansModel> getAdhansModelList(RealmResults<AdhansModel> adhansModelRealmResults) {
        List<AdhansModel> adhansModelList = new ArrayList<>();
        for (AdhansModel adhansModel : adhansModelRealmResults) {
            adhansModelList.add(getAdhansModel(adhansModel));
        }
        return adhansModelList;
    }

    /**
     * The parameter is a single row. Any field added to AdhansModel must also be copied here, or
     * it will be missing from the list the view gets.
     */
    public AdhansModel getAdhansModel(AdhansModel adhansModelList) {
        AdhansModel adhansModel = new AdhansModel();
        adhansModel.setId(adhansModelList.getId());
        adhansModel.setAdhan_mp3_url(adhansModelList.getAdhan_mp3_url());
        adhansModel.setAdhan_mpr_local_path(adhansModelList.getAdhan_mpr_local_path());
        adhansModel.setAdhan_mpr_local(adhansModelList.isAdhan_mpr_local());
        adhansModel.setAdhan_selected(adhansModelList.isAdhan_selected());
        adhansModel.setIs_fajr_adhan(adhansModelList.getIs_fajr_adhan());
        adhansModel.setCreated_on(adhansModelList.getCreated_on());
        adhansModel.setName(adhansModelList.getName());
        adhansModel.setUpdated_on(adhansModelList.getUpdated_on());
        adhansModel.setUrl(adhansModelList.getUrl());
        return adhansModel;
    }

    public void savePrayerNotificationData(PrayerNotificationData prayerNotificationData) {
        try {
            Realm realm = Realm.getDefaultInstance();
            // Joins an open transaction on this thread's instance if there is one; the commit
            // below then ends that outer transaction too.
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            realm.insertOrUpdate(prayerNotificationData);
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            // Errors are dropped, so callers get no signal that the record was not saved.
            e.getMessage();
        }
    }

    public void insertDefaultAdhanData() {
        // Seeding runs before the query so the query can see the defaults; if it still finds no
        // rows, the view is not called at all.
        AdhansModel.addDefaultValueToAdhan(context);
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<AdhansModel> result = realm.where(AdhansModel.class).findAll();
        if (result.size() > 0) {
            result.first();
            view.addAdhanDataToRecyclerView(getAdhansModelList(result));
        }
    }
}
