/*
 * Facebook sign-up flow: registers the user with the anonymous id plus the account's email, token
 * and id. It then updates the profile from the account's user params and returns the fetched
 * profile response.
 */
package app.request2;

import java.io.IOException;

import call.ErrorListener;

import login.FacebookAccountData;

import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import retrofit2.Response;

public class FacebookRegisterRequest extends AuthRequest {

    public FacebookRegisterRequest(ErrorListener callback, FacebookAccountData facebookAccountData) {
        super(callback, facebookAccountData);
    }

    @Override
    public Response sendAuthRequest(String anonymousId, Object requestParam) throws IOException {
        return registerFacebookUser(anonymousId, (FacebookAccountData) requestParam);
    }

    @Override
    protected Response handleAuthResponse(String userId, Object requestParam) throws IOException, ErrorResponseException {
        return updateAndFetchProfile(userId, (FacebookAccountData) requestParam);
    }

    public Response registerFacebookUser(String anonymousId, FacebookAccountData facebookAccountData) throws IOException {
        return getService().getAuthService().registerUserFromFacebook(anonymousId, facebookAccountData.getEmail(), facebookAccountData.getToken(), facebookAccountData.getId()).execute();
    }

    /**
     * The fetch runs only after updateProfile2 returns, so the profile is read after the update
     * has been sent.
     */
    protected Response updateAndFetchProfile(String userId, FacebookAccountData facebookAccountData) throws IOException, ErrorResponseException {
        updateProfile2(userId, facebookAccountData.getUserParams());
        return fetchProfile(userId);
    }
}
