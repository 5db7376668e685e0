package app.permissionevents;

import nc.PermissionStep;

/**
 * The first location dialog was shown.
 */
public final class ScreenShownEvent extends PermissionStep {
    public ScreenShownEvent() {
        super("location_one_dialog_show");
    }
}
