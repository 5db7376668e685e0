/*
 * Drives a registration form: onCreateView inflates the layout, caches every input and error view,
 * and wires the text, focus and click listeners. Each validateX method only writes a message into
 * its error view and returns a boolean, while callers such as validateAll decide which error views
 * are visible. Submitting dispatches a RegistrationEvent, validates the whole form, then spends a
 * LoginAttemptLimiter attempt before building a LoginPasswordRequest from the fields and the
 * picked birth date. The request runs behind a loading dialog, and RegisterCallback reports
 * success back through onLoginSuccess. The injected presenter and the validator are set in
 * onActivityCreated, so the handlers that use them assume that step has run.
 */
package pl.brilevio.brilevio.login.fragment;

import events.EventBus;
import event.RegistrationEvent;
import auth.RegisterCallback;
import auth.RegistrationView;
import app.request2.NormalRegisterRequest;
import app.session.LoginAttemptLimiter;
import app.ui.dialog2.LoadingDialog;
import app.util.SimpleTextWatcher;
import validation.PasswordValidator;
import views.ViewUtils;
import login.Credentials;
import login.LoginPasswordRequest;
import login.UserParams;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;

public class LoginFragment extends Fragment implements CalendarDatePickerDialogFragment.OnDateSetListener, RegistrationView {

    private EditText emailField;

    private EditText passwordField;

    private EditText lastNameField;

    private RadioButton genderRadio;

    private TextView birthDateView;

    private CheckBox termsCheckBox;

    private TextView emailError;

    private TextView passwordError;

    private TextView lastNameError;

    private TextView birthDateError;

    private TextView termsError;

    /**
     * Filled by the app component in onActivityCreated, or directly through LoginFragmentInjector;
     * submit dispatches through it.
     */
    @Inject
    EventBus presenter;

    /**
     * Birth date in seconds since the epoch, written only by onDateSet; it stays 0 until a date is
     * picked, and validation checks the displayed text rather than this value.
     */
    private long birthTimestamp;

    /**
     * Created in onActivityCreated and used for both the email and the password checks.
     */
    private PasswordValidator validator;

    /**
     * Checks run in order (empty, shorter than 8 characters, then the validator's rule) and stop
     * at the first failure. For example, "abc" fails the length check with a message formatted
     * with 8. Visibility is left to the caller.
     */
    private boolean validatePassword(PasswordValidator passwordValidator) {
        CharSequence password = passwordField.getText();
        if(TextUtils.isEmpty(password)) {
            passwordError.setText(getString(R.string.login_fragment_text_4));
            return false;
        }
        if(password.length() < 8) {
            passwordError.setText(getString(R.string.login_fragment_text_5, 8));
            return false;
        }
        if(!passwordValidator.isPasswordValid(password.toString())) {
            passwordError.setText(getString(R.string.login_fragment_text_6));
            return false;
        }
        return true;
    }

    private boolean validateTerms() {
        if(!termsCheckBox.isChecked()) {
            termsError.setText(R.string.login_fragment_text_9);
            return false;
        }
        return true;
    }

    /**
     * Tapping the radio or its container re-checks only the last name and shows or hides its
     * error.
     */
    private void onGenderClick(View view) {
        validateLastNameShown();
    }

    private void onBirthDateClick(View view) {
        showDatePicker();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    /**
     * Bound to the password field, so a true hasFocus means the user has just left the email
     * field.
     */
    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if(hasFocus) {
            ViewUtils.setVisible(emailError, !validateEmail(validator));
        }
    }

    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        if(hasFocus) {
            ViewUtils.setVisible(passwordError, !validatePassword(validator));
        }
    }

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    private void validateLastNameShown() {
        boolean visible = !validateLastName();
        ViewUtils.setVisible(lastNameError, visible);
    }

    /**
     * The event is dispatched before validation, so it fires even for an invalid form. A limiter
     * attempt is consumed only once every check passes; if it is refused, a dialog is shown and no
     * request is sent.
     */
    private void submit() {
        presenter.dispatch(new RegistrationEvent());

        LoginAttemptLimiter limiter = new LoginAttemptLimiter(getActivity());
        if(validateAll()) {
            if(limiter.tryConsume()) {
                proceedRegistration();
            } else {
                limiter.showLimitDialog(getActivity());
            }
        }
    }

    private void bindListeners() {
        emailField.addTextChangedListener(createTextWatcher(emailError));
        passwordField.addTextChangedListener(createTextWatcher(passwordError));

        lastNameField.addTextChangedListener(createTextWatcher(lastNameError));
        birthDateView.addTextChangedListener(createTextWatcher(birthDateError));
        // Lets links inside the terms checkbox text be tapped.
        termsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        // The previous field is validated once the next one gains focus
        passwordField.setOnFocusChangeListener(this::onEmailFocusChanged);
        lastNameField.setOnFocusChangeListener(this::onPasswordFocusChanged);
    }

    /**
     * No lower bound is set, and the upper bound is a CalendarDay built with no arguments; the tag
     * names the dialog in the child fragment manager.
     */
    private void showDatePicker() {
        final CalendarDatePickerDialogFragment fragment = new CalendarDatePickerDialogFragment();
        fragment.setDateRange(null, new MonthAdapter.CalendarDay());
        fragment.setThemeCustom(R.style.DatePickerTheme).setOnDateSetListener(this);
        fragment.show(getChildFragmentManager(), "DATE_PICKER_TAG");
    }

    private void proceedRegistration() {
        // The terms flag is the checkbox state, which validateAll has already required to be
        // checked.
        LoginPasswordRequest request = new LoginPasswordRequest(createCredentials(), createProfileData(), termsCheckBox.isChecked());
        register(request);
    }

    private void register(LoginPasswordRequest request) {
        // The dialog is shown before the request runs. RegisterCallback receives this fragment as
        // its RegistrationView so it can call onLoginSuccess.
        LoadingDialog.show(getString(R.string.login_fragment_text_8), requireActivity());
        new NormalRegisterRequest(new RegisterCallback(getActivity(), this), request).execute();
    }

    /**
     * Static entry point the anonymous watchers use to re-run the full validation on this
     * fragment.
     */
    static boolean validateAllFromWatcher(LoginFragment fragment) {
        return fragment.validateAll();
    }

    private Credentials createCredentials() {
        return new Credentials(emailField.getText().toString(), passwordField.getText().toString());
    }

    private UserParams createProfileData() {
        // The second argument is always null, and the boolean is the checked state of the single
        // radio.
        return new UserParams(lastNameField.getText().toString(), null, birthTimestamp, genderRadio.isChecked());
    }

    /**
     * Re-validates only while the given error view is visible, that is after its field has already
     * failed. Since validateAll sets every error view, other failing fields show their errors too.
     */
    private SimpleTextWatcher createTextWatcher(final View field) {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (field.getVisibility() == View.VISIBLE) {
                    validateAllFromWatcher(LoginFragment.this);
                }
            }
        };
    }

    /**
     * All five checks run with no short-circuit, so every message is written and every error view
     * is toggled in one pass. The method returns true only when all of them pass.
     */
    private boolean validateAll() {
        boolean isEmailValidated = validateEmail(validator);
        boolean isPasswordValidated = validatePassword(validator);
        boolean isLastNameValidated = validateLastName();
        boolean isBirthValidated = validateBirthDate();
        boolean isStatutValidated = validateTerms();
        ViewUtils.setVisible(emailError, !isEmailValidated);
        ViewUtils.setVisible(passwordError, !isPasswordValidated);
        ViewUtils.setVisible(lastNameError, !isLastNameValidated);
        ViewUtils.setVisible(birthDateError, !isBirthValidated);
        ViewUtils.setVisible(termsError, !isStatutValidated);

        return isEmailValidated && isPasswordValidated && isBirthValidated && isLastNameValidated && isStatutValidated;
    }

    private boolean validateBirthDate() {
        // The text is set only by onDateSet, so an empty view means no date was picked.
        if(TextUtils.isEmpty(birthDateView.getText())) {
            birthDateError.setText(R.string.login_fragment_text);
            return false;
        }
        return true;
    }

    private boolean validateLastName() {
        if(TextUtils.isEmpty(lastNameField.getText())) {
            lastNameError.setText(getString(R.string.login_fragment_text_2));
            return false;
        }
        return true;
    }

    private boolean validateEmail(PasswordValidator passwordValidator) {
        Editable email = emailField.getText();
        if(TextUtils.isEmpty(email)) {
            emailError.setText(getString(R.string.login_fragment_text_3));
            return false;
        }
        // The email format check is also delegated to the PasswordValidator instance.
        if(!passwordValidator.isEmailValid(email.toString())) {
            emailError.setText(getString(R.string.login_fragment_text_7));
            return false;
        }
        return true;
    }

    @Override
    public void onLoginSuccess() {
        // Hands RESULT_OK back to whatever started the activity, then closes it.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so 5 March 1990 arrives as monthOfYear 2 and is shown
        // as "5/3/1990". Because only the date fields are set, the time of day from
        // Calendar.getInstance stays in the timestamp before milliseconds become seconds.
        monthOfYear++;
        dialog.dismiss();
        String birthDate = String.valueOf(dayOfMonth) + "/" + monthOfYear + "/" + year;
        birthDateView.setText(birthDate);
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based
        calendar.set(year, monthOfYear - 1, dayOfMonth);
        birthTimestamp = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BrilevioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        validator = new PasswordValidator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_login_fragment, container, false);
        // References must be cached before bindListeners, which reads those fields.
        initReferencesToViews(view);
        bindListeners();

        View genderRadioContainer = view.findViewById(R.id.fragment_login_container_male);
        View.OnClickListener onGenderRadioClick = this::onGenderClick;

        genderRadio.setOnClickListener(onGenderRadioClick);
        // The container and the submit button are null-checked, so a layout without them still
        // inflates without failing.
        if (genderRadioContainer != null) {
            genderRadioContainer.setOnClickListener(onGenderRadioClick);
        }

        birthDateView.setOnClickListener(this::onBirthDateClick);
        View submitButton = view.findViewById(R.id.fragment_login_submit);
        if (submitButton != null) {
            submitButton.setOnClickListener(this::onSubmitClick);
        }

        return view;
    }

    private void initReferencesToViews(View view) {
        emailField = view.findViewById(R.id.fragment_login_field_email);
        passwordField = view.findViewById(R.id.fragment_login_field_password);
        lastNameField = view.findViewById(R.id.fragment_login_field_last_name);
        genderRadio = view.findViewById(R.id.fragment_login_male);
        birthDateView = view.findViewById(R.id.fragment_login_birth_date);
        termsCheckBox = view.findViewById(R.id.fragment_login_checkbox_terms);

        emailError = view.findViewById(R.id.fragment_login_error_email);
        passwordError = view.findViewById(R.id.fragment_login_error_password);
        lastNameError = view.findViewById(R.id.fragment_login_error_last_name);
        birthDateError = view.findViewById(R.id.fragment_login_birth_date_error);
        termsError = view.findViewById(R.id.fragment_login_error_terms);
    }
}
