/*
 * Retrofit interface with three parameterless GET calls on one calendar path, each returning a
 * deferred Call parsed into ResultResponsPrayerTimes.
 */
package io.tordavex.foryou.prayertimes.api;

import io.tordavex.foryou.prayertimes.model.ResultResponsPrayerTimes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface PrayerTimesApi {
    /**
     * Lets HTTP caches reuse a reply for 640000 seconds, about 7.4 days.
     */
    @GET("/calendar?")
    @Headers("Cache-Control: max-age=640000")
    Call<ResultResponsPrayerTimes> getPrayerTimesCall();

    @GET("/calendar?")
    @Headers("Cache-Control: max-age=640000")
    Call<ResultResponsPrayerTimes> getPrayerTimeAftersCall();

    @GET("/calendar?")
    @Headers("Cache-Control: max-age=640000")
    Call<ResultResponsPrayerTimes> getPrayerTimesNextMonthCall();
}
