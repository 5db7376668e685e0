/*
 * Google sign-up flow: registers the user with the anonymous id plus the account's email, server
 * auth code and id. It then updates the profile from the account's user params and returns the
 * fetched profile response.
 */
package app.request2;

import java.io.IOException;

import call.ErrorListener;

import login.GoogleAccountData;

import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import retrofit2.Response;

public class GoogleRegisterRequest extends AuthRequest {

   public GoogleRegisterRequest(ErrorListener callback, GoogleAccountData googleAccountData) {
      super(callback, googleAccountData);
   }

   @Override
   public Response sendAuthRequest(String anonymousId, Object requestParam) throws IOException {
      return registerGoogleUser(anonymousId, (GoogleAccountData) requestParam);
   }

   @Override
   protected Response handleAuthResponse(String userId, Object requestParam) throws IOException, ErrorResponseException {
      return updateAndFetchProfile(userId, (GoogleAccountData) requestParam);
   }

   public Response registerGoogleUser(String anonymousId, GoogleAccountData googleAccountData) throws IOException {
      return getService().getAuthService().registerUserFromGoogle(anonymousId, googleAccountData.getEmail(),
              googleAccountData.getServerAuthCode(), googleAccountData.getId()).execute();
   }

   /**
    * The fetch runs only after updateProfile2 returns, so the profile is read after the update has
    * been sent.
    */
   protected Response updateAndFetchProfile(String userId, GoogleAccountData googleAccountData) throws IOException, ErrorResponseException {
      updateProfile2(userId, googleAccountData.getUserParams());
      return fetchProfile(userId);
   }
}
