package app.util2;

/**
 * Null-safe text checks: null counts as empty. "Blank" also counts text of only whitespace.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** Has at least one character that is not whitespace. */
    public static boolean hasText(CharSequence text) {
        return isNotBlank(text);
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** A code the user can be shown: some text beyond whitespace. */
    public static boolean isValidCode(CharSequence code) {
        return isNotBlank(code);
    }
}
