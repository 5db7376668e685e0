/*
 * Hosts the Google and Facebook fragments as children and implements both of their listener
 * interfaces. loginWithGoogle and loginWithFacebook post an analytics event and start the child's
 * sign-in. When a child submits account data, a loading dialog is shown and a
 * GoogleRegisterRequest or FacebookRegisterRequest is sent. Its RegisterCallback is bound to the
 * RegistrationView found in onAttach. analytics is injected in onCreate.
 */
package pl.brilevio.brilevio.login.fragment;

import ui.PresenterFactory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.request2.FacebookRegisterRequest;
import app.request2.GoogleRegisterRequest;
import app.ui.dialog2.LoadingDialog;
import auth.FacebookLoginListener;
import auth.GoogleLoginListener;
import auth.RegisterCallback;
import auth.RegistrationView;
import events.EventBus;
import login.FacebookAccountData;
import login.GoogleAccountData;
import events.LoginEvent;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;

public class SocialLoginFragment extends Fragment implements FacebookLoginListener, GoogleLoginListener {

    private static final String TAG = "o";

    private FacebookFragment facebookFragment;
    private GoogleLoginFragment googleFragment;
    /**
     * Looked up in onAttach and handed to each RegisterCallback.
     */
    private RegistrationView listener;

    EventBus analytics;

    public static SocialLoginFragment addTo(FragmentManager fm) {
        final SocialLoginFragment fragment = new SocialLoginFragment();
        fm.beginTransaction().add(fragment, TAG).commit();
        return fragment;
    }

    public static SocialLoginFragment findIn(FragmentManager fm) {
        return (SocialLoginFragment) fm.findFragmentByTag(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BrilevioApplication) requireActivity().getApplication())
                .getComponent()
                .inject(this);
        // Leave the screen when driven by the monkey test tool
        if (ActivityManager.isUserAMonkey()) {
            // Finishes the host activity with RESULT_CANCELED.
            finishWithResult(false);
        }
        // Children are added on a fresh start and found by tag on restore, so each exists only
        // once.
        if (savedInstanceState == null) {
            googleFragment = GoogleLoginFragment.addTo(getChildFragmentManager());
            facebookFragment = FacebookFragment.addTo(getChildFragmentManager());
        } else {
            googleFragment = GoogleLoginFragment.findIn(getChildFragmentManager());
            facebookFragment = FacebookFragment.findIn(getChildFragmentManager());
        }
    }

    private void finishWithResult(boolean ok) {
        requireActivity().setResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        requireActivity().finish();
    }

    @Override
    public void submitGoogleLogin(GoogleAccountData accountData) {
        LoadingDialog.show(getString(R.string.loading), getActivity());
        // Results go to listener, the RegistrationView, not to this fragment.
        final RegisterCallback callback = new RegisterCallback(getActivity(), this.listener);
        new GoogleRegisterRequest(callback, accountData).execute();
    }

    @Override
    public void submitFacebookLogin(FacebookAccountData loginRequest) {
        LoadingDialog.show(getString(R.string.loading), getActivity());
        final RegisterCallback callback = new RegisterCallback(getActivity(), this.listener);
        new FacebookRegisterRequest(callback, loginRequest).execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (RegistrationView) PresenterFactory.getPresenter(this, RegistrationView.class);
    }

    public void loginWithFacebook() {
        // Posted before the child starts, so the attempt is counted even if the login is later
        // cancelled.
        analytics.post(new LoginEvent("fb"));
        facebookFragment.startLogin();
    }

    public void loginWithGoogle() {
        analytics.post(new LoginEvent("google"));
        googleFragment.startSignIn();
    }

}
