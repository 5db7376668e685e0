/*
 * OkHttp interceptor that copies each outgoing request and adds device headers to the copy. The
 * headers carry the session token as both device id and hash, fixed platform markers, the OS
 * release, the app version, and the current coordinates from ConfigCallback.
 */
package network;

import android.os.Build;

import app.core.TokenProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceHeadersInterceptor implements Interceptor {
    private final TokenProvider deviceInfo;
    private final ConfigCallback location;

    public DeviceHeadersInterceptor(final TokenProvider deviceInfo, final ConfigCallback location) {
        this.deviceInfo = deviceInfo;
        this.location = location;
    }

    private Request addDeviceHeaders(TokenProvider info, Request request) {
        final Request.Builder builder = request.newBuilder();
        // The token is read on every request, so a regenerated token is used right away. addHeader
        // appends, so a header already on the request would be sent twice.
        builder.addHeader("Brilevio-DeviceId", info.getToken());
        builder.addHeader("Brilevio-SystemId", "A");
        builder.addHeader("Brilevio-DeviceHash", info.getToken());
        builder.addHeader("Brilevio-DevicePlatform", "A");
        builder.addHeader("Brilevio-OsVersion", Build.VERSION.RELEASE);
        builder.addHeader("Brilevio-AppVersion", "6.21.2");
        // Coordinates are read per request and formatted with String.valueOf(double), so 52.23
        // becomes "52.23".
        builder.addHeader("Brilevio-Latitude", String.valueOf(location.getLatitude()));
        builder.addHeader("Brilevio-Longitude", String.valueOf(location.getLongitude()));
        return builder.build();
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // Proceeds with the rebuilt copy; the original request is not changed.
        return chain.proceed(addDeviceHeaders(deviceInfo, chain.request()));
    }
}
