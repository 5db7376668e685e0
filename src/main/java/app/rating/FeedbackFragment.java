/*
 * Collects a free-text feedback message, appends the rating that opened this screen, and sends
 * both as a report in the background. The rating comes in through the arguments bundle set by
 * newInstance. The submit button, wired in onViewCreated, starts the send and puts the button into
 * its loading state. Loading is cleared on pause, on either failure callback, or on success, which
 * also finishes the host activity with RESULT_OK. A send still pending at pause is cancelled.
 */
package app.rating;

import pl.brilevio.brilevio.R;

import app.ui.input.InputFragment;

import app.report.ReportData;
import app.report.ReportFactory;

import app.request2.FeedbackRequest;

import app.core.UserSession;

import app.util2.StringUtils;

import call.ErrorListener;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.data.StandardError;

public class FeedbackFragment extends InputFragment {
    /**
     * Handle to the running send so onPause can cancel it; it is null when nothing is pending.
     */
    private AsyncTask sendTask;

    private void onSendClick(View v) {
        sendFeedback();
    }

    public static FeedbackFragment newInstance(int rate) {
        Bundle args = new Bundle();
        // The "RATE" key must match the one sendFeedback reads back.
        args.putInt("RATE", rate);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void sendFeedback() {
        String message = inputField.getText().toString();
        // An empty message never reaches the network; the user only gets a toast.
        if (StringUtils.isEmpty(message)) {
            Toast.makeText(getContext(), R.string.feedback_message_empty, Toast.LENGTH_SHORT).show();
        } else {
            // The formatted rate text goes after the user's words, so "Slow app" with rate 2
            // becomes "Slow app" followed by feedback_rate formatted with 2.
            message = message + getString(R.string.feedback_rate, getArguments().getInt("RATE"));
            ReportData reportData = new ReportFactory(getActivity())
                    .createReport(message, UserSession.getInstance().getEmail());
            // The thread pool executor lets this request run in parallel instead of queuing behind
            // other AsyncTasks on the serial executor.
            sendTask = new FeedbackRequest(new SendCallback(), reportData)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            submitButton.startLoading();
        }
    }

    @Override
    public void onPause() {
        submitButton.cancelLoading();
        if (sendTask != null) {
            // cancel(true) may interrupt the worker thread, and clearing the field lets a later
            // click start a fresh send.
            sendTask.cancel(true);
            sendTask = null;
        }

        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        submitButton.setOnClickListener(v -> onSendClick(v));
    }

    /**
     * Both failure paths share one handler, so a connection error and a server error look the same
     * to the user.
     */
    private class SendCallback implements ErrorListener<Void, StandardError, ConnectionException> {

        private void showErrorToast() {
            submitButton.cancelLoading();
            Toast.makeText(getContext(), R.string.feedback_message_send_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onConnectionError(ConnectionException exception) {
            showErrorToast();
        }

        @Override
        public void onError(StandardError error) {
            showErrorToast();
        }

        @Override
        public void onSuccess(Void result) {
            submitButton.cancelLoading();
            // RESULT_OK tells the launching activity that feedback was sent before this activity
            // closes.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }
}
