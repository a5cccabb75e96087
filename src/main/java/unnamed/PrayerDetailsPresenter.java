/*
 * Returns the notification settings for one prayer id. It reads them from Realm through a field
 * opened lazily on the calling thread, and builds unsaved defaults when no record matches. A
 * stored match is returned as the managed Realm object, while a default is a plain new object that
 * is never written.
 */
package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;

public class PrayerDetailsPresenter {
    private final PrayerTimesView view;
    private final Context context;
    private PrayerTimesApiClient prayerTimesApiClient;

    Realm realm;

    public PrayerDetailsPresenter(Context context, PrayerTimesView view) {
        this.context = context;
        this.view = view;
        this.prayerTimesApiClient = prayerTimesApiClient;

    }

    /**
     * The default is returned without being saved, so each call builds a fresh default until
     * something stores a record for that id.
     */
    public PrayerNotificationData getPrayerNotificationData(int prayer_alarm_targer){
        Realm.init(context);
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<PrayerNotificationData> result = realm.where(PrayerNotificationData.class)
                .equalTo("prayer_id", prayer_alarm_targer)
                .findAll();
        if (result.size() > 0) {
            result.first();
        } else {
            PrayerNotificationData prayerNotificationData = new  PrayerNotificationData();
            prayerNotificationData.setPrayer_id(prayer_alarm_targer);
            // Id 14356 gets adhan 1 with notifications off and status 1; every other id gets adhan
            // 3 with notifications on and status 3.
            if (prayer_alarm_targer == 14356) {
                prayerNotificationData.setAdhan_id(1);
                prayerNotificationData.setNotificationEnable(false);
                prayerNotificationData.setPrayer_notification_status(1);
            } else {
                prayerNotificationData.setAdhan_id(3);
                prayerNotificationData.setNotificationEnable(true);
                prayerNotificationData.setPrayer_notification_status(3);
            }
            return prayerNotificationData;
        }
        // Returns the managed object, which is tied to the field Realm's thread and valid only
        // while that Realm is open.
        return (PrayerNotificationData) result.first();
    }
}
