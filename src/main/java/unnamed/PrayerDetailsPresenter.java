package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;

/**
 * Reads a prayer's notification settings for the prayer-times details list (port of the old
 * PrayerTimesDetailsPresenter): the stored ones, else the defaults (sunrise: none and off; the
 * prayers: the default sound and on).
 */
public class PrayerDetailsPresenter {

    private final Context context;
    private final PrayerTimesView view;

    public PrayerDetailsPresenter(Context context, PrayerTimesView view) {
        this.context = context;
        this.view = view;
    }

    public PrayerNotificationData getPrayerNotificationData(int prayerId) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        PrayerNotificationData stored = realm.where(PrayerNotificationData.class).equalTo("prayer_id", prayerId).findFirst();
        if (stored != null) {
            return realm.copyFromRealm(stored);
        }
        PrayerNotificationData data = new PrayerNotificationData();
        data.setPrayer_id(prayerId);
        if (prayerId == 14356) {
            data.setAdhan_id(1);
            data.setNotificationEnable(false);
            data.setPrayer_notification_status(1);
        } else {
            data.setAdhan_id(3);
            data.setNotificationEnable(true);
            data.setPrayer_notification_status(3);
        }
        return data;
    }
}
