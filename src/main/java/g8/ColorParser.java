package g8;

import android.graphics.Color;

/**
 * Parses colours sent by the server as hex text ("#RRGGBB", "#AARRGGBB", also without '#') or as
 * colour names Color.parseColor knows.
 */
public final class ColorParser {
    private ColorParser() {
    }

    /** Null for null, empty or unparsable text. */
    public static Integer parseOrNull(String color) {
        if (color == null) {
            return null;
        }
        String text = color.trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            if (text.charAt(0) != '#') {
                try {
                    return Color.parseColor("#" + text);
                } catch (IllegalArgumentException ignored) {
                    // Not a colour either way.
                }
            }
            return null;
        }
    }

    public static int parseOrDefault(String color, int defaultColor) {
        Integer parsed = parseOrNull(color);
        return parsed == null ? defaultColor : parsed;
    }
}
