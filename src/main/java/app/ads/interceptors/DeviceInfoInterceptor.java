/*
 * An OkHttp interceptor that copies each outgoing request, fills device headers from the
 * DeviceInfoSource read at that moment, and sends the copy on down the chain. Location headers are
 * added only when the source has a location.
 */
package app.ads.interceptors;

import java.io.IOException;

import adinfo.DeviceInfoSource;
import deviceinfo.GeoPoint;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds what the ad server needs to know about the device to every request, as headers. Unknown
 * (null) values are left out.
 */
public final class DeviceInfoInterceptor implements Interceptor {
    private final DeviceInfoSource deviceInfoSource;

    public DeviceInfoInterceptor(DeviceInfoSource deviceInfoSource) {
        this.deviceInfoSource = deviceInfoSource;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        DeviceInfoSource info = deviceInfoSource;
        // Request.Builder.header replaces any earlier value of the same name, so a header already
        // set by the caller is overwritten and never sent twice.
        setHeader(builder, "Brilevio-Manufacturer", info.getManufacturer());
        setHeader(builder, "Brilevio-AdvertisingId", info.getPreferenceId());
        setHeader(builder, "Brilevio-OsVersion", info.getOsVersion());
        // The system id is the constant "A" and does not come from the source.
        setHeader(builder, "Brilevio-SystemId", "A");
        setHeader(builder, "Brilevio-SdkVersion", info.getSdkVersion());
        setHeader(builder, "Brilevio-PublisherId", info.getPublisherId());
        setHeader(builder, "Brilevio-InstallId", info.getInstallId());
        // Latitude and longitude are read as strings and are sent only when a location exists, and
        // each still passes the null check on its own.
        GeoPoint location = info.getLocation();
        if (location != null) {
            setHeader(builder, "Latitude", location.getLatitude());
            setHeader(builder, "Longitude", location.getLongitude());
        }
        return chain.proceed(builder.build());
    }

    /**
     * Skipping null matters because OkHttp rejects a null header value with an exception.
     */
    private static void setHeader(Request.Builder builder, String name, String value) {
        if (value != null) {
            builder.header(name, value);
        }
    }
}
