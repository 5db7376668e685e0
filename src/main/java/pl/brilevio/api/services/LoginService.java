/*
 * Declares Retrofit calls for anonymous registration, email login, and logout. It also declares
 * calls that turn an existing anonymous user, identified in the path, into a registered user
 * through Facebook, Google or email with a password.
 */
package pl.brilevio.api.services;

import pl.brilevio.api.data.api40.LoginData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginService {

    /**
     * A POST with query parameters only and no body. systemId=A is fixed in the URL and deviceId
     * is appended after it.
     */
    @POST("user/register/anonymous?systemId=A")
    Call<String> registerAnonymous(@Query("deviceId") String deviceId);

    /**
     * Email and password go in a form-encoded body, and the reply is parsed into LoginData.
     */
    @FormUrlEncoded
    @POST("user/loginExtended")
    Call<LoginData> loginUser(@Field("email") String email,
                              @Field("password") String password);

    /**
     * The Facebook, Google and normal variants share the same path shape and LoginData result.
     * They differ only in the last path segment and in their form fields.
     */
    @FormUrlEncoded
    @POST("user/{anonymousUserId}/registerExtended/facebook")
    Call<LoginData> registerUserFromFacebook(@Path("anonymousUserId") String anonymousUserId,
                                             @Field("email") String email,
                                             @Field("facebookToken") String facebookToken,
                                             @Field("facebookId") String facebookId);

    @FormUrlEncoded
    @POST("user/{anonymousUserId}/registerExtended/google")
    Call<LoginData> registerUserFromGoogle(@Path("anonymousUserId") String anonymousUserId,
                                           @Field("email") String email,
                                           @Field("googleToken") String googleToken,
                                           @Field("googleId") String googleId);

    /**
     * gdprConsent is a primitive int, so it is always sent, while null String fields are left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("user/{anonymousUserId}/registerExtended/normal")
    Call<LoginData> registerUserNormal(@Path("anonymousUserId") String anonymousUserId,
                                       @Field("email") String email,
                                       @Field("password") String password,
                                       @Field("gdprConsent") int gdprConsent);

    /**
     * Logout sends no body; the user id only fills the path.
     */
    @POST("user/{userId}/logout")
    Call<String> logoutUser(@Path("userId") String userId);

}
