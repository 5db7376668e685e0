package app.permissionevents;

import nc.PermissionStep;

/**
 * The user tapped not now on the first location dialog.
 */
public final class NotNowClickedEvent extends PermissionStep {
    public NotNowClickedEvent() {
        super("location_one_not_now_click");
    }
}
