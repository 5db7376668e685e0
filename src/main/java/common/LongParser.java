package common;

/** Parses an id from text; null when the text is not a decimal long. */
public final class LongParser {

    private LongParser() {
    }

    public static Long parseLong(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
