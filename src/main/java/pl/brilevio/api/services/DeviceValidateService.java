/*
 * Declares one Retrofit GET that asks the server to validate a device id for a user.
 */
package pl.brilevio.api.services;

import pl.brilevio.api.data.response.ValidateDeviceIdResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeviceValidateService {
    /**
     * systemId=A is fixed in the URL. Retrofit appends the two query parameters after it and omits
     * either one when it is null.
     */
    @GET("device/validate?systemId=A")
    Call<ValidateDeviceIdResponse> validateDeviceId(@Query("deviceIdToValidate") String deviceId,
                                                    @Query("userId") String userId);
}
