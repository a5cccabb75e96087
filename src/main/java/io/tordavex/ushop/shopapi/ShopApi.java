/*
 * Declares the Retrofit HTTP endpoints the shop client calls: shop pages and search, product
 * details, likes, saves and comments, saved collections, notifications, offers, promotions, the
 * user profile, and product creation and update with image uploads. Each method maps one HTTP verb
 * to one relative path. Path segments come from @Path arguments, query strings from @Query, JSON
 * bodies from @Body, and form parts from @Part. Methods that return Observable are subscribed
 * through RxJava, as EditProfilePresenter does on the io scheduler. Methods that return Call must
 * be executed or enqueued by the caller. Paths are sent exactly as written, so shopproduct and
 * shopProduct, or Notifications and notifications, reach the server with their own capitalization.
 */
package io.tordavex.ushop.shopapi;

import io.tordavex.ummahcore.ushop.userprofile.UserModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.CategoryModel;
import unnamed.SavedCollection;
import unnamed.CollectionItems;
import unnamed.CommentModel;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import unnamed.Notifications;
import unnamed.OfferListRequest;
import unnamed.OfferResponse;
import unnamed.PhotoUploadPayload;
import unnamed.ProductDetailsResponse;
import unnamed.RejectionModel;
import unnamed.ProductModel;
import unnamed.PromotedProduct;
import unnamed.PromotionRequest;
import okhttp3.RequestBody;
import unnamed.ShopPage;
import unnamed.ShopPageRequest;
import unnamed.UserResponse;
import unnamed.UserProfileDetails;

/**
 * api endpoints for shop
 */

public interface ShopApi {

    /**
     * pageId fills the {pageId} segment and pageNumber goes into the query string, so
     * getShopPage(3, 2) requests shop/page/3?pageNumber=2.
     */
    @GET("shop/page/{pageId}")
    Observable<ShopPage> getShopPage(@Path("pageId") int pageId, @Query("pageNumber") int pageNumber);

    /**
     * Despite the get prefix, this sends a PUT with the ShopPageRequest serialized as the body and
     * reads a ShopPage back.
     */
    @PUT("shop/profile/page")
    Observable<ShopPage> getShopBasedOnUserId(@Body ShopPageRequest shopPageRequest);

    @GET("shop/profile/details")
    Observable<UserProfileDetails> getUserProfileDetails(@Query("profileId") String profileId);

    @GET("shop/search/page/history")
    Observable<ShopPage> getShopBasedOnSearchHistory();

    /**
     * Both flags go into the query string; for example (true, false) sends
     * ?searches=true&products=false. The Call<Void> return drops any body, so the caller can only
     * check the status.
     */
    @PUT("shop/search/clear")
    Call<Void> clearSearchHistoryAndRecentlyViewedProducts(@Query("searches") boolean isSearchHistoryEnabled,
                                                      @Query("products") boolean isViewHistoryEnabled);

    /**
     * Takes the same request body as getShopBasedOnUserId but sends it to the search path.
     */
    @PUT("shop/search/page")
    Observable<ShopPage> getShopBasedOnSearch(@Body ShopPageRequest shopPageRequest);

    @GET("shopproduct/product/details")
    Observable<ProductDetailsResponse> getProductDetails(@Query("productId") String productId);

    /**
     * Returns the same ProductModel type that addproduct and updateProduct send, rather than the
     * display-oriented ProductDetailsResponse from the details path.
     */
    @GET("shopproduct/product")
    Observable<ProductModel> getProductForUpdate(@Query("productId") String productId);

    @GET("shop/categories")
    Observable<List<CategoryModel>> getCategory(@Query("addAllSubCategoriesItem") boolean isAddAllSubCategoriesItem);

    @GET("shopProduct/product/comments")
    Observable<List<CommentModel>> getIComments(@Query("productId") int productId, @Query("pageNumber") int pageNumber);


    /**
     * The id goes in the path and the flag in the query, so productLike(5, false) sends PUT
     * shopProduct/product/like/5?like=false. Retrofit rejects a null Integer for a path value with
     * an IllegalArgumentException.
     */
    @PUT("shopProduct/product/like/{id}")
    Call<Void> productLike(@Path("id") Integer id, @Query("like") boolean like);

    @PUT("shopProduct/product/save/{id}")
    Call<Void> productSave(@Path("id") Integer id, @Query("save") boolean saved);

    @POST("shopProduct/product/comment")
    Observable<CommentModel> postComment(@Body CommentModel comment);

    /**
     * Both ids travel in the query string, because this DELETE carries no body.
     */
    @DELETE("shopProduct/product/comment")
    Call<Void> deleteComment(@Query("productId") int productId, @Query("id") int commentId);

    @GET("savedItems/collections")
    Observable<List<SavedCollection>> getCollections();

    @GET("Notifications/page")
    Observable<Notifications> getNotifications(@Query("pageNumber") int pageNumber);


    /**
     * Fetches a list with a PUT, because the filter is sent as a JSON body.
     */
    @PUT("Offers/getList")
    Observable<OfferResponse> getOfferProductDetails(@Body OfferListRequest offerListRequest);

    /**
     * All three query values are Strings, pageNumber included, so callers have to format the page
     * number themselves.
     */
    @GET("savedItems")
    Observable<CollectionItems> getCollectionItems(@Query("collectionId") String collectionId,
                                                    @Query("type") String type,
                                                    @Query("pageNumber") String pageNumber);

    /**
     * Unlike productLike and productSave, the product id goes in the query string here, not in the
     * path.
     */
    @PUT("shopProduct/product/status")
    Call<Void> productStatus(@Query("id") Integer id, @Query("status") String status);

    /**
     * Sends the same product twice: id fills the path segment and productId goes into the query
     * string.
     */
    @GET("shopProduct/product/history/{id}")
    Observable<RejectionModel> productHistory(@Path("id") Integer id, @Query("productId") String productId);

    /**
     * The Response wrapper gives the caller the HTTP status together with the Boolean body.
     */
    @POST("Promotion")
    Observable<Response<Boolean>> promoteProduct(@Body PromotionRequest promotionRequest);

    @GET("Promotion")
    Observable<List<PromotedProduct>> getPromotedProducts(@Query("activePromotions") Boolean activePromotions);

    @PUT("Promotion/cancel/{id}")
    Observable<Boolean> cancelPromotion(@Path("id") int promotionId);

    @GET("Promotion/{id}")
    Observable<PromotedProduct> getPromotedProduct(@Path("id") int promotionId);

    @PUT("notifications/read")
    Call<Boolean> readNotification(@Query("notificationId") String notificationId,
                                   @Query("isGlobalNotification") boolean isGlobalNotification,
                                   @Query("isRead") boolean isRead);

    @GET("User/details?userId")
    Observable<UserResponse> getUserDetails(@Query("userId") String userId);

    /**
     * Multipart PUT in which every text field is its own part, built by
     * EditProfilePresenter.toRequestBody as text/plain. The parameter order must match the
     * arguments that saveProfile passes. When image is null, Retrofit omits that part, and the
     * profile is sent without a photo.
     */
    @Multipart
    @PUT("User/profile")
    Observable<Response<UserModel>> saveUser(@Part("user_id") RequestBody user_id,
                                             @Part("username") RequestBody username,
                                             @Part("email") RequestBody email,
                                             @Part("store_name") RequestBody store_name,
                                             @Part("first_name") RequestBody first_name,
                                             @Part("last_name") RequestBody last_name,
                                             @Part("bio") RequestBody bio,
                                             @Part("location_latitude") RequestBody location_latitude,
                                             @Part("location_longitude") RequestBody location_longitude,
                                             @Part("location_full_address") RequestBody location_full_address,
                                             @Part("location_state") RequestBody location_state,
                                             @Part("location_country_name") RequestBody location_country_name,
                                             @Part("location_country_code") RequestBody location_country_code,
                                             @Part("location_city") RequestBody location_city,
                                             @Part("location_zip") RequestBody location_zip,
                                             @Part("currency_id") RequestBody currency_id,
                                             @Part MultipartBody.Part image);

    /**
     * EditProfilePresenter calls this with save=false and treats only status 200 as a free
     * username. Response<Void> exposes the status code without a body.
     */
    @PUT("User/username/{username}")
    Observable<Response<Void>> checkUsername(@Path("username") String username, @Query("save") boolean save);


    /**
     * Has the same path and body as updateProduct; POST here creates the product, while the PUT
     * below updates it.
     */
    @POST("shopproduct/product")
    Call<ProductModel> addproduct(@Body ProductModel product);

    @PUT("shopproduct/product")
    Call<ProductModel> updateProduct(@Body ProductModel product);

    /**
     * Each element of imagesParam becomes its own file part, and each partMap entry is a text part
     * named by its key. Every RequestBody in deletedImages is sent as a separate part named
     * deletedImages.
     */
    @Multipart
    @PUT("shopProduct/product/images")
    Call<Void> addImages2(@Part("productId") RequestBody productId,
                         @Part List<MultipartBody.Part> imagesParam,
                         @PartMap HashMap<String, RequestBody> partMap,
                         @Part("deletedImages") List<RequestBody> deletedImages);

    @PUT("shopProduct/product/images")
    Call<Void> updateImages(@Part PhotoUploadPayload photoUploadPayload);

}
