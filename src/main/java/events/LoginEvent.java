package events;

/** A user logged in; method is how ("email", "fb", "google"). */
public class LoginEvent extends NamedEvent {
    public LoginEvent(String method) {
        super("login");
        builder.put("method", method);
    }
}
