package validation;

import java.util.Map;

/** A push payload worth handling: there is data, and no entry has a null key. */
public final class PushPayloadValidator {

    private PushPayloadValidator() {
    }

    public static boolean isValid(Map<String, String> data) {
        return data != null && !data.isEmpty() && !data.containsKey(null);
    }
}
