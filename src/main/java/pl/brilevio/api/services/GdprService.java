/*
 * Declares one Retrofit call that posts a user's GDPR consent as a form field, with the user id in
 * the path and a Void response body.
 */
package pl.brilevio.api.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GdprService {

    @FormUrlEncoded
    @POST("user/{userId}/gdprConsent")
    Call<Void> updateGdprConsent(@Path("userId") String userId,
                                 @Field("consent") int consent);

}
