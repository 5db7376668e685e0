/*
 * Credential login flow: logs in with the login and password. After the base class has validated
 * and stored the returned user id, it returns the fetched profile.
 */
package app.request2;

import java.io.IOException;

import call.ErrorListener;

import login.Credentials;

import retrofit2.Response;

public class LoginRequest extends AuthRequest {

   public LoginRequest(ErrorListener callback, Credentials loginPasswordParams) {
      super(callback, loginPasswordParams);
   }

   @Override
   public Response sendAuthRequest(String anonymousId, Object requestParam) throws IOException {
      return loginUser2(anonymousId, (Credentials) requestParam);
   }

   @Override
   protected Response handleAuthResponse(String userId, Object requestParam) throws IOException {
      return fetchProfileAfterLogin(userId, (Credentials) requestParam);
   }

   public Response loginUser2(String anonymousId, Credentials loginPasswordParams) throws IOException {
      return getService().getAuthService().loginUser(loginPasswordParams.getLogin(), loginPasswordParams.getPassword()).execute();
   }

   /**
    * Unlike the registration flows, no profile update comes before the fetch.
    */
   protected Response fetchProfileAfterLogin(String userId, Credentials loginPasswordParams) throws IOException {
      return fetchProfile(userId);
   }
}
