/*
 * Turns a like count into a short label: counts below 1000 stay as they are, larger ones get one
 * decimal and a k or m suffix.
 */
package likes.count;

import java.util.Locale;

public class LikesFormatter {

    private String getCountFormatted(int inputCount, float divisor) {
        return String.format(Locale.UK, "%.1f", inputCount / divisor);
    }

    public String formatCount(int inputCount) {
        if (inputCount < 1000) {
            return String.valueOf(inputCount);
        } else if (inputCount < 1000000 && !getCountFormatted(inputCount, 1000f).equals("1000.0")) {
            return getCountFormatted(inputCount, 1000f) + "k";
        } else {
            return getCountFormatted(inputCount, 1000000f) + "m";
        }

    }

}
