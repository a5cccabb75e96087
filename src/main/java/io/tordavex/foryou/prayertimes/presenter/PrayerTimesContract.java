/*
 * Contract between the prayer-times screen and its presenter. The presenter fetches timings for a
 * list of request parameters, reads the stored location settings and looks up the record for one
 * day. The view is told when the stored data changes and when loading starts or stops.
 */
package io.tordavex.foryou.prayertimes.presenter;

import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.foryou.prayertimes.data.PrayersTimeSettingsData;
import io.tordavex.foryou.prayertimes.model.PrayerTimesApiParamsModel;

import java.util.ArrayList;

public interface PrayerTimesContract {
    interface Presenter extends BasePresenterPrayerTimes {
        void getResultResponsPrayerTimesObservable(ArrayList<PrayerTimesApiParamsModel> prayerTimesApiParamsModelList);
        PrayersTimeSettingsData getPrayersTimeSettingsData();
        PrayerTimesData getPrayerTimesForSelectedDate(String currentYear, String currentMonth, String currendDay);
        /**
         * currentDay is a day of the year; the implementation may return the following day's
         * record once Isha has passed.
         */
        PrayerTimesData getPrayerTimesForToday(String currentYear, String currentDay);

    }

    interface View {
        void updatePrayerTimesDataOnView(boolean dataupdated);
        void loadingStatus(boolean loadingStatus);

    }
}
