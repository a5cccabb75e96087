/*
 * Declares the Retrofit HTTP endpoints the feature pad uses: Fortress of the Muslim content and
 * favourites, the background image, nearby and halal places, the Kaaba live feed, halal cards and
 * their share log, and downloads from any URL. Methods that return an RxJava Observable emit the
 * parsed body once subscribed. Methods that return a Call run only when the caller executes or
 * enqueues them.
 */
package io.tordavex.ufeaturepad.ufeaturepadapi;

import io.tordavex.ufeaturepad.ukaabalivestream.model.KaabaResponse;
import io.tordavex.ummahcore.ufeaturepad.model.FeaturePadBackgroundModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import unnamed.HalalCardModel;
import unnamed.HomeModel;
import unnamed.NearbyMosqueResponse;
import unnamed.HalalCardShareModel;

public interface FeaturePadApi {


    @GET("fortressOfTheMuslim")
    Observable<HomeModel> getfortressMuslim(
    );

    @GET("featurePad/image")
    Observable<FeaturePadBackgroundModel> getfeaturePadBackground(
    );

    @GET("featurePad/nearByPlaces")
    Observable<NearbyMosqueResponse> getNearByPlaces(
            @Query("latitude") Number latitude,
            @Query("longitude") Number longitude,
            @Query("type") String type
    );

    /**
     * The fixed radius, type and keyword parameters sit in the relative path, so Retrofit appends
     * location, pagetoken and key after them; a null pagetoken is left out of the query.
     */
    @GET("json?&radius=20000&type=restaurant,food,point_of_interest&keyword=halal")
    Observable<NearbyMosqueResponse> getHalalPlaces(
            @Query("location") String location,
            @Query("pagetoken") String pagetoken,
            @Query("key") String Key
          );

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrl(
            @Url String fileUrl
    );

    /**
     * The leading slash resolves this path against the host root and ignores any path segment in
     * the base URL, unlike the relative endpoints here.
     */
    @PUT("/api/FortressOfTheMuslim/group/favorite")
    Call<Boolean> makeFavoriteFortressGroup(
            @Query("groupId") String groupId,
            @Query("isFavorite") boolean isFavorite
    );

    @GET("FeaturePad/kaaba")
    Observable<KaabaResponse> getKaabaLive();

    @GET("halalCard")
    Observable<List<HalalCardModel>> getHalalCardList();

    @PUT("halalCard/share")
    Call<Boolean> saveLogsHalalCard(
            @Body HalalCardShareModel body
    );
}
