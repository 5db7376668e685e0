/*
 * Returns the session's user id, registering the device anonymously through a blocking request
 * when none is stored, and saves the new id in UserSession.
 */
package app.core;

import validation.PasswordValidator;

import android.text.TextUtils;

import app.util2.StringUtils;

import java.io.IOException;

import network.ApiClientProvider;
import pl.brilevio.api.exception.ConnectionException;

import retrofit2.Response;

public abstract class AnonymousIdProvider {
    public static String getOrCreateAnonymousId() throws IOException, ConnectionException {
        UserSession userSession = UserSession.getInstance();
        String currentUserId = userSession.getUserId();

        // A stored id is reused, so the network is only hit when the id is empty.
        if (StringUtils.isNotEmpty(currentUserId)) {
            return currentUserId;
        }

        String token = userSession.getToken();
        // execute() runs the request synchronously on the calling thread, using the session token.
        Response<String> registrationResponse = ApiClientProvider.getInstance().getApiCallFactory().getAuthService()
                                                            .registerAnonymous(token).execute();

        // Any non-2xx reply is reported as a client error, and nothing is stored.
        if (!registrationResponse.isSuccessful()) {
            throw ConnectionException.clientError();
        }

        String userId = registrationResponse.body();
        // An empty body, or one PasswordValidator rejects, counts as a server error and is not
        // saved.
        if (TextUtils.isEmpty(userId) || !PasswordValidator.isValid(userId)) {
            throw ConnectionException.serverError();
        }

        userSession.setUserId(userId);
        return userId;
    }
}
