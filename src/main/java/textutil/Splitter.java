package textutil;

import java.util.ArrayList;
import java.util.List;

/** Splits text on a literal delimiter, like Kotlin's CharSequence.split(delimiter, limit = n). */
public class Splitter {

    private final String delimiter;

    public Splitter(String delimiter) {
        this.delimiter = delimiter;
    }

    /** At most {@code limit} parts (0 = no limit); the last part keeps the rest of the text. */
    public List<String> split(CharSequence text, int limit) {
        String input = text.toString();
        List<String> parts = new ArrayList<>();
        if (delimiter.isEmpty()) {
            parts.add(input);
            return parts;
        }
        int start = 0;
        int index;
        while ((limit == 0 || parts.size() < limit - 1)
                && (index = input.indexOf(delimiter, start)) >= 0) {
            parts.add(input.substring(start, index));
            start = index + delimiter.length();
        }
        parts.add(input.substring(start));
        return parts;
    }
}
