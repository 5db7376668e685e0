package forms;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import app.core.UserSession;
import logging.ErrorLogger;
import network.ApiClientProvider;
import retrofit2.Response;

/**
 * Sends a filled-in form (e.g. an NPS answer, see presenter.NpsPresenter) to the app's feedback
 * endpoint, on the calling thread (SendFormService's worker). The fields, one "key: value" line
 * each in key order, are the message; the form's code goes in additionalData. Device and user
 * come from the UserSession, as in ReportFactory. A failed send is logged, not retried.
 */
public class FormSubmitter {

    public void submit(String code, Map<String, String> data) {
        StringBuilder message = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(data).entrySet()) {
            if (message.length() > 0) message.append('\n');
            message.append(field.getKey()).append(": ").append(field.getValue());
        }
        UserSession session = UserSession.getInstance();
        try {
            Response<Void> response = ApiClientProvider.getInstance().getApiCallFactory().getUserService()
                    .sendFeedback(session.getToken(), session.getUserId(), "A", message.toString(),
                            null, null, 0L, session.getEmail(), null, "form: " + code)
                    .execute();
            if (!response.isSuccessful()) {
                ErrorLogger.logMessage("Form " + code + " not sent: HTTP " + response.code());
            }
        } catch (IOException | RuntimeException e) {
            ErrorLogger.log(e);
        }
    }
}
