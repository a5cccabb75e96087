/*
 * Declares the Retrofit endpoints for users, notifications, daily "for you" content, Ramadan
 * items, prayer-time adhans and saved items. Each method pairs an HTTP verb with a path relative
 * to the Retrofit instance's base URL, and its arguments become query parameters, or a body in one
 * case. Methods returning Call run only when the caller executes or enqueues them. Methods
 * returning Observable need an RxJava call adapter registered on that Retrofit instance. A null
 * Integer year in the Ramadan query is left out of the URL. The same dc/details path is declared
 * twice and parsed into different model types.
 */
package io.tordavex.foryou.api;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;

import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.ConfigurationResponse;
import io.tordavex.foryou.home.ConfigurationModel;
import io.tordavex.foryou.model.ForYouFeedItemDetailsModel;
import io.tordavex.foryou.ramadan.RamadanModel;
import unnamed.ForYouResponse;
import io.tordavex.notification.model.ResponsNotificationModel;
import io.reactivex.Observable;
import io.tordavex.saved.model.SavedAllModel;
import io.tordavex.saved.model.SavedCollectionModel;
import io.tordavex.quran.model.ResponsSurah;

public interface TordavexApi {
    // registerUpdateFirebaseToken
    @PUT("user/firebaseToken")
    Call<UserModel> registerUpdateFirebaseToken(@QueryMap Map<String, String> options);

    //registerUpdateUserController
    @PUT("user")
    Call<UserModel> registerUpdateUser(@QueryMap Map<String, String> options);

    //getUserDetailsController
    @GET("user/details")
    Observable<UserModel> getUserDetails(@QueryMap Map<String, String> options);

    // getListOfNotification
    @GET("notifications")
    Observable<ResponsNotificationModel> getListOfNotification();

    // readNotification
    @PUT("notifications/read")
    Call<Boolean> readNotification(@Query("notificationId") String notificationId,
                                   @Query("isGlobalNotification") boolean isGlobalNotification,
                                   @Query("isRead") boolean isRead);

    // saveLogsToServer
    @PUT("user/log")
    Call<UserModel> saveLogsToServer(@Query("userId") String userId,
                                     @Query("logTypeId") int logTypeId,
                                     @Query("logValue") String logValue,
                                     @Query("deviceId") String deviceId);

    // getGenerateUserId
    @POST("user/generateUserId")
    Call<UserModel> getGenerateUserIdModel(@Query("firebaseToken") String firebaseToken);

    //getForYouFeedWidget
    @GET("dc/list")
    Observable<ForYouResponse> getForYouFeed(@Query("year") String year,
                                             @Query("day") String day);

    // add to fav Like the items in the FY section
    @PUT("dc/like")
    Call<Boolean> likeUnlikeFYFeedItem(@Query("dc_id") String dc_id,
                                       @Query("type_id") String type_id,
                                       @Query("liked") boolean liked);

    // add to Saved tap of the items in the FY section
    @PUT("dc/saved")
    Call<Boolean> saveUnsaveFYFeedItem(@Query("dc_id") String dc_id,
                                       @Query("type_id") String type_id,
                                       @Query("saved") boolean saved);

    // Fetch Ramadan items list
    @GET("Ramadan")
    Observable<List<RamadanModel>> getResultRamadanObservable(@Query("year") Integer year);

    // getadhan
    @GET("PrayerTimes/adhan")
    Observable<List<AdhansModel>> getadhan();

    // get yaseen item data
    @GET("dc/details")
    Observable<ResponsSurah> getResponsSurah(@Query("dc_id") String dc_id,
                                              @Query("type_id") String type_id);


    //for you feed details Mapper
    @GET("dc/details")
    Observable<ForYouFeedItemDetailsModel> getForYouFeedItemDetails(@Query("dc_id") String dc_id,
                                                           @Query("type_id") String type_id);

    /**
     * Both the int id and the isDailyContent flag go in the query string, and the server's reply
     * is read as a Boolean.
     */
    @PUT("halalCard/open")
    Call<Boolean> openHalalCard(@Query("id") int id,
                                @Query("isDailyContent") boolean isDailyContent);

    /**
     * Takes the same single ramadanId query as ramadan_view below; only the path differs (engage
     * vs view).
     */
    @PUT("Ramadan/engage")
    Call<Boolean> ramadan_engage(@Query("ramadanId") int ramadanId);

    @PUT("Ramadan/view")
    Call<Boolean> ramadan_view(@Query("ramadanId") int ramadanId);

    // add to Shared tap of the items in the RamadanFy section
    @PUT("DC/share")
    Call<Boolean> shareCardViewDaily(@Query("dc_id") String dc_id,
                                     @Query("type_id") String type_id,
                                     @Query("shared") boolean shared);

    /**
     * The only method that sends a request body. The ConfigurationModel is serialized by the
     * Retrofit converter, and the request is a PUT even though the method name starts with get.
     */
    @PUT("user/Configuration")
    Call<ConfigurationResponse> getMainConfiguration(@Body ConfigurationModel mainConfigurationRequest);
    /**
     * The result is typed Object, so the converter yields an untyped structure that callers must
     * inspect themselves.
     */
    @GET("DailyContent/saved")
    Observable<Object> getSavedItem(@Query("userId") String userId,
                                    @Query("search") String search,
                                    @Query("lng") String lang);

    /**
     * Reports one card view with four query parameters: the int content id, the card and item
     * strings, and whether the card was opened.
     */
    @PUT("DailyContent/view")
    Call<Boolean> countCardViewDaily(@Query("dailyContentId") int dailyContentId,
                                     @Query("card") String card,
                                     @Query("itemId") String itemId,
                                     @Query("opened") boolean opened);

    /**
     * The user id is sent under the query key usc_id, while getAllSavedCollection below sends it
     * as userId.
     */
    @GET("dc/saved")
    Observable<List<SavedAllModel>> getAllSaved(@Query("usc_id") String id);

    @GET("dc/savedCollections")
    Observable<List<SavedCollectionModel>> getAllSavedCollection(@Query("userId") String userId,
                                             @Query("lng") String lang);
}
