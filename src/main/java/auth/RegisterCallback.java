package auth;

import androidx.fragment.app.FragmentActivity;

import app.core.UserSession;

import call.ErrorListener;

import network.ConnectionErrorDialogs;

import pl.brilevio.api.data.User;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.data.StandardError;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.R;

/**
 * Result of a login/register request (app.request2.*): a success keeps the fetched profile in the
 * UserSession; then it hides the loading dialog and tells the RegistrationView of a success or
 * shows the error, as long as the activity can still show it.
 */
public class RegisterCallback implements ErrorListener<Object, StandardError, ConnectionException> {

    private final FragmentActivity activity;
    private final RegistrationView view;

    public RegisterCallback(FragmentActivity activity, RegistrationView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof User) {
            UserSession.getInstance().updateFromUser((User) result);
        }
        if (ConnectionErrorDialogs.canShowDialog(activity) && view != null) {
            view.onLoginSuccess();
        }
    }

    @Override
    public void onError(StandardError error) {
        ConnectionErrorDialogs.showError(activity, new ErrorResponseException(error), R.string.error_with_login);
    }

    @Override
    public void onConnectionError(ConnectionException error) {
        ConnectionErrorDialogs.showConnectionError(activity, error);
    }
}
