/*
 * OkHttp interceptor that runs DeviceIdValidator.check before each request and then adds the user
 * id headers. An IOException from check propagates and fails the call.
 */
package network;

import app.core.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserHeadersInterceptor implements Interceptor {
    private UserSession user;
    private final DeviceIdValidator validator;

    public UserHeadersInterceptor(final UserSession user, final DeviceIdValidator validator) {
        this.user = user;
        this.validator = validator;
    }

    private Request addUserHeaders(UserSession settings, Request request) {
        final Request.Builder builder = request.newBuilder();
        // Headers are added only when an id exists, and the same id is sent as both id and hash.
        if (settings.getUserId() != null) {
            builder.addHeader("Brilevio-UserId", settings.getUserId());
            builder.addHeader("Brilevio-UserHash", settings.getUserId());
        }
        return builder.build();
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // Runs on the calling thread, so the first request can block while check does its own
        // synchronous network calls.
        this.validator.check();
        return chain.proceed(
                this.addUserHeaders(
                        this.user,
                        chain.request()
                )
        );
    }
}
