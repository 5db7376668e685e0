package app.permissionevents;

import nc.PermissionStep;

/**
 * The user tapped allow on the first location dialog.
 */
public final class AllowLocationClickedEvent extends PermissionStep {
    public AllowLocationClickedEvent() {
        super("location_one_allow_click");
    }
}
