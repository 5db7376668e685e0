package text;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text as searches compare it: lower case, without diacritics (Polish ł and Ł become l), with
 * runs of whitespace made one space and trimmed, so "  Łódź  Bałuty" reads "lodz baluty".
 */
public final class StringNormalizer {
    private static final Pattern MARKS = Pattern.compile("\\p{M}+");
    private static final Pattern SPACES = Pattern.compile("\\s+");
    private static final Pattern NON_WORD = Pattern.compile("[^\\p{L}\\p{N}]+");

    private StringNormalizer() {
    }

    /** Null gives "". */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        String lower = text.toLowerCase(Locale.ROOT).replace('ł', 'l');
        String decomposed = Normalizer.normalize(lower, Normalizer.Form.NFD);
        String plain = MARKS.matcher(decomposed).replaceAll("");
        return SPACES.matcher(plain).replaceAll(" ").trim();
    }

    /**
     * The normalized words of the text (split at anything but letters and digits), keeping those
     * at least minLength long, in order.
     */
    public static List<String> splitWords(String text, int minLength) {
        List<String> words = new ArrayList<>();
        for (String word : NON_WORD.split(normalize(text))) {
            if (word.length() >= minLength) {
                words.add(word);
            }
        }
        return words;
    }
}
