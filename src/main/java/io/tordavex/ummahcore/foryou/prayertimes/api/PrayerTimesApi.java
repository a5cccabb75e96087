/*
 * Retrofit interface with three parameterless GET calls to the same calendar path, each producing
 * a Call that yields ResultResponsPrayerTimes.
 */
package io.tordavex.ummahcore.foryou.prayertimes.api;

import retrofit2.Call;
import retrofit2.http.GET;

import io.tordavex.foryou.prayertimes.model.ResultResponsPrayerTimes;

public interface PrayerTimesApi {
    @GET("/calendar?")
    public Call<ResultResponsPrayerTimes>getPrayerTimesCall();

    @GET("/calendar?")
    public Call<ResultResponsPrayerTimes>getPrayerTimesNextMonthCall();

    @GET("/calendar?")
    public Call<ResultResponsPrayerTimes>getPrayerTimeAftersCall();
}
