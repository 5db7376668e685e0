/*
 * Fetches the current user's profile as background work and updates the session from it.
 * onHandleWork first injects userService, userSession and profileRefreshPolicy through the
 * application component. fetchProfile then calls the API synchronously when a user id is present.
 * On success it updates the session, and if the consent checker asks for consent,
 * SessionManager2.logOutAll is called. Any exception from the fetch is swallowed.
 */
package pl.brilevio.brilevio.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.core.UserSession;

import app.gdpr.ConsentChecker;

import app.session.SessionManager2;

import app.util2.StringUtils;

import java.io.IOException;

import pl.brilevio.api.data.User;
import pl.brilevio.api.services.UserService;
import pl.brilevio.brilevio.BrilevioApplication;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An {@link JobIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class FetchingProfileJobIntentService extends JobIntentService {
  /**
   * Fixed job id that every enqueueWork call for this service reuses.
   */
  private static final int JOB_ID = 1912;

  UserService userService;

  UserSession userSession;

  ConsentChecker profileRefreshPolicy;

  public FetchingProfileJobIntentService() {
    super();
  }

  public static void enqueueFetch(Context context) {
    Intent intent = new Intent();

    JobIntentService.enqueueWork(context.getApplicationContext(), FetchingProfileJobIntentService.class, JOB_ID, intent);
  }

  private void fetchProfile() throws IOException {
    String userId = userSession.getUserId();

    // When there is no stored user id, no request is made and nothing changes.
    if (StringUtils.isNotEmpty(userId)) {
      Call<User> apiCall = userService.getProfile(userId);

      Response<User> apiResponse = apiCall.execute();

      // An unsuccessful response skips both the session update and the consent check.
      if (apiResponse.isSuccessful()) {
        User user = apiResponse.body();

        userSession.updateFromUser(user);

        requestProfileSync();
      }
    }
  }
  private void requestProfileSync() {
    if (profileRefreshPolicy.shouldRequestConsent()) {
      SessionManager2.logOutAll(this);
    }
  }

  @Override
  protected void onHandleWork(Intent intent) {
    ((BrilevioApplication) getApplicationContext()).getComponent().inject(this);

    // The injection just before this try has to come first, because fetchProfile dereferences all
    // three injected fields.
    try {
      fetchProfile();
    } catch (Exception e) {
      // Ignore
    }
  }
}
