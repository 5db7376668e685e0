package encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Makes a link safe to send as a tracking parameter (application/x-www-form-urlencoded, UTF-8). */
public final class StringEncoder {

    private StringEncoder() {
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
