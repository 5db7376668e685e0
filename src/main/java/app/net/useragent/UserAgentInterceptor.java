/*
 * OkHttp interceptor that sends every request onward with its User-Agent header set to the string
 * given at construction.
 */
package app.net.useragent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(String header) {
        userAgent = header;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(withUserAgent(request));
    }

    private Request withUserAgent(Request original) {
        // header() replaces any User-Agent already present instead of adding a second value. The
        // original request is left unchanged, and a rebuilt copy is the one that proceeds.
        return original.newBuilder()
                .header("User-Agent", userAgent)
                .build();
    }
}
