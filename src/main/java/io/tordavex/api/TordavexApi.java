/*
 * Declares the backend's REST endpoints as a Retrofit interface. Retrofit builds the
 * implementation and turns each method's annotations into a request against its base URL, with
 * every argument sent as a query parameter and no request body. Reads return RxJava Observables,
 * which issue the request when subscribed. Writes such as likes, saves, reads and view counts
 * return Call objects that the caller must execute or enqueue. Most content calls pass the user id
 * and a language code.
 */
package io.tordavex.api;

import io.tordavex.foryou.model.ForYouFeedItemDetailsModel;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.MainConfigurationResult;
import io.tordavex.foryou.model.ResultResponsSavedModel;
import io.tordavex.foryou.prayertimes.model.AdhansModel;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import io.tordavex.foryou.prayertimes.model.ResultResponsPrayerTimes;
import io.tordavex.foryou.ramadan.RamadanModel;
import io.tordavex.notification.model.ResponsNotificationModel;
import io.tordavex.quran.model.ResponsSurah;
import io.tordavex.saved.model.SavedAllModel;
import io.tordavex.saved.model.SavedCollectionModel;
import io.tordavex.userprofile.model.ResponseUserModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TordavexApi {

    //region User
    @GET("user/MainConfiguration")
    Observable<MainConfigurationResult> getMainConfiguration(@QueryMap Map<String, String> parameters);

    /**
     * Each map entry is sent as its own query parameter, so the caller chooses which keys go out;
     * nothing is checked here.
     */
    @GET("user/details")
    Observable<ResponseUserModel> getUserDetails(@QueryMap Map<String, String> parameters);

    /**
     * Uses PUT with the user fields in a query map rather than a body. Nothing is sent until the
     * returned Call is executed or enqueued.
     */
    @PUT("user")
    Call<ResponseUserModel> registerUpdateUser(@QueryMap Map<String, String> parameters);

    /**
     * Sends the push token through the query map, as registerUpdateUser does, and reads back the
     * user model.
     */
    @PUT("user/firebaseToken")
    Call<ResponseUserModel> registerUpdateFirebaseToken(@QueryMap Map<String, String> parameters);

    /**
     * Takes no parameters, so the new id can only come from the response model.
     */
    @POST("user/generateUserId")
    Call<ResponseUserModel> getGenerateUserIdModel();

    /**
     * The log type is an int code and the value is free text. Both go in the query string together
     * with the user id and the device id.
     */
    @PUT("user/log")
    Call<ResponseUserModel> saveLogsToServer(@Query("userId") String userId,
                                             @Query("logTypeId") int logTypeId,
                                             @Query("logValue") String logValue,
                                             @Query("deviceId") String deviceId);
    //endregion


    //region User-Feed
    @GET("dc/byday")
    Observable<List<ForYouFeedModel>> getForYouFeed(@Query("userId") String userId,
                                                    @Query("year") String year,
                                                    @Query("day") String day,
                                                    @Query("quranLng") String quranLng,
                                                    @Query("lng") String lng);

    /**
     * Addresses one feed item by the pair of content id and type id. The like, save and share
     * calls address an item the same way.
     */
    @GET("dc/details")
    Observable<ForYouFeedItemDetailsModel> getForYouFeedItemDetails(@Query("userId") String userId,
                                                                    @Query("dc_id") String dc_id,
                                                                    @Query("type_id") String itemTypeId,
                                                                    @Query("lng") String lng);

    /**
     * The new liked state is sent as a query flag, and the Boolean result is the body of the
     * reply.
     */
    @PUT("dc/like")
    Call<Boolean> likeUnlikeFYFeedItem(@Query("userId") String userId,
                                       @Query("dc_id") String dc_id,
                                       @Query("type_id") String itemTypeId,
                                       @Query("liked") boolean isLiked);

    /**
     * Uses the same item addressing as likeUnlikeFYFeedItem, with the saved flag carrying the new
     * state.
     */
    @PUT("dc/saved")
    Call<Boolean> saveUnsaveFYFeedItem(@Query("userId") String userId,
                                       @Query("dc_id") String dc_id,
                                       @Query("type_id") String itemTypeId,
                                       @Query("saved") boolean isSaved);

    /**
     * Reports a share of a feed item, addressed by the same content id and type id pair.
     */
    @PUT("DC/share")
    Call<Boolean> shareCardViewDaily(@Query("userId") String userId,
                                       @Query("dc_id") String dc_id,
                                       @Query("type_id") String itemTypeId,
                                       @Query("shared") boolean shared);


    /**
     * Calls the same dc/details path with the same parameters as getForYouFeedItemDetails. Only
     * the type the reply is parsed into differs, so the caller chooses the method by the model it
     * expects.
     */
    @GET("dc/details")
    Observable<ResponsSurah> getResponsSurah(@Query("userId") String userId,
                                             @Query("dc_id") String dc_id,
                                             @Query("type_id") String itemTypeId,
                                             @Query("lng") String lng);
    //endregion

    //region Notification
    @GET("notifications")
    Observable<ResponsNotificationModel> getListOfNotification(@Query("userId") String userId,
                                                               @Query("lng") String lng);

    /**
     * Sends the notification id, a global flag and the read state as query flags, with the user id
     * last.
     */
    @PUT("notifications/read")
    Call<Boolean> readNotification(@Query("notificationId") String notificationId,
                                   @Query("isGlobalNotification") boolean isGlobalNotification,
                                   @Query("isRead") boolean isRead,
                                   @Query("userId") String userId);


//endregion

    //region SAVED
    @GET("DailyContent/saved")
    Observable<ResultResponsSavedModel> getSavedItem(@Query("userId") String userId,
                                                     @Query("search") String search,
                                                     @Query("lng") String lng);
    //endregion


    //region PRAYER TIMES

    @GET("PrayerTimes/cities")
    Observable<List<AlbanianCityModel>> getAlbanianCityListObservable(@Query("country") String country);

    @GET("PrayerTimes/adhan")
    Observable<List<AdhansModel>> getadhan();

    /**
     * Year and city id are strings here, while the Ramadan calls take the year as an int. Both end
     * up as text in the query string.
     */
    @GET("PrayerTimes")
    Observable<ResultResponsPrayerTimes> getPrayerTimesAlbanianCountry(@Query("year") String year,
                                                                       @Query("cityId") String cityId);

    //endregion

    //region RAMADAN
    @GET("Ramadan")
    Observable<List<RamadanModel>> getResultRamadanObservable(@Query("userId") String userId,
                                                              @Query("lng") String lng,
                                                              @Query("year") int year);

    /**
     * Records a view of one Ramadan entry. ramadan_engage sends the same two parameters to a
     * different path.
     */
    @PUT("Ramadan/view")
    Call<Boolean> ramadan_view(@Query("userId") String userId,
                               @Query("ramadanId") int ramadanId);

    @PUT("Ramadan/engage")
    Call<Boolean> ramadan_engage(@Query("userId") String userId,
                                 @Query("ramadanId") int ramadanId);

    //endregion


    /**** COLECTIONS SAVED ******/
    @GET("dc/savedCollections")
    Observable<List<SavedCollectionModel>> getAllSavedCollection(@Query("userId") String userId,
                                                                 @Query("lng") String lng);


    /**
     * Lists saved items, filtered by the usc_id query parameter along with the user id and
     * language.
     */
    @GET("dc/saved")
    Observable<List<SavedAllModel>> getAllSaved(@Query("userId") String userId,
                                                @Query("usc_id") String usc_id,
                                                @Query("lng") String lng);

    /*****COUNT VIEW ITEM DAILY *****/
    @PUT("DailyContent/view")
    Call<Boolean> countCardViewDaily(@Query("userId") String userId,
                                     @Query("dailyContentId") int dailyContentId,
                                     @Query("card") String card,
                                     @Query("itemId") String itemId,
                                     @Query("opened") boolean opened);
}
