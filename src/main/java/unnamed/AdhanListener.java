package unnamed;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;

/**
 * What the adhan list of the per-prayer notification screen asks of its screen: download a
 * recording, preview or stop it, take the chosen adhan, and arm or cancel that prayer's alarm.
 */
public interface AdhanListener {

    void startDownloadAdhan(AdhansModel adhansModel, int position);

    void playAlarm(boolean playAlarm, AdhansModel adhansModel);

    void stopAdhan();

    void onSelectedAdhan(AdhansModel adhansModel, PrayerTimesSettingsModel prayerTimesSettingsModel);

    void cancelAlarm(int prayerId);

    void setAlarm(int prayerId);
}
