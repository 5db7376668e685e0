/*
 * Instance form of the merge helpers: each merge returns the value to keep and sets one internal
 * changed flag when that value differs from the stored one. isChanged then reports whether any
 * merge so far changed something.
 */
package app.history;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChangeTracker {

    /**
     * Starts false and is only ever set to true. No method clears it, so one tracker covers one
     * batch of merges.
     */
    private boolean changed;

    public ChangeTracker() {

    }

    public Date mergeDate(Date oldValue, Long newValue) {
        if (notProvided(oldValue, newValue)) {
            return null;
        } else if (shouldDelete(oldValue, newValue)) {
            changed = true;
            return null;
        } else if (oldValue != null && TimeUnit.MILLISECONDS.toSeconds(oldValue.getTime()) == newValue) {
            return oldValue;
        } else {
            changed = true;
            return new Date(TimeUnit.SECONDS.toMillis(newValue));
        }
    }

    /**
     * A null newValue against a non-null oldValue counts as a change and returns null.
     */
    public <T> T mergeObject(T oldValue, T newValue) {
        if (notProvided(oldValue, newValue)) {
            return null;
        } else if (electNew(oldValue, newValue)) {
            changed = true;
            return newValue;
        } else {
            return oldValue;
        }
    }

    public long mergeLong(long oldValue, Long newValue) {
        if (shouldUpdate(oldValue, newValue)) {
            changed = true;
            return newValue;
        } else {
            return oldValue;
        }
    }

    public boolean isChanged() {
        return changed;
    }

    private boolean notProvided(Object oldValue, Object newValue) {
        return null == oldValue && null == newValue;
    }

    private boolean electNew(Object oldValue, Object newValue) {
        return oldValue == null || newValue == null || !oldValue.equals(newValue);
    }

    private boolean shouldDelete(Date oldValue, Long newValue) {
        return oldValue != null && newValue == null;
    }

    private boolean shouldUpdate(long oldValue, Long newValue) {
        return newValue != null && oldValue != newValue;
    }
}
