/*
 * Shows the screen for choosing Google, Facebook or e-mail login. The social buttons go through
 * PendingLoginHandler's consent flow and, once consent is accepted, reach the child
 * SocialLoginFragment. The e-mail button opens EmailLoginActivity and waits for its result.
 * onLoginSuccess, or an OK result from the e-mail screen, finishes the host activity with
 * RESULT_OK. dataStore is injected in onCreate, before onActivityCreated builds the handler from
 * it.
 */
package pl.brilevio.brilevio.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import auth.RegistrationView;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.login.activity.EmailLoginActivity;
import pl.brilevio.brilevio.storage.GdprState;

public class LoginChoiceFragment extends Fragment implements RegistrationView, PendingLoginHandler.Listener {

    private PendingLoginHandler pendingLoginHandler;
    private SocialLoginFragment socialLoginFragment;
    /**
     * Package-private so LoginChoiceFragmentInjector can set it.
     */
    GdprState dataStore;

    public static LoginChoiceFragment newInstance() {
        return new LoginChoiceFragment();
    }

    @Override
    public void onLoginSuccess() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onNormalLogin() {
    }

    @Override
    public void onGoogleLogin() {
        socialLoginFragment.loginWithGoogle();
    }

    @Override
    public void onFacebookLogin() {
        socialLoginFragment.loginWithFacebook();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the handler once the activity exists; injection in onCreate has already set
        // dataStore.
        pendingLoginHandler = new PendingLoginHandler(getActivity(), dataStore, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the e-mail login screen
        if (requestCode == 21522 && resultCode == Activity.RESULT_OK) {
            onLoginSuccess();
        } else {
            // Anything else, including a non-OK e-mail result, goes to the handler, which acts
            // only on its own request code.
            pendingLoginHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BrilevioApplication) requireActivity().getApplication())
                .getComponent()
                .inject(this);
        // Same add-or-find pattern as EmailLoginFragment, so a restored screen keeps a single
        // child.
        if (savedInstanceState == null) {
            socialLoginFragment = SocialLoginFragment.addTo(getChildFragmentManager());
        } else {
            socialLoginFragment = SocialLoginFragment.findIn(getChildFragmentManager());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.select_login_type, container, false);
        Toolbar mToolbar = rootView.findViewById(R.id.toolbar);
        // 0 is a fully transparent color, so the layout behind shows through the toolbar.
        mToolbar.setBackgroundColor(0);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        rootView.findViewById(R.id.login_gplus_button)
                .setOnClickListener(this::onGoogleClick);
        rootView.findViewById(R.id.login_fb_button)
                .setOnClickListener(this::onFacebookClick);
        rootView.findViewById(R.id.sign_in_with_app_button)
                .setOnClickListener(this::onEmailClick);
        return rootView;
    }

    private void onEmailClick(View view) {
        EmailLoginActivity.startForResultFromFragment(this);
    }

    private void onFacebookClick(View view) {
        // Records the Facebook action before the consent screen opens; the handler replays it
        // through onFacebookLogin.
        pendingLoginHandler.startGdprFlow(this, "pending_login_facebook");
    }

    private void onGoogleClick(View view) {
        pendingLoginHandler.startGdprFlow(this, "pending_login_google");
    }

    private void onBackClick(View view) {
        // Closes the host activity without setting a result.
        requireActivity().finish();
    }

}
