/*
 * Runs the e-mail and password sign-in screen, which also has Google and Facebook buttons. Each
 * button goes through PendingLoginHandler first. The handler records which login was asked for and
 * opens the consent screen; when that screen returns accepted, it calls back onNormalLogin,
 * onGoogleLogin or onFacebookLogin here. For the e-mail path, the fields are validated and
 * LoginAttemptLimiter is checked before that step, and the LoginRequest then uses a
 * RegisterCallback that reports to this fragment. The social paths are handed to a child
 * SocialLoginFragment. dataStore and analytics are filled inside onCreateView, before
 * onActivityCreated builds the handler from dataStore.
 */
package pl.brilevio.brilevio.login.fragment;

import app.util.ExternalLinkOpener;
import validation.PasswordValidator;

import views.ViewUtils;

import app.util.SimpleTextWatcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.request2.LoginRequest;
import app.session.LoginAttemptLimiter;
import app.ui.dialog2.LoadingDialog;
import auth.RegisterCallback;
import auth.RegistrationView;
import events.EventBus;
import login.Credentials;
import events.LoginEvent;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.GdprState;

public class EmailLoginFragment extends Fragment implements RegistrationView, PendingLoginHandler.Listener {

    /**
     * Added on a fresh start and looked up by tag after recreation, so a restored screen reuses
     * the child the fragment manager kept instead of adding a second one.
     */
    private SocialLoginFragment socialLoginFragment;

    /**
     * Package-private so EmailLoginFragmentInjector can assign it; handed to PendingLoginHandler.
     */
    GdprState dataStore;
    /**
     * Receives a LoginEvent each time an e-mail login is tried; set through
     * EmailLoginFragmentInjector.
     */
    EventBus analytics;

    private EditText emailField;
    private EditText passwordField;
    private TextView emailError;
    private TextView passwordError;
    /**
     * Created in onActivityCreated; every button path and onActivityResult go through it, so none
     * of them may run before that callback.
     */
    private PendingLoginHandler pendingLoginHandler;
    private TextView forgotPasswordView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, where injection set dataStore, so the handler gets a filled
        // value.
        pendingLoginHandler = new PendingLoginHandler(getActivity(), dataStore, this);
    }

    public static EmailLoginFragment newInstance() {
        return new EmailLoginFragment();
    }

    /**
     * Shows the loading dialog, then sends the request; the RegisterCallback gets this fragment as
     * its RegistrationView, which is how onLoginSuccess is reached.
     */
    private void submitLogin(Credentials credentials) {
        LoadingDialog.show(getString(R.string.loading), getActivity());
        final RegisterCallback callback = new RegisterCallback(getActivity(), this);
        new LoginRequest(callback, credentials).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the consent screen's result reaches the handler, which ignores other
        // request codes.
        pendingLoginHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager recreates children on restore by itself, so adding again here would
        // leave two instances.
        if (savedInstanceState == null) {
            socialLoginFragment = SocialLoginFragment.addTo(getChildFragmentManager());
        } else {
            socialLoginFragment = SocialLoginFragment.findIn(getChildFragmentManager());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens in this method rather than onCreate; it must stay ahead of
        // onActivityCreated, which reads dataStore.
        View rootView = inflater.inflate(R.layout.fragment_sign_in_with_email, container, false);
        ((BrilevioApplication) requireActivity().getApplication())
                .getComponent()
                .inject(this);
        emailField = rootView.findViewById(R.id.email_field);
        passwordField = rootView.findViewById(R.id.password_field);
        emailError = rootView.findViewById(R.id.emailError);
        passwordError = rootView.findViewById(R.id.passwordError);
        forgotPasswordView = rootView.findViewById(R.id.forgot_password);
        // The watchers need emailError and passwordError, so they are bound only after the lookups
        // above.
        bindTextWatchers();
        rootView.findViewById(R.id.sign_in_button)
                .setOnClickListener(view -> onLoginClick(view));
        rootView.findViewById(R.id.sign_in_with_gplus_button)
                .setOnClickListener(view -> onGoogleClick(view));
        rootView.findViewById(R.id.sign_in_with_fb_button)
                .setOnClickListener(view -> onFacebookClick(view));
        forgotPasswordView.setOnClickListener(view -> onForgotPasswordClick(view));
        return rootView;
    }

    private void onForgotPasswordClick(View view) {
        openPasswordRecovery();
    }

    private void onFacebookClick(View view) {
        startFacebookLogin();
    }

    private void onGoogleClick(View view) {
        startGoogleLogin();
    }

    private void onLoginClick(View view) {
        startNormalLogin();
    }

    /**
     * Read when onNormalLogin fires after the consent screen returns, so the text in the fields at
     * that moment is what gets sent.
     */
    private Credentials buildCredentials() {
        return new Credentials(emailField.getText().toString(),
                passwordField.getText().toString());
    }

    private SimpleTextWatcher createTextWatcher(final View view) {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Re-validate only once the error label has been shown
                if (view.getVisibility() == View.VISIBLE) {
                    // revalidate checks both fields, so typing in one field can also show or hide
                    // the other field's error label.
                    revalidate(EmailLoginFragment.this);
                }
            }
        };
    }

    /**
     * Static wrapper the watcher calls with the enclosing instance; returns exactly what
     * validateFields returns.
     */
    static boolean revalidate(EmailLoginFragment loginFragment) {
        return loginFragment.validateFields();
    }

    /**
     * Both checks run into separate variables before the &&, so each label gets its text and
     * visibility even when the first check fails.
     */
    private boolean validateFields() {
        PasswordValidator validator = new PasswordValidator();
        boolean emailValid = validateEmail(validator);
        boolean passwordValid = validatePassword();
        ViewUtils.setVisible(emailError, !emailValid);
        ViewUtils.setVisible(passwordError, !passwordValid);
        return emailValid && passwordValid;
    }

    private boolean validatePassword() {
        final Editable text = passwordField.getText();
        // Empty and too short get different messages; a five-character password passes the empty
        // check and then fails length < 6.
        if (TextUtils.isEmpty(text)) {
            passwordError.setText(getString(R.string.register_password_warning));
            return false;
        } else if (text.length() < 6) {
            passwordError.setText(getString(R.string.field_less_than_six_chars, 6));
            return false;
        }
        return true;
    }

    /**
     * The validator is used only for isEmailValid; an empty field is caught first so it shows the
     * missing-address message instead of the invalid one.
     */
    private boolean validateEmail(PasswordValidator validator) {
        final Editable text = emailField.getText();
        if (TextUtils.isEmpty(text)) {
            emailError.setText(getString(R.string.register_email_warning));
            return false;
        } else if (!validator.isEmailValid(text.toString())) {
            emailError.setText(getString(R.string.emailInvalid));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The social buttons skip field validation and the attempt limiter and go straight to the
     * consent flow.
     */
    public void startFacebookLogin() {
        pendingLoginHandler.startGdprFlow(this, "pending_login_facebook");
    }

    public void startGoogleLogin() {
        pendingLoginHandler.startGdprFlow(this, "pending_login_google");
    }

    /**
     * The event is posted before validation, so a click with bad fields is still counted. The
     * consent flow starts only when both fields pass and the limiter grants an attempt; otherwise
     * the limiter shows its own dialog.
     */
    public void startNormalLogin() {
        analytics.post(new LoginEvent("email"));
        if (validateFields()) {
            LoginAttemptLimiter limiter = new LoginAttemptLimiter(getActivity());
            if (limiter.tryConsume()) {
                pendingLoginHandler.startGdprFlow(this, "pending_login_normal");
            } else {
                limiter.showLimitDialog(getActivity());
            }
        }
    }

    public void openPasswordRecovery() {
        ExternalLinkOpener.open(getContext(), "https://www.vouchers.example/odzyskaj-haslo");
    }

    /**
     * Each watcher is tied to its own field's error label, and that label's visibility decides
     * whether typing re-validates.
     */
    protected void bindTextWatchers() {
        this.emailField.addTextChangedListener(createTextWatcher(emailError));
        this.passwordField.addTextChangedListener(createTextWatcher(passwordError));
    }

    @Override
    public void onLoginSuccess() {
        // Sets RESULT_OK on the host activity before finishing so its caller sees a success.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void onNormalLogin() {
        // Reached only after the consent screen accepted a pending normal login.
        submitLogin(buildCredentials());
    }

    @Override
    public void onGoogleLogin() {
        // Delegated to the child fragment, which posts its own analytics event.
        socialLoginFragment.loginWithGoogle();
    }

    @Override
    public void onFacebookLogin() {
        socialLoginFragment.loginWithFacebook();
    }
}
