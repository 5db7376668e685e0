/*
 * Shows a login dialog offering Google, Facebook and email sign-in. The Google and Facebook
 * buttons start a GDPR flow in a pending-login handler. onGoogleLogin and onFacebookLogin then
 * pass the actual login to a child social-login fragment, while email sign-in opens its own
 * activity. Setup follows the fragment lifecycle: onAttach fetches the listener, onCreate attaches
 * the child fragment and injects storage, and onActivityCreated builds the handler from that
 * storage. A successful login closes the dialog and tells the listener.
 */
package app.feed2;

import app.ui.util.DialogWindow;

import ui.PresenterFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import auth.RegistrationView;

import app.ui.dialog2.DialogUtils;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.login.activity.EmailLoginActivity;
import pl.brilevio.brilevio.login.fragment.PendingLoginHandler;
import pl.brilevio.brilevio.login.fragment.SocialLoginFragment;
import pl.brilevio.brilevio.storage.GdprState;

public class LoginDialogFragment extends AppCompatDialogFragment
        implements RegistrationView, PendingLoginHandler.Listener {

    GdprState userStorage;
    private app.login.RegistrationView listener;
    private PendingLoginHandler socialLoginHelper;
    private SocialLoginFragment loginFragment;

    /**
     * Shows a new instance under the tag "LoginDialogFragment", with newInstance as the factory.
     */
    public static void showLoginDialog(Fragment fragment) {
        DialogUtils.showNew(fragment, "LoginDialogFragment", LoginDialogFragment.class, () -> newInstance());
    }

    /**
     * With no saved state the child login fragment is added; after recreation it is looked up
     * instead, so a second copy is not added.
     */
    private SocialLoginFragment createLoginFragment(Bundle bundle) {
        if (bundle == null) {
            return SocialLoginFragment.addTo(getChildFragmentManager());
        } else {
            return SocialLoginFragment.findIn(getChildFragmentManager());
        }
    }

    /**
     * The Google and Facebook clicks each go through the GDPR flow with their own pending-login
     * key, while the email click skips that flow.
     */
    private void onGoogleLoginClick(View view) {
        socialLoginHelper.startGdprFlow(this, "pending_login_google");
    }

    private void onFacebookLoginClick(View view) {
        socialLoginHelper.startGdprFlow(this, "pending_login_facebook");
    }

    private void onEmailLoginClick(View view) {
        EmailLoginActivity.start(getContext());
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private static LoginDialogFragment newInstance() {
        return new LoginDialogFragment();
    }


    @Override
    public void onNormalLogin() {

    }

    @Override
    public void onLoginSuccess() {
        // The dialog is dismissed before the listener is told, so the listener runs with the
        // dialog already closing.
        dismiss();
        listener.onLoginRequested();
    }

    @Override
    public void onGoogleLogin() {
        // Does nothing when no child login fragment is set; the Facebook callback checks the same
        // way.
        if (loginFragment != null) {
            loginFragment.loginWithGoogle();
        }
    }

    @Override
    public void onFacebookLogin() {
        if (loginFragment != null) {
            loginFragment.loginWithFacebook();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, after onCreate has injected userStorage, because the handler takes that
        // store.
        socialLoginHelper = new PendingLoginHandler(getActivity(), userStorage, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed on to the handler, whatever the request code.
        socialLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onLoginSuccess uses this listener, and it is fetched again on each attach.
        this.listener = (app.login.RegistrationView) PresenterFactory.create(this, app.login.RegistrationView.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loginFragment = createLoginFragment(savedInstanceState);
        BrilevioApplication app = (BrilevioApplication) getActivity().getApplication();
        // This injection fills userStorage, which onActivityCreated needs later.
        app.appComponent().injectLoginDialog(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login, container, false);
        view.findViewById(R.id.gg_login_view).setOnClickListener(this::onGoogleLoginClick);
        view.findViewById(R.id.fb_login_view).setOnClickListener(this::onFacebookLoginClick);
        view.findViewById(R.id.email_login_view).setOnClickListener(this::onEmailLoginClick);
        view.findViewById(R.id.tv_close).setOnClickListener(this::onCancelClick);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resized on each start, when the dialog window exists.
        DialogWindow.fitToScreen(getDialog());
    }


}
