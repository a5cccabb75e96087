package io.tordavex.ummahcore.foryou.prayertimes.api;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.PrayerTimesResponse;

public interface PrayerTimesApi {
    /**
     * All three calls hit the same path with no parameters, so any difference between them has to
     * come from the client configuration or an interceptor.
     */
    @GET("/calendar?")
    public Call<PrayerTimesResponse>getPrayerTimesCall();

    @GET("/calendar?")
    public Call<PrayerTimesResponse>getPrayerTimesNextMonthCall();

    @GET("/calendar?")
    public Call<PrayerTimesResponse>getPrayerTimeAftersCall();
}
