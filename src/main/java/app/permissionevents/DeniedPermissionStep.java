/*
 * Permission step reported, under a fixed name, when location was denied.
 */
package app.permissionevents;

import nc.PermissionStep;

/**
 * Location was denied.
 */
public final class DeniedPermissionStep extends PermissionStep {
    public DeniedPermissionStep() {
        super("location_one_set_denied");
    }
}
