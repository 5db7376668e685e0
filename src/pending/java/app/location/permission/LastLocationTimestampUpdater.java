package app.location.permission;

import kotlin.jvm.internal.Intrinsics;
import time.TimeProvider;

public final class LastLocationTimestampUpdater implements Refreshable {
    private final TimeProvider timeProvider;
    private final LastLocationFields fields;

    public LastLocationTimestampUpdater(TimeProvider timeProvider, LastLocationFields fields) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.timeProvider = timeProvider;
        this.fields = fields;
    }

    /**
     * Overwrites the stored timestamp with now; repeated calls keep only the latest.
     */
    @Override
    public void refresh() {
        fields.getPreferences().set(timeProvider.now());
    }
}
