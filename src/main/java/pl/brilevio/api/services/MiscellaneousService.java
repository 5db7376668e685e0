/*
 * Declares one Retrofit PATCH that updates a device profile with version data and extra form
 * fields.
 */
package pl.brilevio.api.services;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface MiscellaneousService {

    /**
     * The fieldMap entries are appended to the form body after versionCode and versionName. A key
     * that repeats one of those adds a second field instead of replacing it. Retrofit throws if
     * the map, a key or a value is null.
     */
    @FormUrlEncoded
    @PATCH("device/{deviceId}/{systemId}/profile")
    Call<String> updateDeviceProfile(@Path("deviceId") String deviceId,
                                     @Path("systemId") String systemId,
                                     @Field("versionCode") String versionCode,
                                     @Field("versionName") String versionName,
                                     @FieldMap HashMap<String, String> fieldMap);

}
