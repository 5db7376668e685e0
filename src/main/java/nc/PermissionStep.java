package nc;

import android.os.Bundle;

import analytics.BundleEventParams;

/**
 * One step of the location-permission flow, sent to the analytics bus as a named event without
 * parameters.
 */
public abstract class PermissionStep implements BundleEventParams {
    private final String name;

    protected PermissionStep(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Bundle getBundle() {
        return new Bundle();
    }
}
