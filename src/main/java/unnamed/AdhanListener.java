package io.tordavex.foryou.prayertimes.presenter;

import io.tordavex.foryou.prayertimes.model.AdhansModel;
import io.tordavex.foryou.prayertimes.model.PrayertimesSettingsModel;

/**
 * Callbacks the adhan settings screen uses to download, preview and select an adhan, and to
 * schedule or cancel prayer alarms.
 */
public interface AdhanListener {
    void startDownloadAdhan(AdhansModel adhansModel, int positioin);
    void playAlarm(boolean playAlarm, String pathUrl);
    void stopAdhan();
    void onSelectedAdhan(AdhansModel adhansModel, PrayertimesSettingsModel prayertimesSettingsModel);
    void cancelAlarm(int hour);
    void setAlarm(int hour);
}
