/*
 * Holds a login request until the user accepts the GDPR consent screen. startGdprFlow stores an
 * action string and starts GdprActivity. The owning fragment forwards onActivityResult here. On
 * request code 8623, an OK result with the accepted extra starts SendGdprIntentService when needed
 * and calls the matching Listener method. A refusal shows a toast, and the stored action is
 * cleared either way.
 */
package pl.brilevio.brilevio.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.gdpr.GdprActivity;
import pl.brilevio.brilevio.service.gdpr.SendGdprIntentService;
import pl.brilevio.brilevio.storage.GdprState;

public class PendingLoginHandler {

    private final Context context;
    private final GdprState storage;
    private final Listener listener;
    /**
     * Only the latest startGdprFlow call counts; the value is one of the three strings matched in
     * resumePendingLogin, or null.
     */
    private String pendingAction;

    public PendingLoginHandler(Context context, GdprState storage, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.storage = storage;
    }

    private void resumePendingLogin() {
        if (pendingAction != null) {
            // An action string not listed here does nothing.
            switch (pendingAction) {
                case "pending_login_facebook":
                    listener.onFacebookLogin();
                    break;
                case "pending_login_normal":
                    listener.onNormalLogin();
                    break;
                case "pending_login_google":
                    listener.onGoogleLogin();
                    break;
            }
        }
    }

    private void handleGdprResult(int resultCode, Intent data) {
        // Needs both RESULT_OK and the accepted extra; otherwise the user sees only the toast and
        // the login is dropped.
        if (resultCode == Activity.RESULT_OK &&
                data.getBooleanExtra("result_gdpr_accepted", false)) {
            SendGdprIntentService.startIfNeeded(context, storage);
            resumePendingLogin();
        } else {
            showGdprDeniedToast();
        }
    }

    private void showGdprDeniedToast() {
        Toast.makeText(context, R.string.gdpr_please_accept, Toast.LENGTH_SHORT).show();
    }

    public void startGdprFlow(Fragment fragment, String pendingAction) {
        this.pendingAction = pendingAction;
        GdprActivity.start(fragment, true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 8623) {
            handleGdprResult(resultCode, data);
            // Cleared after handling so a later result cannot replay the same login.
            pendingAction = null;
        }
    }

    public interface Listener {
        void onGoogleLogin();

        void onFacebookLogin();

        void onNormalLogin();
    }

}
