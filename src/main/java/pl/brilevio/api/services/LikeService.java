/*
 * Declares Retrofit calls that read a user's liked element ids and add or remove likes on qpons,
 * leaflets and folders. Each element type has a PUT and a DELETE on the same path, so liking and
 * disliking address the same resource.
 */
package pl.brilevio.api.services;

import pl.brilevio.api.data.data.FavoriteElementsIds;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface LikeService {

    @GET("user/{userId}/liked")
    Call<FavoriteElementsIds> getLikedElements(@Path("userId") String userId);

    /**
     * Returns Call<Void>, so success is judged from the HTTP status alone and no body is parsed.
     */
    @PUT("user/{userId}/qpon/{qponId}/like")
    Call<Void> likeQpon(@Path("userId") String userId, @Path("qponId") long qponId);

    @PUT("user/{userId}/leaflet/{leafletId}/like")
    Call<Void> likeLeaflet(@Path("userId") String userId, @Path("leafletId") long leafletId);

    @PUT("user/{userId}/folder/{folderId}/like")
    Call<Void> likeFolder(@Path("userId") String userId, @Path("folderId") long folderId);

    /**
     * Uses the same URL as likeQpon but with DELETE. Both need a non-null userId, or Retrofit
     * throws.
     */
    @DELETE("user/{userId}/qpon/{qponId}/like")
    Call<Void> dislikeQpon(@Path("userId") String userId, @Path("qponId") long qponId);

    @DELETE("user/{userId}/leaflet/{leafletId}/like")
    Call<Void> dislikeLeaflet(@Path("userId") String userId, @Path("leafletId") long leafletId);

    @DELETE("user/{userId}/folder/{folderId}/like")
    Call<Void> dislikeFolder(@Path("userId") String userId, @Path("folderId") long folderId);


}
