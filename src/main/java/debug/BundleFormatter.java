/*
 * Renders a Bundle as one line of text, with keys sorted, object arrays spelled out and nested
 * bundles rendered the same way.
 */
package debug;

import android.os.Bundle;

import java.util.Arrays;
import java.util.TreeSet;

/** Readable dump of intent extras for crash logs: "{key=value, …}" in key order; "null" for none. */
public final class BundleFormatter {

    private BundleFormatter() {
    }

    public static String format(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder("{");
        // Sorting keeps the output stable: keys b=1 and a=2 print as {a=2, b=1}, and an empty
        // bundle gives "{}".
        for (String key : new TreeSet<>(bundle.keySet())) {
            if (text.length() > 1) {
                text.append(", ");
            }
            Object value = bundle.get(key);
            // Without Arrays.toString an object array would print as its type and hash.
            if (value instanceof Object[]) {
                value = Arrays.toString((Object[]) value);
            } else if (value instanceof Bundle) {
                value = format((Bundle) value);
            }
            text.append(key).append('=').append(value);
        }
        return text.append('}').toString();
    }
}
