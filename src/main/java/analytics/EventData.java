/*
 * Holds one event's parameters in three parallel forms: a general map, an Android Bundle and a map
 * of string values. The nested builder fills all three together, so each key lands in every
 * container.
 */
package analytics;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class EventData {
    private Map params;
    private Bundle bundle;
    private Map stringParams;

    EventData(Map params, Bundle bundle, Map stringParams) {
        this.params = params;
        this.bundle = bundle;
        this.stringParams = stringParams;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Map getParams() {
        return params;
    }

    /**
     * Every put writes the same key to all three containers and returns the builder for chaining.
     * build wraps the current containers without copying them.
     */
    public static class Builder {
        private Map params = new HashMap();
        private Bundle bundle = new Bundle();
        private Map stringParams = new HashMap();

        public EventData build() {
            return new EventData(params, bundle, stringParams);
        }

        public Builder putBoolean(String key, boolean value) {
            // Booleans go into params as strings, unlike ints and longs, which keep their boxed
            // numeric type. For example, true is stored as "true" in both maps and as a boolean in
            // the Bundle.
            params.put(key, String.valueOf(value));
            bundle.putBoolean(key, value);
            stringParams.put(key, String.valueOf(value));
            return this;
        }

        public Builder putInt(String key, int value) {
            params.put(key, value);
            bundle.putInt(key, value);
            stringParams.put(key, String.valueOf(value));
            return this;
        }

        public Builder putLong(String key, long value) {
            params.put(key, value);
            bundle.putLong(key, value);
            stringParams.put(key, String.valueOf(value));
            return this;
        }

        /**
         * Same as putString; the event classes call it put.
         */
        public Builder put(String key, String value) {
            return putString(key, value);
        }

        public Builder putString(String key, String value) {
            // A null value is skipped entirely, so any value already stored under the key stays in
            // all three containers.
            if (value != null) {
                params.put(key, value);
                bundle.putString(key, value);
                stringParams.put(key, value);
            }
            return this;
        }
    }
}
