package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.util.DateTimeSupportMethod;

import org.joda.time.DateTime;

/**
 * Access to the stored prayer-times rows (port of the old
 * io.tordavex.foryou.prayertimes.PrayerTimesHelper to the ummahcore models): the city name,
 * day or night, and wiping the stored days when the location or the settings change.
 */
public class PrayerDataStore {

    public static PrayerDataStore instance;
    private final Context context;

    public PrayerDataStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PrayerDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrayerDataStore(context);
        }
        return instance;
    }

    /**
     * Today's row (tomorrow's after isha), or null.
     */
    public PrayerTimesData getPrayerTimesForNow() {
        return PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesData(
                Integer.parseInt(DateTimeSupportMethod.getYear()), Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear()));
    }

    /**
     * True between sunrise and maghrib of the current row; without a row, between 07:00 and 19:00.
     */
    public boolean isDay() {
        PrayerTimesData data = getPrayerTimesForNow();
        if (data != null) {
            DateTime maghrib = RamadanTimeCalculator.getDateTime(data, data.getMaghrib());
            DateTime sunrise = RamadanTimeCalculator.getDateTime(data, data.getSunrise());
            return maghrib.isAfterNow() && sunrise.isBeforeNow();
        }
        DateTime now = new DateTime();
        return now.getHourOfDay() >= 7 && now.getHourOfDay() < 19;
    }

    /**
     * The stored city name, else the coordinates, else "".
     */
    public String getCityName() {
        return PrayerTimesUtil.getPrayerTimesUtilInstance(context).getCityName();
    }

    /**
     * Removes every stored day, so the next view asks the server again.
     */
    public void deleteAllPrayerData() {
        try {
            Realm.init(context);
            Realm realm = Realm.getDefaultInstance();
            final RealmResults<PrayerTimesData> result = realm.where(PrayerTimesData.class).findAll();
            realm.executeTransaction(r -> result.deleteAllFromRealm());
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
