/*
 * Lazily builds and caches the HTTP stack that API calls share. configure and setCacheDir record
 * the base URL, logging flag, extra interceptors and cache directory; getClient builds one
 * OkHttpClient from them on first use, and getRetrofit builds one Retrofit around that client.
 * Both are memoized, so configuration must happen before the first getClient or getRetrofit call,
 * and later changes are not applied. newClientBuilder adds only the user-agent and optional
 * logging interceptors, without the configured interceptors or the cache.
 */
package network;

import android.os.Build;

import apiclient.ApiCallFactory;
import apiclient.ApiServiceProvider;
import apiclient.DefaultApiCallFactory;
import apiclient.RetrofitFactory;
import apiclient.RetrofitProvider;

import app.net.useragent.UserAgentInfo;
import app.net.useragent.UserAgentInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiClientProvider implements RetrofitProvider {
    /**
     * Starts empty so that buildClient works without configure; configure swaps in the caller's
     * list object.
     */
    private List interceptors = new ArrayList();
    private File cacheDir;
    private Retrofit retrofit;
    private String baseUrl;
    private OkHttpClient okHttpClient;
    private boolean loggingEnabled;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ApiClientProvider instance = null;
    /**
     * The session provider is handed this instance, and the call factory wraps that provider.
     */
    private ApiServiceProvider userSession = new ApiServiceProvider(this);
    private DefaultApiCallFactory apiCallFactory = new DefaultApiCallFactory(this.userSession);

    private Cache createCache(File cacheDir) {
        // 3145728 bytes is 3 × 1024 × 1024, a 3 MiB disk cache.
        return new Cache(cacheDir, 3145728L);
    }

    public static ApiClientProvider getInstance() {
        if (instance == null) {
            instance = new ApiClientProvider();
        }
        return instance;
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = newClientBuilder();
        // The cache is added only when setCacheDir supplied a non-null directory.
        if (this.cacheDir != null) {
            builder.cache(
                    this.createCache(this.cacheDir)
            );
        }
        // The configured interceptors are added after the user-agent and logging interceptors from
        // newClientBuilder, so they run after them in the application chain.
        final Iterator iterator = this.interceptors.iterator();
        Interceptor next;
        while (iterator.hasNext()) {
            next = (Interceptor) iterator.next();
            builder.addInterceptor(next);
        }
        return builder.build();
    }

    private UserAgentInfo createAppInfo() {
        // Fixed app name, version string and build number, plus the device's Android release,
        // which form the user-agent value.
        return new UserAgentInfo(
                "project.brilevio",
                "6.21.2",
                1863,
                Build.VERSION.RELEASE
        );
    }

    @Override
    public Retrofit getRetrofit() {
        if (this.retrofit == null) {
            this.retrofit = new RetrofitFactory()
                    .create(this.baseUrl, this.getClient());
        }
        return this.retrofit;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public OkHttpClient getClient() {
        if (this.okHttpClient == null) {
            this.okHttpClient = this.buildClient();
        }
        return this.okHttpClient;
    }

    public ApiCallFactory getApiCallFactory() {
        return this.apiCallFactory;
    }

    public OkHttpClient.Builder newClientBuilder() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final UserAgentInfo appInfo = this.createAppInfo();
        builder.addInterceptor(
                new UserAgentInterceptor(appInfo.getUserAgent())
        );
        // BODY level logs the headers and full bodies of requests and responses.
        if (this.loggingEnabled) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        return builder;
    }

    public void configure(final String baseUrl, final boolean loggingEnabled, final List interceptors) {
        this.baseUrl = baseUrl;
        this.loggingEnabled = loggingEnabled;
        this.interceptors = interceptors;
    }

    void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
