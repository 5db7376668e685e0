package app.ads.interceptors;

import java.io.IOException;

import app.registration.UserRegistration;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes sure the device is registered with the ad server (GET init) before a request leaves, and
 * sends the user id it got with every request.
 */
public final class RegistrationInterceptor implements Interceptor {
    private final UserRegistration registration;

    public RegistrationInterceptor(UserRegistration registration) {
        this.registration = registration;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        synchronized (registration) {
            if (!registration.isRegistered()) {
                registration.register();
            }
        }
        Request.Builder builder = chain.request().newBuilder();
        String userId = registration.getUserId();
        if (userId != null) {
            builder.header("Brilevio-AdUserId", userId);
        }
        return chain.proceed(builder.build());
    }
}
