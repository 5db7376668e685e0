/*
 * Records the current clock time into the LastLocationFields preference each time refresh() runs.
 */
package app.location.permission;

import kotlin.jvm.internal.Intrinsics;
import app.clock.Clock;

public final class LastLocationTimestampUpdater implements Refreshable {
    private final Clock timeProvider;
    private final LastLocationFields fields;

    public LastLocationTimestampUpdater(Clock timeProvider, LastLocationFields fields) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.timeProvider = timeProvider;
        this.fields = fields;
    }

    @Override
    public void refresh() {
        // Each call overwrites the stored value with timeProvider.now(). Nothing is read or
        // compared beforehand.
        fields.getPreferences().set(timeProvider.now());
    }
}
