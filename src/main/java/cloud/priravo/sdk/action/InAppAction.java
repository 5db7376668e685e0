package cloud.priravo.sdk.action;

import android.net.Uri;

/**
 * A message action of type MESSAGE_IN_APP: a title, a text, and the url opened when the user taps it.
 */
public class InAppAction extends Action {
    private final String title;
    private final String message;
    private final Uri url;

    public InAppAction(String uuid, String instanceUuid, String title, String message, Uri url, long delayTime, String payload) {
        super(ActionType.MESSAGE_IN_APP, uuid, instanceUuid, delayTime, payload);
        this.title = title;
        this.message = message;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Uri getUrl() {
        return url;
    }
}
