/*
 * Lifecycle hooks a presenter exposes; PrayerTimesPresenter uses unsubscribe to cancel its tracked
 * request.
 */
package io.tordavex.foryou.prayertimes.presenter;

public interface BasePresenterPrayerTimes {
        void subscribe();
        void unsubscribe();
}
