/*
 * Declares Retrofit calls for shakes: preparing and performing a shake for a prize action, listing
 * and deleting a user's prizes, and anonymous registration. prepareShake and performShake send the
 * same userId, prizeActionId and type query parameters.
 */
package pl.brilevio.api.services;

import java.util.List;

import pl.brilevio.api.data.shake.PrizeContainer;
import pl.brilevio.api.data.shake.PrizeRemoveResponse;
import pl.brilevio.api.data.shake.PrizeResponse;
import pl.brilevio.api.data.shake.ShakePrepareResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShakeService {

    /**
     * haveGyroscope is a primitive boolean, so it is always sent as true or false.
     */
    @GET("shake/prepare")
    Call<ShakePrepareResponse> prepareShake(@Query("userId") String userId,
                                            @Query("prizeActionId") int prizeActionId,
                                            @Query("haveGyroscope") boolean haveGyroscope,
                                            @Query("type") int type);

    @GET("shake")
    Call<PrizeResponse> performShake(@Query("userId") String userId,
                                     @Query("prizeActionId") int prizeActionId,
                                     @Query("type") int type);

    /**
     * userId fills the path, so it must not be null.
     */
    @GET("user/{userId}/prizes")
    Call<List<PrizeContainer>> getUserPrizes(@Path("userId") String userId);

    /**
     * Deletion reports its result in a PrizeRemoveResponse body rather than Void.
     */
    @DELETE("user/{userId}/prize/{prizeId}")
    Call<PrizeRemoveResponse> deleteUserPrize(@Path("userId") String userId,
                                              @Path("prizeId") long prizeId);

    /**
     * This uses the same endpoint and parameters as LoginService.registerAnonymous.
     */
    @POST("user/register/anonymous?systemId=A")
    Call<String> registerAnonymous(@Query("deviceId") String deviceId);

}
