package presenter;

import android.content.Context;

import java.util.HashMap;

import pl.brilevio.brilevio.service.SendFormService;

/**
 * Sends an NPS answer (the 0-10 score and the user's reason, empty when none was asked) as a form
 * through SendFormService. The subclass names the survey, so its answers can be told apart.
 */
public abstract class NpsPresenter {

    protected abstract String getFormCode();

    public void sendAnswer(Context context, int score, String reason) {
        HashMap<String, String> form = new HashMap<>();
        form.put("score", String.valueOf(score));
        form.put("reason", reason == null ? "" : reason);
        SendFormService.sendForm(context, getFormCode(), form);
    }
}
