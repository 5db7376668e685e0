/*
 * Base for requests that authenticate a user and then finish with a step specific to each flow.
 * perform sends the flow's auth call with the anonymous id, validates the returned user id, stores
 * it in the user session, and then delegates to handleAuthResponse with that id. Subclasses supply
 * both steps, while the shared helpers fetch or update the profile through the user service.
 */
package app.request2;

import java.io.IOException;

import validation.PasswordValidator;

import app.core.AnonymousIdProvider;
import app.core.UserSession;

import app.network.ResponseUtils;

import apiclient.ApiCallFactory;

import call.ErrorListener;

import call.ApiRequest;

import login.UserParams;

import network.ApiClientProvider;

import pl.brilevio.api.data.api40.LoginData;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import retrofit2.Response;

public abstract class AuthRequest extends ApiRequest {

    private final ApiCallFactory service;

    public AuthRequest(ErrorListener callback, Object requestParam) {
        super(callback, requestParam);
        this.service = ApiClientProvider.getInstance().getApiCallFactory();
    }

    /**
     * Throws a server-error ConnectionException when the id from the login body fails the
     * validator. As a result, the session is only updated with an accepted id.
     */
    private String extractUserId(Response authResponse) throws ConnectionException, ErrorResponseException {
        LoginData loginData = (LoginData) ResponseUtils.getBodyOrThrow(authResponse);
        if (!PasswordValidator.isValid(loginData.getUserId())) {
            throw ConnectionException.serverError();
        }
        UserSession.getInstance().setUserId(loginData.getUserId());

        return loginData.getUserId();
    }

    @Override
    public Response perform(Object requestParam) throws IOException, ConnectionException, ErrorResponseException {
        Response loginResponse = sendAuthRequest(AnonymousIdProvider.getOrCreateAnonymousId(), requestParam);
        String userId = extractUserId(loginResponse);
        return handleAuthResponse(userId, requestParam);
    }

    public abstract Response sendAuthRequest(String anonymousId, Object requestParam) throws IOException;

    protected abstract Response handleAuthResponse(String userId, Object requestParam) throws IOException, ErrorResponseException;

    Response fetchProfile(String userId) throws IOException {
        return service.getUserService()
                .getProfile(userId).execute();
    }

    public ApiCallFactory getService() {
        return this.service;
    }

    /**
     * The response is checked only when it is unsuccessful; in that case getBodyOrThrow receives
     * it and its result is discarded.
     */
    void updateProfile2(String userId, UserParams userParams) throws IOException, ErrorResponseException {
        Response<Void> updateProfileResponse = this.service.getUserService()
                .updateProfile(userId, userParams.getFirstName(), userParams.getLastName(), userParams.getGender(), userParams.getDateOfBirth()).execute();
        if (!updateProfileResponse.isSuccessful()) {
            ResponseUtils.getBodyOrThrow(updateProfileResponse);
        }
    }
}
