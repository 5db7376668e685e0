/*
 * Obtains a user id by sending a GET to the "init" path under the base URL and reading the userId
 * field from the JSON body with Gson. fetchUserId builds the URL and the request, then executes
 * the call synchronously through the performance-monitoring OkHttp wrapper, blocking the calling
 * thread. A successful response with a body yields the id. Any other outcome closes the body and
 * throws UserRegistrationFailedException.
 */
package app.registration;

import io.Closeables;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import pl.brilevio.adserver.adservercommunication.communication.data.UserId;
import pl.brilevio.adserver.adservercommunication.communication.headers.user.UserRegistrationFailedException;

public final class RegistrationService {
    public static final Companion companion = new Companion(null);
    private final OkHttpClient httpClient;
    private final String baseUrl;

    public RegistrationService(OkHttpClient httpClient, String baseUrl) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
    }

    private String buildInitUrl() {
        // appendEncodedPath adds "init" as a path segment without re-encoding it, so a base path
        // ending in "/api" becomes "/api/init".
        String uri = Uri.parse(baseUrl).buildUpon().appendEncodedPath("init").build().toString();
        return uri;
    }

    private Request buildRequest() {
        Request build = new Request.Builder()
                .url(buildInitUrl())
                .method("GET", null)
                .build();
        return build;
    }

    /**
     * Network failures surface as IOException, while a non-2xx status or a missing body becomes
     * UserRegistrationFailedException.
     */
    public final String fetchUserId() throws IOException {
        Request request = buildRequest();
        Response response = FirebasePerfOkHttpClient.execute(
                httpClient.newCall(request));
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                String userId;
                try {
                    userId = new Gson().fromJson(body.string(), UserId.class).getUserId();
                } catch (Throwable th) {
                    // close the body while keeping the original failure
                    try {
                        throw th;
                    } finally {
                        Closeables.closeFinally(body, th);
                    }
                }
                // On success, the body is closed with no pending failure before the id is
                // returned.
                Closeables.closeFinally(body, null);
                return userId;
            }
        }
        // Failure path: any body is closed before throwing, so the response is released.
        ResponseBody unreadBody = response.body();
        if (unreadBody != null) {
            unreadBody.close();
        }
        throw new UserRegistrationFailedException();
    }

    /**
     * Holds no state or methods; the public constructor ignores its marker and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
