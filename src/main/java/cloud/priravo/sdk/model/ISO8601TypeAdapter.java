/*
 * Gson adapter for java.util.Date in UTC. write always emits milliseconds and a numeric offset,
 * which is +0000 because of the UTC zone. read normalizes a trailing Z or a colon-separated offset
 * into the +hhmm form the Z pattern parses, then tries the pattern with milliseconds and then the
 * one without.
 */
package cloud.priravo.sdk.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates as ISO 8601 strings in UTC, with or without milliseconds.
 */
public final class ISO8601TypeAdapter {
    public static final TypeAdapter<Date> DATE_ADAPTER = new TypeAdapter<Date>() {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(format("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(value));
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String text = in.nextString();
            // A trailing Z becomes +0000, and an offset such as -05:30 becomes -0530. Any other
            // text is left as it is and may fail both patterns.
            String normalized = text.endsWith("Z") ? text.substring(0, text.length() - 1) + "+0000" : text.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
            for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"}) {
                try {
                    return format(pattern).parse(normalized);
                } catch (ParseException ignored) {
                    // try the next pattern
                }
            }
            // If neither pattern parses, the caller gets an IOException that names the text.
            throw new IOException("Not an ISO 8601 date: " + text);
        }
    };

    private ISO8601TypeAdapter() {
    }

    private static SimpleDateFormat format(String pattern) {
        // A new formatter is made on each call because SimpleDateFormat holds mutable state and
        // the adapter is a shared static.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
