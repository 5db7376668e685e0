package pl.brilevio.adserver.adservercommunication.communication.headers.user;

import java.io.IOException;

/**
 * The ad server's init call gave no user id (an error status or an empty body), so requests that
 * need one cannot go out.
 */
public class UserRegistrationFailedException extends IOException {
    public UserRegistrationFailedException() {
        super("Ad server user registration failed");
    }
}
