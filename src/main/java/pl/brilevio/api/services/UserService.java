/*
 * Declares Retrofit calls that read a user's extended profile, post feedback, and patch profile
 * fields. The user id goes in the path where a call needs it.
 */
package pl.brilevio.api.services;

import pl.brilevio.api.data.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserService {

    @GET("user/{userId}/profileExtended")
    Call<User> getProfile(@Path("userId") String userId);

    /**
     * latitude and longitude are boxed Doubles, so null drops them from the form body, and null
     * String fields are dropped too. cityId is a primitive long and is always sent.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<Void> sendFeedback(@Field("deviceId") String deviceId,
                            @Field("userId") String userId,
                            @Field("systemId") String systemId,
                            @Field("message") String message,
                            @Field("latitude") Double  latitude,
                            @Field("longitude") Double longitude,
                            @Field("cityId") long cityId,
                            @Field("email") String email,
                            @Field("pushId") String pushId,
                            @Field("additionalData") String additionalData);

    /**
     * A null name or gender is left out of the PATCH body, but birthDate is a primitive long and
     * is always sent, even when it is 0.
     */
    @FormUrlEncoded
    @PATCH("user/{userId}/profile")
    Call<Void> updateProfile(@Path("userId") String userId,
                             @Field("firstName") String firstName,
                             @Field("lastName") String lastName,
                             @Field("gender") String gender,
                             @Field("birthDate") long birthDate);

}
