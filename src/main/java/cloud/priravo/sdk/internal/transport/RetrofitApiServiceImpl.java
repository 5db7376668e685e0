/*
 * Exposes the backend calls as blocking methods built on one OkHttp client. Its first interceptor
 * adds the identity headers to every request, and the logging interceptor runs after it. Each
 * public method calls execute() on the current thread. Most pass the response through checked(),
 * which turns any status other than 2xx or 304 into an IOException. The interceptor asks resolver
 * and platformIdentifier for their values on each request, so a changed API key or advertising id
 * applies to the next call without building a new client.
 */
package cloud.priravo.sdk.internal.transport;

import android.text.TextUtils;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;
import cloud.priravo.sdk.internal.transport.model.HistoryBody;
import cloud.priravo.sdk.resolver.Resolver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The SDK backend over Retrofit. Every request carries the API key, the installation id, the
 * advertising id (when consented) and the user agent; responses are cached in the cache
 * directory. Calls block and throw IOException on network or HTTP errors.
 */
public class RetrofitApiServiceImpl {
    /**
     * Paths without a leading slash are resolved against the base URL given to the constructor.
     */
    interface ProxiApi {
        @GET("layout")
        Call<JsonObject> getBeacon(@Query("pid") String pid, @Query("trigger") int trigger, @Query("location") String geohash, @HeaderMap Map<String, String> headers);

        @POST("layout")
        Call<Void> publishHistory(@Body HistoryBody body);

        @GET("applications/{apiKey}/settings/android")
        Call<JsonObject> getSettings(@Path("apiKey") String apiKey);

        @GET("aid/{advertisingId}")
        Call<Void> checkAid(@Path("advertisingId") String advertisingId);

        @GET
        Call<ResponseBody> getBytes(@Url String url);
    }

    private final Gson gson;
    private final PlatformIdentifier platformIdentifier;
    private final Resolver resolver;
    /**
     * Kept as a field so setLoggingEnabled can change its level after the client has been built.
     */
    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> SdkLogger.logger.debug(message));
    private final ProxiApi api;

    public RetrofitApiServiceImpl(File cacheDir, Gson gson, PlatformIdentifier platformIdentifier, String baseUrl, Resolver resolver) {
        this.gson = gson;
        this.platformIdentifier = platformIdentifier;
        this.resolver = resolver;
        // Logging starts silent; setLoggingEnabled switches between NONE and BASIC.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Cache size is 5 * 1024 * 1024 = 5,242,880 bytes, kept in the "proxi_http" subfolder of
        // cacheDir.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(cacheDir, "proxi_http"), 5 * 1024 * 1024))
                .addInterceptor(chain -> {
                    // header() replaces any header of the same name rather than adding a second
                    // one.
                    Request.Builder request = chain.request().newBuilder()
                            .header("User-Agent", platformIdentifier.getUserAgent())
                            .header("X-iid", platformIdentifier.getDeviceInstallationIdentifier());
                    String apiKey = resolver.getApiKey();
                    // A null or empty key leaves the header out instead of sending it empty; the
                    // advertising id below is handled the same way.
                    if (!TextUtils.isEmpty(apiKey)) {
                        request.header("X-Api-Key", apiKey);
                    }
                    String advertisingId = platformIdentifier.getAdvertiserIdentifier();
                    if (!TextUtils.isEmpty(advertisingId)) {
                        request.header("X-aid", advertisingId);
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(logging)
                .build();
        this.api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ProxiApi.class);
    }

    public Gson getGson() {
        return gson;
    }

    public Resolver getResolver() {
        return resolver;
    }

    public void setLoggingEnabled(boolean enabled) {
        logging.setLevel(enabled ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
    }

    private static <T> Response<T> checked(Response<T> response) throws IOException {
        // 304 passes as if it were successful. Retrofit's body() is null for it, because only 2xx
        // responses get a converted body.
        if (!response.isSuccessful() && response.code() != 304) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        return response;
    }

    public JsonObject getBeacon(String pid, int trigger, String geohash, Map<String, String> headers) throws IOException {
        // Headers passed by the caller go through @HeaderMap and are sent alongside the headers
        // the interceptor adds.
        return checked(api.getBeacon(pid, trigger, geohash, headers).execute()).body();
    }

    public void publishHistory(HistoryBody body) throws IOException {
        checked(api.publishHistory(body).execute());
    }

    /**
     * null when the settings did not change (HTTP 304).
     */
    public JsonObject getSettings() throws IOException {
        Response<JsonObject> response = checked(api.getSettings(resolver.getApiKey()).execute());
        // Turning 304 into null lets the caller tell "unchanged" apart from new settings without
        // seeing the status code.
        return response.code() == 304 ? null : response.body();
    }

    public boolean checkAid(String advertisingId) throws IOException {
        // Not passed through checked(): any HTTP status becomes true or false, and only network
        // failures throw.
        return api.checkAid(advertisingId).execute().isSuccessful();
    }

    public byte[] getBytes(String url) throws IOException {
        ResponseBody body = checked(api.getBytes(url).execute()).body();
        // A missing body becomes an empty array. bytes() reads the whole response into memory.
        return body == null ? new byte[0] : body.bytes();
    }
}
