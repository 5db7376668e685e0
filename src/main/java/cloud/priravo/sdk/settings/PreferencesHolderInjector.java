/*
 * Fills the package-private fields of a PreferencesHolder from outside its package; markDone and
 * isDue use both fields, so both setters must run first.
 */
package cloud.priravo.sdk.settings;

import android.content.SharedPreferences;

import cloud.priravo.sdk.internal.interfaces.Clock;

/**
 * Static setters for the package-private fields of PreferencesHolder.
 */
public abstract class PreferencesHolderInjector {
    public static void setSharedPreferences(PreferencesHolder holder, SharedPreferences sharedPreferences) {
        holder.sharedPreferences = sharedPreferences;
    }

    public static void setClock(PreferencesHolder holder, Clock clock) {
        holder.clock = clock;
    }
}
