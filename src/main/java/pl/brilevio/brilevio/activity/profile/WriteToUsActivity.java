/*
 * Lets the user send a written message with a reply email as feedback. The email field is
 * prefilled from the user session. Tapping submit validates both fields, builds a report and runs
 * a FeedbackRequest on the thread pool while the button shows loading. The request's callback
 * either finishes with RESULT_OK or shows a failure toast, and pausing cancels both the request
 * and the loading state.
 */
package pl.brilevio.brilevio.activity.profile;

import validation.PasswordValidator;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import call.ErrorListener;
import ui.ToolbarHelper;
import app.core.UserSession;
import app.report.ReportData;
import app.report.ReportFactory;
import app.request2.FeedbackRequest;
import app.ui.binding.LoginFormBinding;
import app.util2.StringUtils;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.data.StandardError;
import pl.brilevio.brilevio.R;

public class WriteToUsActivity extends BaseActivity {

    private LoginFormBinding binding;

    /**
     * Holds the running request so onPause can cancel it; null when nothing is in flight.
     */
    private AsyncTask sendTask;

    private void onSendClicked(View v) {
        sendMessage();
    }

    private void sendMessage() {
        PasswordValidator emailValidator = new PasswordValidator();
        // The message is read from the field named passwordField and the sender from emailField in
        // the shared form binding.
        String msg = binding.passwordField.getText().toString();
        String from = binding.emailField.getText().toString();

        if (StringUtils.isEmpty(msg)) {
            Toast.makeText(this, R.string.error_enter_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks run in order, so an empty message is reported before a bad email, and nothing is
        // sent unless both pass.
        if (StringUtils.isEmpty(from) || !emailValidator.isEmailValid(from)) {
            Toast.makeText(this, R.string.error_wrong_email, Toast.LENGTH_SHORT).show();
            return;
        }
        final ReportData report = new ReportFactory(this).createReport(msg, from);
        sendTask = new FeedbackRequest(new ResponseCallback(), report)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        binding.submitButton.startLoading();
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), WriteToUsActivity.class);
        // Request code 331 lets the calling fragment recognise this screen's result in its
        // onActivityResult.
        fragment.startActivityForResult(intent, 331);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ToolbarHelper.setupToolbar(this, getString(R.string.write_us), true);

        String email = UserSession.getInstance().getEmail();
        if (email != null) {
            binding.emailField.setText(email);
        }

        binding.submitButton.setOnClickListener(this::onSendClicked);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.submitButton.cancelLoading();

        if (sendTask != null) {
            // Cancelling with interruption drops the send when the screen is left; returning to it
            // does not resume the request, so the user has to submit again.
            sendTask.cancel(true);
            sendTask = null;
        }
    }

    /**
     * Both failure paths share one toast and reset the button; only success closes the screen.
     */
    private class ResponseCallback implements ErrorListener<Void, StandardError, ConnectionException> {

        @Override
        public void onConnectionError(ConnectionException error) {
            showErrorToast();
        }

        @Override
        public void onError(StandardError error) {
            showErrorToast();
        }

        @Override
        public void onSuccess(Void result) {
            binding.submitButton.cancelLoading();
            setResult(RESULT_OK);
            finish();
        }

        private void showErrorToast() {
            binding.submitButton.cancelLoading();
            Toast.makeText(WriteToUsActivity.this, R.string.failed_report_sending, Toast.LENGTH_SHORT).show();
        }
    }
}
