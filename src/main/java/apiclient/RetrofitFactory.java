package apiclient;

import android.os.Handler;
import android.os.Looper;

import json.LoganSquareConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit of the app's API: plain-text bodies for Call&lt;String&gt; (ids, "OK"
 * answers) come first, since LoganSquare would also claim String; every model of
 * pl.brilevio.api.data.** is read by its LoganSquare mapper; Single endpoints go through RxJava 2.
 * Callbacks of enqueued calls run on the main thread, as Retrofit's Android platform does (named
 * here, since Retrofit picks that platform only on a Dalvik VM).
 */
public class RetrofitFactory {

    public Retrofit create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(withTrailingSlash(baseUrl))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(LoganSquareConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Retrofit resolves relative paths against a base that ends in "/" (".../5.0/"). */
    static String withTrailingSlash(String baseUrl) {
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }
}
