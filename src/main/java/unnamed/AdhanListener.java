/*
 * Callbacks for adhan actions: downloading an adhan at a list position, starting or stopping
 * playback, selecting one for a settings model, and cancelling or setting an alarm by hour.
 */
package unnamed;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;

public interface AdhanListener {
    void startDownloadAdhan(AdhansModel adhansModel, int positioin);
    void playAlarm(boolean playAlarm, AdhansModel adhansModel);
    void stopAdhan();
    void onSelectedAdhan(AdhansModel adhansModel, PrayerTimesSettingsModel prayertimesSettingsModel);
    void cancelAlarm(int hour);
    void setAlarm(int hour);
}
