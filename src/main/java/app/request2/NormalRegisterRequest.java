/*
 * Email and password sign-up flow: registers with the anonymous id, login, password and a
 * remember-me flag. It then updates the profile from the request's user params and returns the
 * fetched profile.
 */
package app.request2;

import java.io.IOException;

import call.ErrorListener;

import login.Credentials;

import login.LoginPasswordRequest;

import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import retrofit2.Response;

public class NormalRegisterRequest extends AuthRequest {

    public NormalRegisterRequest(ErrorListener callback, LoginPasswordRequest loginPasswordData) {
        super(callback, loginPasswordData);
    }

    @Override
    public Response sendAuthRequest(String anonymousId, Object requestParam) throws IOException {
        return registerNormalUser(anonymousId, (LoginPasswordRequest) requestParam);
    }

    @Override
    protected Response handleAuthResponse(String userId, Object requestParam) throws IOException, ErrorResponseException  {
        return updateAndFetchProfile(userId, (LoginPasswordRequest) requestParam);
    }

    public Response registerNormalUser(String anonymousId, LoginPasswordRequest loginPasswordData) throws IOException {
        Credentials loginPasswordParams = loginPasswordData.getLoginPasswordParams();
        // The remember-me boolean is sent as an integer: true becomes 1 and false becomes 0.
        return getService().getAuthService().registerUserNormal(anonymousId, loginPasswordParams.getLogin(), loginPasswordParams.getPassword(),
                loginPasswordData.isRememberMe() ? 1 : 0).execute();
    }

    /**
     * The update comes before the fetch, so the fetch happens after the names, gender and birth
     * date have been sent.
     */
    protected Response updateAndFetchProfile(String userId, LoginPasswordRequest loginPasswordData) throws IOException, ErrorResponseException {
        updateProfile2(userId, loginPasswordData.getUserParams());
        return fetchProfile(userId);
    }
}
