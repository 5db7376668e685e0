package cloud.priravo.sdk.settings;

import android.content.SharedPreferences;

import cloud.priravo.sdk.internal.interfaces.Clock;

/**
 * Small time-stamped store over the SDK preferences: remembers when a named task last ran. Its
 * fields are filled by PreferencesHolderInjector.
 */
public class PreferencesHolder {
    SharedPreferences sharedPreferences;
    Clock clock;

    public void markDone(String task) {
        sharedPreferences.edit().putLong("last_run_" + task, clock.now()).apply();
    }

    /** 0 when the task never ran. */
    public long getLastRun(String task) {
        return sharedPreferences.getLong("last_run_" + task, 0L);
    }

    public boolean isDue(String task, long intervalMillis) {
        return clock.now() - getLastRun(task) >= intervalMillis;
    }
}
