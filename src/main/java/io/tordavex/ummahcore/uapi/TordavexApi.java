/*
 * Declares the backend HTTP endpoints the app calls, from which Retrofit builds an implementation
 * at runtime. Each method's annotations give the verb, relative path, query parameters, path
 * segments and body. Methods returning io.reactivex Observable send nothing until subscribed.
 * Methods returning Call run through execute or enqueue. The last two methods return RxJava 1
 * observables, so the Retrofit instance must have a call adapter for each Observable type used.
 */
package io.tordavex.ummahcore.uapi;

import io.tordavex.ummahcore.pinnedfeaturepad.model.FeaturepadItem;
import io.tordavex.ummahcore.ufeaturepad.ucalendar.model.UCalendarModel;
import io.tordavex.ummahcore.uquran.model.Surah;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import io.tordavex.foryou.home.ConfigurationModel;
import unnamed.ConfigurationResponse;
import unnamed.NotificationPreferences;
import unnamed.OfferProductDetail;
import io.tordavex.foryou.prayertimes.model.ResultResponsPrayerTimes;
import unnamed.ReferralGameDetailsModel;
import unnamed.UmmahSmartFeedModel;
import unnamed.UserResponse;
import io.reactivex.Observable;

/**
 * Retrofit service definition. This gets and puts data to the backend webservice.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface TordavexApi {

    @GET("Quran/surah/list")
    Observable<List<Surah>> SurahList();

    // Both arguments go out as query strings, so a null year or cityId is left out of the URL
    // instead of being sent empty.
    @GET("PrayerTimes")
    Observable<ResultResponsPrayerTimes> getPrayerTimesAlbanianCountry(@Query("year") String year, @Query("cityId") String cityId);

    @GET("PrayerTimes/cities")
    Observable<List<AlbanianCityModel>> getAlbanianCityListObservable(@Query("country") String country);

    @GET("offers/{id}")
    Observable<OfferProductDetail> getOfferProductDetail(@Path("id") String id);

    // The first int argument, named pageSize, fills the {pageId} path segment. pageNumber, year
    // and dayOfYear are appended as query parameters.
    @GET("Feed/page/{pageId}")
    Observable<UmmahSmartFeedModel> getTordavexSmartFeed(@Path("pageId") int pageSize,
                                               @Query("pageNumber") int pageNumber,
                                               @Query("year") int year, @Query("dayOfYear") int dayOfYear);

    // This overload and the next share one path; this one sends only year, so any filtering by day
    // is left to the server's default.
    @GET("Calendar/events")
    Observable<List<UCalendarModel>> getCalendarEvents(@Query("year") int year);

    @GET("Calendar/events")
    Observable<List<UCalendarModel>> getCalendarEvents(@Query("year") int year, @Query("dayOfYear") int dayOfYear);

    @GET("Notifications/preferences")
    Observable<NotificationPreferences> readNotificationPreferences();

    // The preference is changed through two query parameters, not a body. A null value drops the
    // value parameter from the request.
    @PUT("Notifications/preferences/field")
    Observable<Boolean> updatePushNotificationPreference(@Query("field") String field, @Query("value") Boolean value);

    // Every map entry becomes a query parameter, with each value turned into a string. Retrofit
    // rejects a map with a null key or value when it builds the request.
    @PUT("user/firebaseToken")
    @Headers("Content-Type: application/json")
    Call<UserResponse> registerUpdateFirebaseToken(@QueryMap Map<String, Object> fields);

    @PUT("user")
    Call<UserResponse> registerUpdateUser(@QueryMap Map<String, String> fields);

    // The int argument named folderId is the one sent as logTypeId.
    @PUT("user/log")
    Call<Boolean> saveLogsToServer(@Query("userId") String userId, @Query("logTypeId") int folderId, @Query("logValue") String logValue, @Query("deviceId") String deviceId);

    @GET("FeaturePad/preference")
    Observable<FeaturepadItem> getFeaturePadItems();

    // The item is serialized as the request body by the converter configured on the Retrofit
    // instance, and the server's stored item is parsed from the reply.
    @PUT("FeaturePad/preference")
    Observable<FeaturepadItem> setFeaturePadItems(@Body FeaturepadItem featurepadItem);

    // With Call<Void> the response body is discarded, so the caller can judge success only from
    // the HTTP status.
    @PUT("user/referralCode")
    Call<Void> applyReferralCode(@Query("referralCode") String referralCode, @Query("gameId") String gameId);

    @GET("user/getReferralGameDetails")
    Observable<ReferralGameDetailsModel> getReferralGameDetails();

    // Despite the get prefix, this sends the configuration model as a PUT body and parses a
    // ConfigurationResponse.
    @PUT("user/Configuration")
    Call<ConfigurationResponse> getMainConfiguration(@Body() ConfigurationModel configurationRequest);

    // The token travels as a query parameter, and the POST carries no body.
    @POST("user/generateUserId")
    Call<UserResponse> getGenerateUserIdModel(@Query("firebaseToken") String firebaseToken);



    /** Saved collections of a user (RxJava 1, for the saved/ presenters). */
    @GET("dc/savedCollections")
    rx.Observable<List<io.tordavex.saved.model.SavedCollectionModel>> getAllSavedCollection(@Query("userId") String userId,
                                                                                          @Query("lng") String lng);

    /** The saved items of one collection (usc_id) of a user (RxJava 1). */
    @GET("dc/saved")
    rx.Observable<List<io.tordavex.saved.model.SavedAllModel>> getAllSaved(@Query("userId") String userId,
                                                                         @Query("usc_id") String usc_id,
                                                                         @Query("lng") String lng);

}
