package app.support;

import android.os.Bundle;

import java.util.Map;

/** Copies push data (string keys and values) into a Bundle of intent extras. */
public final class ExtrasMapper {

    private ExtrasMapper() {
    }

    public static Bundle toBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    /** Same as toBundle for a raw map; values are stored as their string form (null stays null). */
    public static Bundle fromMap(Map<?, ?> data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            for (Map.Entry<?, ?> entry : data.entrySet()) {
                Object value = entry.getValue();
                bundle.putString(String.valueOf(entry.getKey()), value == null ? null : value.toString());
            }
        }
        return bundle;
    }
}
