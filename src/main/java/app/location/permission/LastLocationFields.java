/*
 * Wraps a single long-valued preference stored through SharedPrefsStorage under the key
 * "lastLocationFlowSeenTimestamp", and exposes it for callers to read and write.
 */
package app.location.permission;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import prefs.LongPreference;
import prefs.PreferenceKey;
import app.storage.SharedPrefsStorage;

public final class LastLocationFields {
    public static final Companion Companion = new Companion(null);
    private final LongPreference preferences;

    public LastLocationFields(SharedPrefsStorage modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // The same storage object is handed to both the PreferenceKey and the LongPreference, so
        // the key and its value are bound to one store.
        this.preferences = new LongPreference(new PreferenceKey(modifier, "lastLocationFlowSeenTimestamp"), modifier);
    }

    public final LongPreference getPreferences() {
        return this.preferences;
    }

    /**
     * The companion has no members. Its marker constructor exists only to delegate to the private
     * no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
