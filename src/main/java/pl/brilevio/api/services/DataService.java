/*
 * Declares the Retrofit endpoints for catalog data: settings, a full data snapshot, top lists,
 * single qpons, like counts, brand lists, qpon use and tracking pixels. Every method except
 * getTrackingPixels returns a Call that sends nothing until it is executed or enqueued. Path ids
 * are substituted into the relative URL.
 */
package pl.brilevio.api.services;

import io.reactivex.Single;

import java.util.List;

import pl.brilevio.api.data.api40.BasicElementInfo;
import pl.brilevio.api.data.api40.likes.LikesCount;
import pl.brilevio.api.data.data.Brand;
import pl.brilevio.api.data.data.BrandCategory;
import pl.brilevio.api.data.data.Qpon;
import pl.brilevio.api.data.settings.Settings;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DataService {
    @GET("settings")
    Call<Settings> getSettings();

    /**
     * The timestamp is a primitive long, so it is always sent, even when it is 0.
     */
    @GET("data")
    Call<pl.brilevio.api.data.api40.DataStructure> getData(@Query("timestamp") long timestamp);

    /**
     * distance and count are boxed Integers, so a caller can pass null and Retrofit drops that
     * query parameter. latitude, longitude and metric are primitives and are always sent.
     */
    @GET("qpons/top")
    Call<List<BasicElementInfo>> getTopQpons(@Query("latitude") double latitude,
                                             @Query("longitude") double longitude,
                                             @Query("metric") int metric,
                                             @Query("distance") Integer distance,
                                             @Query("count") Integer count);

    /**
     * Unlike the qpon and brand top lists, this takes no location, only metric and an optional
     * count.
     */
    @GET("leaflets/top")
    Call<List<BasicElementInfo>> getTopLeaflets(@Query("metric") int metric,
                                                @Query("count") Integer count);

    /**
     * Takes the same query parameters as getTopQpons, and null distance or count is handled the
     * same way.
     */
    @GET("brands/top")
    Call<List<BasicElementInfo>> getTopBrands(@Query("latitude") double latitude,
                                              @Query("longitude") double longitude,
                                              @Query("metric") int metric,
                                              @Query("distance") Integer distance,
                                              @Query("count") Integer count);

    @GET("qpon/{qponId}")
    Call<Qpon> getQpon(@Path("qponId") long qponId);

    /**
     * The three likes endpoints share the LikesCount response and differ only in their path.
     */
    @GET("qpon/{qponId}/likes")
    Call<LikesCount> getQponLikes(@Path("qponId") long qponId);

    @GET("leaflet/{leafletId}/likes")
    Call<LikesCount> getLeafletLikes(@Path("leafletId") long leafletId);

    @GET("folder/{folderId}/likes")
    Call<LikesCount> getFolderLikes(@Path("folderId") long folderId);

    @GET("brands/onboarding")
    Call<List<BrandCategory>> getOnboardingCategoryBrands();

    @GET("brands/promoted")
    Call<List<Brand>> getPromotedBrandsList();

    /**
     * userId and pin go in a form-encoded POST body, not the URL. Retrofit leaves a null field out
     * of the body, and the response is read as a String.
     */
    @FormUrlEncoded
    @POST("qpon/{qponId}/use")
    Call<String> useQpon(@Path("qponId") long qponId,
                         @Field("userId") String userId,
                         @Field("pin") String pin);

    /**
     * This returns Single instead of Call, so Retrofit needs a call adapter that produces that type.
     */
    @GET("leaflet/{leafletId}/trackingPixels")
    Single<pl.brilevio.api.data.tracking.TrackingPixels> getTrackingPixels(@Path("leafletId") long leafletId);

    /**
     * All requested ids travel in one path segment, so the caller must join them into a single
     * string first. A null string makes Retrofit throw while building the request.
     */
    @GET("brands/{brandIds}")
    Call<List<Brand>> getBrandsDetails(@Path("brandIds") String brandIds);

    @GET("brand/{brandId}/similar")
    Call<List<Brand>> getSimilarBrands(@Path("brandId") long brandId);
}
