/*
 * Wraps a change listener so that it always receives one fixed preferences object, whatever
 * instance (including null) the caller passes. Equality and hash combine the delegate and that
 * object, so two wrappers around the same pair are equal and a new wrapper can find and remove an
 * earlier one from a list.
 */
package com.dalritia.binaryprefs.event;

import android.content.SharedPreferences;

public final class d_2 implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final SharedPreferences a;
    private final SharedPreferences.OnSharedPreferenceChangeListener b;

    public d_2(final SharedPreferences preferences, final SharedPreferences.OnSharedPreferenceChangeListener delegate) {
        this.a = preferences;
        this.b = delegate;
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The incoming preferences argument is discarded in favour of the stored one.
        b.onSharedPreferenceChanged(a, key);
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        final d_2 that = (d_2) object;

        if (b != null ? !b.equals(that.b) : that.b != null) {
            return false;
        }
        return a != null ? a.equals(that.a) : that.a == null;
    }

    @Override
    public int hashCode() {
        int result = b != null ? b.hashCode() : 0;
        result = 31 * result + (a != null ? a.hashCode() : 0);
        return result;
    }
}
