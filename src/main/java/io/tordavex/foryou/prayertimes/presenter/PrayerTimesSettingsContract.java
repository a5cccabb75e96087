/*
 * Empty view contract for the settings screen; it declares no callbacks.
 */
package io.tordavex.foryou.prayertimes.presenter;

public interface PrayerTimesSettingsContract {
    interface View{

    }
}
