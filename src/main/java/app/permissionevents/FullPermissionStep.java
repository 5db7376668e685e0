package app.permissionevents;

import nc.PermissionStep;

/**
 * Location was granted and the system may ask again (background still possible).
 */
public final class FullPermissionStep extends PermissionStep {
    public FullPermissionStep() {
        super("location_one_set_full");
    }
}
