/*
 * Static helpers for ending a session and counting login failures. requireLogin picks a sign-out
 * path from which account looks active: a stored Google id and token first, then a Facebook access
 * token. The Facebook path and the fallback path clear local data and call onLoggedOut at once.
 * The Google path does both only when the sign-out result arrives, and only if a
 * GoogleLoginFragment is found. logOutAll clears the same data without any callback.
 * incrementFailures and resetFailures write the attempt counter that LoginAttemptLimiter reads.
 */
package app.session;

import com.facebook.login.LoginManager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.core.UserSession;
import app.history.DataStore;
import app.logout.LogoutCallback;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import pl.brilevio.brilevio.login.fragment.GoogleLoginFragment;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

public abstract class SessionManager2 {
    /**
     * Purges and clears the history store, wipes config and user preferences, and then
     * re-initialises UserSession with the flag set to true.
     */
    private static void clearSession(Context ctx) {
        DataStore history = DataStore.getInstance();
        history.purgeStale();
        history.clearCaches();
        ConfigStorage.getInstance(ctx).clearAll();
        UserPreferences.getInstance(ctx).clearAll();
        UserSession.getInstance().init(ctx, true);
    }

    private static void logoutAndNotify(Context ctx, LogoutCallback callbacks) {
        clearSession(ctx);
        callbacks.onLoggedOut();
    }

    public static boolean isGoogleLoggedIn() {
        return UserSession.getInstance().getEmail() != null;
    }

    public static boolean isFacebookLoggedIn() {
        // Reads the token only once the Facebook SDK reports it is initialized.
        return FacebookSdk.isInitialized() && AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Uses the application context, and needs both the id and the token to be non-null.
     */
    public static boolean isBrilevioLoggedIn(Context ctx) {
        Context app = ctx.getApplicationContext();
        UserPreferences prefs = UserPreferences.getInstance(app);
        return prefs.getGPlusId() != null && prefs.getGPlusToken() != null;
    }

    private static void logOutFacebook() {
        LoginManager.getInstance().logOut();
    }

    /**
     * When no fragment is found, the callback is never invoked, so the Google branch of
     * requireLogin then clears nothing.
     */
    private static void attachLoginCallback(FragmentManager fragmentManager, final ResultCallback callback) {
        GoogleLoginFragment fragment = GoogleLoginFragment.findIn(fragmentManager);
        if (fragment != null) {
            fragment.signOut(callback);
        }
    }

    public static void requireLogin(final Context ctx, FragmentManager fragmentManager, final LogoutCallback callbacks) {
        if (isBrilevioLoggedIn(ctx)) {
            attachLoginCallback(fragmentManager, new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    // The result is cast to Status before it is handed on.
                    onLoginSuccess((Status) result);
                }

                public void onLoginSuccess(Status status) {
                    logoutAndNotify(ctx, callbacks);
                }
            });
        } else if (isFacebookLoggedIn()) {
            logOutFacebook();
            logoutAndNotify(ctx, callbacks);
        } else {
            logoutAndNotify(ctx, callbacks);
        }
    }

    public static void logOutAll(Context ctx) {
        if (isFacebookLoggedIn()) {
            logOutFacebook();
        }
        clearSession(ctx);
    }

    /**
     * Stamps the failure time and then adds one, so the cooldown counts from the most recent
     * failure.
     */
    public static void incrementFailures(Context ctx) {
        DataStorage cfg = DataStorage.getInstance(ctx);
        TimeStorage timeCfg = TimeStorage.getInstance(ctx);
        timeCfg.markLastFailedLoginExceeded();
        int count = cfg.getNumberOfLoginAttempts();
        cfg.setNumberOfLoginAttempts(count + 1);
    }

    public static void resetFailures(Context ctx) {
        DataStorage cfg = DataStorage.getInstance(ctx);
        cfg.setNumberOfLoginAttempts(0);
    }
}
