package app.permissionevents;

import nc.PermissionStep;

/**
 * Location was granted and the system will not ask again.
 */
public final class PartialPermissionStep extends PermissionStep {
    public PartialPermissionStep() {
        super("location_one_set_partial");
    }
}
