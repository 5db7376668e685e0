package cloud.priravo.sdk.action;

/**
 * A message action of type MESSAGE_URI: a title, a text, and the uri opened when the user taps it.
 */
public class UriMessageAction extends Action {
    private final String title;
    private final String message;
    private final String uri;

    public UriMessageAction(String uuid, String instanceUuid, String title, String message, String uri, long delayTime, String payload) {
        super(ActionType.MESSAGE_URI, uuid, instanceUuid, delayTime, payload);
        this.title = title;
        this.message = message;
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUri() {
        return uri;
    }
}
